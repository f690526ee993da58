/*
 * Binds HistoryActivity's views when constructed and clears them on unbind. It looks up the
 * RecyclerView into rv_history and wires the back button to onBackClick through a debouncing click
 * listener. unbind nulls the fields and the listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.valtavan.app.customer.ui.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View backButton;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    // The required lookups throw when the layout lacks the id, naming the field or method in the
    // message.
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
