/*
 * Reads the phone and password and hands them to the presenter's login, which answers through
 * onLoginSuccess; the screen then moves to home and closes. togglePasswordVisibility is shared
 * with ForgotPasswordActivity for its eye buttons.
 */
package com.valtavan.app.customer.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;

/**
 * Login with phone and password, opened from the SMS login. Links lead to the password reset and
 * to registration.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    LoginPresenter<LoginView> presenter;

    EditText et_phone;

    EditText et_pwd;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getComponent().inject(this);
        // Attached before setUp, whose click handlers call the presenter.
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void setUp() {
        et_phone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        ImageButton ib_pwd = findViewById(R.id.ib_pwd);
        ib_pwd.setOnClickListener(v -> togglePasswordVisibility(et_pwd, ib_pwd));
        // The presenter checks the password rule and sends its md5.
        findViewById(R.id.btn_login).setOnClickListener(v -> presenter.login(
                et_phone.getText().toString().replaceAll("\\s+", ""), et_pwd.getText().toString()));
        findViewById(R.id.tv_forgot_password).setOnClickListener(
                v -> startActivity(ForgotPasswordActivity.newIntent(this)));
        findViewById(R.id.tv_register).setOnClickListener(
                v -> startActivity(RegisterActivity.newIntent(this)));
    }

    /** Input type 129 is a hidden password, 145 a shown one. */
    static void togglePasswordVisibility(EditText etPwd, ImageButton imgAction) {
        // Toggles between the two values: 129 gives 145 and 145 gives 129, while any other type,
        // such as a plain text field, becomes 129, hidden.
        etPwd.setInputType(etPwd.getInputType() == 129 ? 145 : 129);
        // Once the type changes, the cursor is put back after the last character.
        etPwd.setSelection(etPwd.getText().length());
        // The button's selected state flips on each call, so its drawable can show whether the
        // text is visible.
        imgAction.setSelected(!imgAction.isSelected());
    }

    @Override
    public void onLoginSuccess(User user) {
        // HomeActivity stores the session (presenter.onLogin) when it gets the LoginEvent.
        navigateToHome(user);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, matching the attach in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
