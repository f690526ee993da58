/*
 * Wires three clickable views to onGetCodeClick, onBackClick and onConfirmClick and fills the two
 * display-only fields, keeping the clickable views so that unbind can detach their listeners.
 */
package com.valtavan.app.customer.ui.setpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

/**
 * Finds the activity's views, fills its bound fields and routes clicks to its handlers. unbind() undoes
 * all of this.
 */
public class SetLoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then finds null and throws.
     */
    private SetLoginPwdActivity target;

    private View tvGetConfirmView;
    private View ibBackView;
    private View btnConfirmView;

    public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_getConfirm, "field 'tv_getConfirm' and method 'onGetCodeClick'");
        target.tv_getConfirm = Utils.castView(view, R.id.tv_getConfirm, "field 'tv_getConfirm'", TextView.class);
        tvGetConfirmView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, so a fast double tap reaches onGetCodeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCodeClick();
            }
        });
        // Views with no click handler need no stored reference, because unbind only has to clear
        // the field.
        target.setlogin_phone_num_text = Utils.findRequiredViewAsType(source, R.id.setlogin_phone_num_text, "field 'setlogin_phone_num_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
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
    }

    @Override
    public void unbind() {
        SetLoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means any later unbind call fails the null check above.
        this.target = null;

        target.tv_getConfirm = null;
        target.setlogin_phone_num_text = null;
        target.ib_back = null;
        target.btn_confirm = null;
        target.et_pwd = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it alive.
        tvGetConfirmView.setOnClickListener(null);
        tvGetConfirmView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
