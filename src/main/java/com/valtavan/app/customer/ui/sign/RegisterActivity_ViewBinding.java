/*
 * Binds RegisterActivity's views and click handlers with ButterKnife. The constructor looks up
 * each view by id in source, stores it on the activity, and attaches debounced click listeners
 * that call the activity's handler methods. The six clickable views are also kept in fields of
 * this binding, so unbind can detach their listeners after clearing the activity's fields. unbind
 * may run once; a second call throws.
 */
package com.valtavan.app.customer.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * Clickable views are held here as well as on the activity because unbind nulls the activity's
     * fields before it detaches these listeners.
     */
    private View viewIbClear;

    private View viewTvCountDown;

    private View viewBtnSign;

    private View viewBtnConfirm;

    private View viewIbPwd;

    private View viewIbPwdAgain;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type fails construction with
        // the quoted description naming the field.
        target.vs_step = Utils.findRequiredViewAsType(source, R.id.vs_step, "field 'vs_step'", ViewSwitcher.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // findRequiredView and castView are split so the same View can be stored both on the
        // activity and in viewIbClear for its listener.
        View view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ib_clear' and method 'onClearClick'");
        target.ib_clear = Utils.castView(view, R.id.ib_clear, "field 'ib_clear'", ImageButton.class);
        viewIbClear = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // been handled, so a quick double tap runs onClearClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down' and method 'onCountDownClick'");
        target.tv_count_down = Utils.castView(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        viewTvCountDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountDownClick();
            }
        });
        target.cb_service_agreement = Utils.findRequiredViewAsType(source, R.id.cb_service_agreement, "field 'cb_service_agreement'", CheckBox.class);
        // btn_sign is wired to onLoginClick and btn_confirm below to onConfirmClick; renaming
        // either method in the activity requires changing its call here.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onLoginClick'");
        target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick();
            }
        });
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirmClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_pwd, "field 'ib_pwd' and method 'onPasswordShownClick'");
        target.ib_pwd = Utils.castView(view, R.id.ib_pwd, "field 'ib_pwd'", ImageButton.class);
        viewIbPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPasswordShownClick();
            }
        });
        // ib_pwd_again is wired to onPasswordAgainHiddenClick, while ib_pwd uses
        // onPasswordShownClick; both names must match the activity's methods exactly.
        view = Utils.findRequiredView(source, R.id.ib_pwd_again, "field 'ib_pwd_again' and method 'onPasswordAgainHiddenClick'");
        target.ib_pwd_again = Utils.castView(view, R.id.ib_pwd_again, "field 'ib_pwd_again'", ImageButton.class);
        viewIbPwdAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPasswordAgainHiddenClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Nulling target right after the check makes a second unbind throw instead of repeating
        // the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the old view hierarchy be released even if the
        // activity outlives it.
        target.vs_step = null;
        target.et_phone = null;
        target.ib_clear = null;
        target.et_verification_code = null;
        target.tv_count_down = null;
        target.cb_service_agreement = null;
        target.btn_sign = null;
        target.et_pwd = null;
        target.et_pwd_again = null;
        target.btn_confirm = null;
        target.ib_pwd = null;
        target.ib_pwd_again = null;

        // Removing each listener drops the anonymous listener's reference to the activity, which
        // it holds through the captured target.
        viewIbClear.setOnClickListener(null);
        viewIbClear = null;
        viewTvCountDown.setOnClickListener(null);
        viewTvCountDown = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewIbPwd.setOnClickListener(null);
        viewIbPwd = null;
        viewIbPwdAgain.setOnClickListener(null);
        viewIbPwdAgain = null;
    }
}
