/*
 * Resets a password on two pages of a ViewSwitcher: the first sends an SMS code and checks it, and
 * the second sets the new password. The presenter is attached in onCreate and drives the screen
 * through onVerifySuccess, showResetPasswordStep, isPasswordConfirmed and showResetSuccess. A
 * CodeCountDown guards the resend view on the first page and is cancelled on the step change and
 * in onDestroy.
 */
package com.valtavan.app.customer.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.utils.AppUtils;

/**
 * Password reset in two steps: phone and SMS code, then the new password. Returns to the login
 * when done.
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    ForgotPasswordPresenter<ForgotPasswordView> presenter;

    ViewSwitcher vs_step;

    EditText et_phone;

    EditText et_pwd;

    EditText et_pwd_again;

    TextView tv_count_down;

    private CountDownTimer countDownTimer;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    /** Phone number with all whitespace removed. */
    private String getPhone() {
        // For example, "123 456" becomes "123456"; all other characters are kept.
        return et_phone.getText().toString().replaceAll("\\s+", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Injected before attachView, and both happen before setUp, whose click handlers use the
        // presenter.
        getComponent().inject(this);
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void setUp() {
        vs_step = findViewById(R.id.vs_step);
        et_phone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd_again = findViewById(R.id.et_pwd_again);
        tv_count_down = findViewById(R.id.tv_count_down);
        EditText et_verification_code = findViewById(R.id.et_verification_code);
        ImageButton ib_pwd = findViewById(R.id.ib_pwd);
        ImageButton ib_pwd_again = findViewById(R.id.ib_pwd_again);
        countDownTimer = new CodeCountDown(tv_count_down);
        // Country code 86 is fixed for both the code request and the code check.
        tv_count_down.setOnClickListener(v -> presenter.verifyPhone("86", getPhone()));
        findViewById(R.id.btn_next).setOnClickListener(v -> presenter.checkVerificationCode("86",
                getPhone(), et_verification_code.getText().toString().trim()));
        ib_pwd.setOnClickListener(v -> LoginActivity.togglePasswordVisibility(et_pwd, ib_pwd));
        ib_pwd_again.setOnClickListener(
                v -> LoginActivity.togglePasswordVisibility(et_pwd_again, ib_pwd_again));
        // The presenter checks the rule and the repeat, and sends the md5.
        findViewById(R.id.btn_confirm).setOnClickListener(
                v -> presenter.resetPassword(getPhone(), et_pwd.getText().toString()));
    }

    @Override
    public void onVerifySuccess() {
        // Disabled before the timer starts, so no new code can be requested; only
        // CodeCountDown.onFinish enables it again.
        tv_count_down.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showResetPasswordStep() {
        // cancel does not run onFinish, so the resend view stays disabled, which no longer matters
        // once the first page is hidden.
        countDownTimer.cancel();
        vs_step.showNext();
    }

    @Override
    public boolean isPasswordConfirmed() {
        // Compares the raw texts without trimming, so a trailing space on one side fails the
        // check.
        return et_pwd.getText().toString().equals(et_pwd_again.getText().toString());
    }

    @Override
    public void showResetSuccess() {
        AppUtils.showSuccessToast(this, "密码已重置");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that it no longer ticks onto this activity's view after the activity
        // is gone.
        countDownTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }
}
