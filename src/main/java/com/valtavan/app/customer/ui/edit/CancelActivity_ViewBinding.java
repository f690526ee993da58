/*
 * Connects a CancelActivity to its layout. The constructor looks up ll_reasons and the back and
 * confirm views in source and routes clicks on those two views to onBackClick and onConfirmClick
 * through debouncing listeners. The clicked views are kept so that unbind can null the field and
 * clear both listeners.
 */
package com.valtavan.app.customer.ui.edit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class CancelActivity_ViewBinding implements Unbinder {
  private CancelActivity target;

  private View backView;

  private View confirmView;

  public CancelActivity_ViewBinding(final CancelActivity target, View source) {
    this.target = target;

    View view;
    target.ll_reasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'll_reasons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancelActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws here instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reasons = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
