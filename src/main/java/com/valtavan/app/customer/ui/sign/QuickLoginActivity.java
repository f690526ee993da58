/*
 * Sends an SMS code for the phone through the presenter's verifyPhone and logs in with phone and
 * code through quickLogin. The presenter answers with onVerifySuccess, which locks the resend view
 * for 60 seconds, and with onLoginSuccess, which moves to home. The presenter is attached in
 * onCreate, before setUp wires the buttons, and detached in onDestroy.
 */
package com.valtavan.app.customer.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.agreement.AgreementActivity;
import com.valtavan.app.customer.ui.base.BaseActivity;

/**
 * SMS-code login, the screen every openQuickLogin() opens: request a code for the phone, then log
 * in with phone and code (the server makes an account for a new phone). Links lead to the
 * password login and to registration.
 */
public class QuickLoginActivity extends BaseActivity implements QuickLoginView {

    QuickLoginPresenter<QuickLoginView> presenter;

    EditText et_phone;

    EditText et_verification_code;

    TextView tv_count_down;

    private CountDownTimer countDownTimer;

    public static Intent newIntent(Context context) {
        return new Intent(context, QuickLoginActivity.class);
    }

    /** Phone number with all whitespace removed. */
    private String getPhone() {
        // For example, "123 456" becomes "123456"; only whitespace is removed, and other
        // characters pass to the presenter.
        return et_phone.getText().toString().replaceAll("\\s+", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        getComponent().inject(this);
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void setUp() {
        et_phone = findViewById(R.id.et_phone);
        et_verification_code = findViewById(R.id.et_verification_code);
        tv_count_down = findViewById(R.id.tv_count_down);
        // Created once and started anew on each successful code request.
        countDownTimer = new CodeCountDown(tv_count_down);
        // Clears only the phone field; the code field keeps its text.
        findViewById(R.id.ib_clear).setOnClickListener(v -> et_phone.setText(""));
        // Country code 86 is fixed, here and in the login call.
        tv_count_down.setOnClickListener(v -> presenter.verifyPhone("86", getPhone()));
        // The code is trimmed and the phone has all whitespace removed before both go to the
        // presenter.
        findViewById(R.id.btn_sign).setOnClickListener(v -> presenter.quickLogin("86", getPhone(),
                et_verification_code.getText().toString().trim()));
        findViewById(R.id.tv_service_agreement).setOnClickListener(
                v -> startActivity(AgreementActivity.newIntent(this)));
        findViewById(R.id.tv_password_login).setOnClickListener(
                v -> startActivity(LoginActivity.newIntent(this)));
        findViewById(R.id.tv_register).setOnClickListener(
                v -> startActivity(RegisterActivity.newIntent(this)));
    }

    @Override
    public void onVerifySuccess() {
        // The code was sent: no new request until the countdown ends.
        tv_count_down.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(User user) {
        // Stopped before leaving; cancel skips onFinish, so the resend view is not enabled again.
        countDownTimer.cancel();
        // HomeActivity stores the session (presenter.onLogin) when it gets the LoginEvent.
        navigateToHome(user);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled again here for the case where the screen closes without logging in, so that no
        // tick touches the view after it is gone.
        countDownTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }
}
