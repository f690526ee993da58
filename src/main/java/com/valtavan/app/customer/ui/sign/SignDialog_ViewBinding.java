/*
 * Wires SignDialog's view fields and click handlers to an inflated layout, and undoes that wiring.
 * The constructor looks up each view by id through ButterKnife's required-view helpers, which
 * throw when a view is missing or has the wrong type. It wraps the three clickable views in
 * debouncing listeners that forward to the dialog's next, resend and sign-in methods. unbind may
 * run only once: it nulls the target, every bound field and each listener.
 */
package com.valtavan.app.customer.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SignDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private SignDialog target;

    /**
     * Kept separately because unbind nulls the target's fields before it clears the listeners.
     */
    private View btnNextView;
    private View tvCountDownView;
    private View btnSignView;

    public SignDialog_ViewBinding(final SignDialog target, View source) {
        this.target = target;

        target.vs_step = Utils.findRequiredViewAsType(source, R.id.vs_step, "field 'vs_step'", ViewSwitcher.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // The description names both the field and the method, so a lookup failure reports every
        // use of this view.
        View btn_next = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
        target.btn_next = Utils.castView(btn_next, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = btn_next;
        // Ignores a repeat click that arrives before the previous one has been handled, so one tap
        // sends one verify request.
        btn_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        target.mpb_next = Utils.findRequiredViewAsType(source, R.id.mpb_next, "field 'mpb_next'", MaterialProgressBar.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        View tv_count_down = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down' and method 'onCountDownClick'");
        target.tv_count_down = Utils.castView(tv_count_down, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        tvCountDownView = tv_count_down;
        tv_count_down.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountDownClick();
            }
        });
        View btn_sign = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onLoginClick'");
        target.btn_sign = Utils.castView(btn_sign, R.id.btn_sign, "field 'btn_sign'", Button.class);
        btnSignView = btn_sign;
        btn_sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        target.mpb_sign = Utils.findRequiredViewAsType(source, R.id.mpb_sign, "field 'mpb_sign'", MaterialProgressBar.class);
    }

    @Override
    public void unbind() {
        SignDialog target = this.target;
        // A second unbind call fails here instead of dereferencing fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vs_step = null;
        target.et_phone = null;
        target.btn_next = null;
        target.mpb_next = null;
        target.et_verification_code = null;
        target.tv_hint = null;
        target.tv_count_down = null;
        target.btn_sign = null;
        target.mpb_sign = null;

        // Clearing the listeners drops the anonymous listeners that hold the dialog, so the views
        // no longer reference it.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvCountDownView.setOnClickListener(null);
        tvCountDownView = null;
        btnSignView.setOnClickListener(null);
        btnSignView = null;
    }
}
