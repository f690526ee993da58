/*
 * Drives a two-step sign-up screen through RegisterPresenter. The user first asks for an SMS code,
 * then submits phone and code. When the presenter calls showNextStep, the ViewSwitcher reveals the
 * password step, whose confirm sends phone, code and password together. The presenter answers
 * through the RegisterView callbacks (onVerifySuccess, showNextStep, showUser). The screen answers
 * isPasswordConfirmed and isAgreementChecked straight from the form. Every call uses the fixed
 * zone "86", and the phone is read fresh from the field on each click.
 */
package com.valtavan.app.customer.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;

/**
 * Registration in two steps: phone, SMS code and the agreement, then the login password. The new
 * account is logged in at the end.
 */
public class RegisterActivity extends BaseActivity implements RegisterView {

    /**
     * Every click handler goes through this presenter, so it must be in place before the first
     * click; onCreate attaches it to this view.
     */
    RegisterPresenter<RegisterView> presenter;

    @BindView(R.id.vs_step)
    ViewSwitcher vs_step;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.ib_clear)
    ImageButton ib_clear;

    @BindView(R.id.et_verification_code)
    EditText et_verification_code;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    @BindView(R.id.cb_service_agreement)
    CheckBox cb_service_agreement;

    @BindView(R.id.btn_sign)
    Button btn_sign;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.et_pwd_again)
    EditText et_pwd_again;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.ib_pwd)
    ImageButton ib_pwd;

    @BindView(R.id.ib_pwd_again)
    ImageButton ib_pwd_again;

    /**
     * Created in setUp and started on onVerifySuccess. It is cancelled in showNextStep and in
     * onDestroy, so no tick runs on the hidden first step or after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    /** Phone number with all whitespace removed. */
    private String getPhone() {
        // Removes inner spaces as well, unlike trim: "138 0000 9001" becomes "13800009001".
        return et_phone.getText().toString().replaceAll("\\s+", "");
    }

    private String getVerificationCode() {
        return et_verification_code.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        // attachView needs the injected presenter, and setUp needs the bound tv_count_down, so
        // inject, bind, attach and setUp must keep this order.
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void setUp() {
        countDownTimer = new CodeCountDown(tv_count_down);
    }

    @OnClick
    void onClearClick() {
        et_phone.setText("");
    }

    @OnClick
    void onCountDownClick() {
        // Asks for an SMS code; onVerifySuccess follows when the presenter reports that the code
        // was sent.
        presenter.verifyPhone("86", getPhone());
    }

    /** Step 1: the server checks the code; showNextStep follows. */
    @OnClick
    void onLoginClick() {
        presenter.registerAccount("86", getPhone(), getVerificationCode());
    }

    /** Step 2: the code is sent again with the password (the presenter sends its md5). */
    @OnClick
    void onConfirmClick() {
        presenter.registerAccountWithPassword("86", getPhone(), getVerificationCode(),
                et_pwd.getText().toString());
    }

    @OnClick
    void onPasswordShownClick() {
        LoginActivity.togglePasswordVisibility(et_pwd, ib_pwd);
    }

    @OnClick
    void onPasswordAgainHiddenClick() {
        LoginActivity.togglePasswordVisibility(et_pwd_again, ib_pwd_again);
    }

    @Override
    public void onVerifySuccess() {
        // Disabled so another code cannot be requested while the countdown runs.
        tv_count_down.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showNextStep() {
        // The countdown belongs to the first step only, so it stops before the ViewSwitcher moves
        // on.
        countDownTimer.cancel();
        vs_step.showNext();
    }

    @Override
    public boolean isPasswordConfirmed() {
        // Exact comparison with no trimming: "abc " and "abc" differ, and two empty fields count
        // as confirmed.
        return et_pwd.getText().toString().equals(et_pwd_again.getText().toString());
    }

    @Override
    public boolean isAgreementChecked() {
        return cb_service_agreement.isChecked();
    }

    @Override
    public void showUser(User user) {
        // HomeActivity stores the session (presenter.onLogin) when it gets the LoginEvent.
        navigateToHome(user);
        // Finished so that Back from Home does not return to a sign-up that is already done.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the view detaches so no countdown tick touches the destroyed screen.
        countDownTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }
}
