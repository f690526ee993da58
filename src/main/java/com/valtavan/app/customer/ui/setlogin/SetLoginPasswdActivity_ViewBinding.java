/*
 * Connects SetLoginPasswdActivity to its layout. The constructor looks up each view in the source
 * view tree by id, stores it in the activity's matching field, and routes clicks on the confirm,
 * visibility and back buttons to the activity's handler methods through DebouncingOnClickListener.
 * unbind undoes all of this.
 */
package com.valtavan.app.customer.ui.setlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class SetLoginPasswdActivity_ViewBinding implements Unbinder {
  private SetLoginPasswdActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been set to null.
   */
  private View btnConfirmView;

  private View ibPwdView;

  private View ibPwdAgainView;

  private View ibBackView;

  public SetLoginPasswdActivity_ViewBinding(final SetLoginPasswdActivity target, View source) {
    this.target = target;

    View view;
    // Fails as soon as a required id is missing or has the wrong type. The quoted description is
    // only used in that failure message.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btnConfirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // Through DebouncingOnClickListener, a fast double tap on confirm does not call btnConfirm
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pwd, "field 'ib_pwd' and method 'onViewShow'");
    target.ib_pwd = Utils.castView(view, R.id.ib_pwd, "field 'ib_pwd'", ImageButton.class);
    ibPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_pwd_again, "field 'ib_pwd_again' and method 'onViewShowAgain'");
    target.ib_pwd_again = Utils.castView(view, R.id.ib_pwd_again, "field 'ib_pwd_again'", ImageButton.class);
    ibPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewShowAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBack'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SetLoginPasswdActivity target = this.target;
    // A second call to unbind fails, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_pwd_again = null;
    target.btn_confirm = null;
    target.ib_pwd = null;
    target.ib_pwd_again = null;
    target.ib_back = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ibPwdView.setOnClickListener(null);
    ibPwdView = null;
    ibPwdAgainView.setOnClickListener(null);
    ibPwdAgainView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
