/*
 * Looks up the activity's views by id in the given root, stores them in the activity's fields and
 * wires three clicks to the activity's handlers. It keeps the clicked views in its own fields so
 * their listeners can still be removed after the activity's fields are cleared. unbind reverses
 * all of this, and calling it a second time throws IllegalStateException.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View tvGetConfirmView;

  private View btnConfirmView;

  private View ibBackView;

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_getConfirm, "field 'tv_getConfirm' and method 'onGetCodeClick'");
    target.tv_getConfirm = Utils.castView(view, R.id.tv_getConfirm, "field 'tv_getConfirm'", TextView.class);
    tvGetConfirmView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap triggers a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    target.set_phone_num_text = Utils.findRequiredViewAsType(source, R.id.set_phone_num_text, "field 'set_phone_num_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirmClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The back button has no field in the activity, only a click handler, so just the view is kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tv_getConfirm = null;
    target.set_phone_num_text = null;
    target.btn_confirm = null;
    target.et_pwd = null;

    // The listeners are detached through the views held here, since the activity's own fields were
    // just set to null.
    tvGetConfirmView.setOnClickListener(null);
    tvGetConfirmView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;  }
}
