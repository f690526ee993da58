/*
 * Binds SignActivity's six view fields from the given root view and attaches debounced click
 * listeners that send clicks on the clear button, the countdown text and the sign button to
 * onClearClick, onCountDownClick and onLoginClick. The three clicked views are kept so unbind can
 * remove their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.valtavan.app.customer.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    /**
     * Kept only so unbind can detach each listener; set to null by unbind.
     */
    private View viewClear;
    private View viewCountDown;
    private View viewSign;

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        // Views that are both fields and click targets are found once and then cast; the
        // description names both uses in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ib_clear' and method 'onClearClick'");
        target.ib_clear = Utils.castView(view, R.id.ib_clear, "field 'ib_clear'", ImageButton.class);
        viewClear = view;
        // The debouncing listener ignores further clicks until its reset runs on a later
        // main-thread pass, so a rapid double tap calls onClearClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });
        // Fields without a click method are looked up and cast in a single call.
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down' and method 'onCountDownClick'");
        target.tv_count_down = Utils.castView(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        viewCountDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountDownClick();
            }
        });
        target.tv_service_agreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tv_service_agreement'", TextView.class);

        // btn_sign's selected state decides in onLoginClick whether to log in with a stored user
        // or sign in with the code.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onLoginClick'");
        target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind fail at the check above.
        this.target = null;

        target.et_phone = null;
        target.ib_clear = null;
        target.et_verification_code = null;
        target.tv_count_down = null;
        target.tv_service_agreement = null;
        target.btn_sign = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that call into the activity.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCountDown.setOnClickListener(null);
        viewCountDown = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
    }
}
