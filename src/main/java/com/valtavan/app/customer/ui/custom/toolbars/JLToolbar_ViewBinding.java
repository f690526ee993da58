/*
 * Connects JLToolbar to its inflated views. The constructor assigns the title text view and routes
 * back-button clicks through a debouncing listener to backButtonClick. unbind later clears both,
 * so the toolbar and the button no longer reference each other.
 */
package com.valtavan.app.customer.ui.custom.toolbars;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class JLToolbar_ViewBinding implements Unbinder {
  private JLToolbar target;

  private View backButton;

  public JLToolbar_ViewBinding(final JLToolbar target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    JLToolbar target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
