/*
 * Sign-in screen: the user enters a phone number, requests a verification code, which shows a
 * 60-second resend countdown, and signs in with number and code through the presenter. The
 * activity attaches itself to the presenter as a SignView and receives setReadyState,
 * startCountDown and onLoginSuccess. Each request passes country code "86". On success, a login
 * event carrying the user goes to the default EventBus and the activity finishes. onCreate must
 * inject the presenter and bind the views before setUp, which uses both.
 */
package com.valtavan.app.customer.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tuyenmonkey.textdecorator.TextDecorator;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity implements SignView {

    /**
     * Created in setUp; cancelled on login success and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Filled by getComponent().inject(this) in onCreate, before attachView uses it.
     */
    SignPresenter<SignView> presenter;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.ib_clear)
    ImageButton ib_clear;

    @BindView(R.id.et_verification_code)
    EditText et_verification_code;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    @BindView(R.id.tv_service_agreement)
    TextView tv_service_agreement;


    @BindView(R.id.btn_sign)
    Button btn_sign;

    /**
     * User from setReadyState; while btn_sign is selected, a login click hands it to
     * presenter.onLogin instead of signing in again.
     */
    private User loginInfo;


    public static Intent createIntent(Context context) {
        return new Intent(context, SignActivity.class);
    }


    private String getVerificationCode() {
        return et_verification_code.getText().toString();
    }


    /** Phone number with all whitespace removed. */
    private String getPhoneNumber() {
        // The formatting watcher may insert separators, and only whitespace is stripped, so " 12
        // 34 56 " becomes "123456".
        String phoneNumber = et_phone.getText().toString().trim();
        phoneNumber = phoneNumber.replaceAll("\\s+", "");
        return phoneNumber;
    }


    @Override
    public void setReadyState(User loginInfo) {
        // Only the first call stores the user and selects the button; later calls are ignored, so
        // loginInfo keeps the first value.
        if (!btn_sign.isSelected()) {
            btn_sign.setSelected(true);
            this.loginInfo = loginInfo;
        }
    }



    @Override
    public void onLoginSuccess(User loginInfo) {
        // Stops the resend countdown before the activity finishes.
        countDownTimer.cancel();

        HomeActivity.LoginEvent loginEvent = new HomeActivity.LoginEvent();
        loginEvent.setAccount(loginInfo);

        // Any subscriber for HomeActivity.LoginEvent on the default bus receives it; this activity
        // only posts.
        EventBus.getDefault().post(loginEvent);

        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result is ignored, so sign-in goes on whether or not any permission is granted.
        new RxPermissions(this).request(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.RECEIVE_SMS,
                android.Manifest.permission.READ_SMS,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // The result is not used
                    }
                });

        setContentView(R.layout.dialog_sign);

        // Must run before attachView, which calls the injected presenter.
        getComponent().inject(this);

        // Must come after setContentView, so the views exist, and before setUp, which uses them.
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        this.setUp();
    }




    @Override
    protected void setUp() {
        // 60000 ms in 1000 ms ticks: onTick shows whole seconds left, so 59400 ms shows 59, and
        // disables the view; onFinish relabels it and enables it again.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                tv_count_down.setText("重新发送");
                if (!tv_count_down.isEnabled())
                    tv_count_down.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000L;
                tv_count_down.setText(String.valueOf(second) + "秒");
                if (tv_count_down.isEnabled())
                    tv_count_down.setEnabled(false);
            }
        };

        // Show the clear button and allow requesting a code only while a phone number is entered
        PhoneNumberFormattingTextWatcher watcher = new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // Blank text hides the clear button and disables the code request, and any other
                // text shows and enables both; the checks skip setter calls when the state is
                // already right.
                if (TextUtils.isEmpty(text.toString().trim())) {
                    if (ib_clear.getVisibility() == View.VISIBLE)
                        ib_clear.setVisibility(View.INVISIBLE);
                    if (tv_count_down.isEnabled())
                        tv_count_down.setEnabled(false);
                    return;
                }
                if (ib_clear.getVisibility() == View.INVISIBLE) {
                    ib_clear.setVisibility(View.VISIBLE);
                }
                if (!tv_count_down.isEnabled())
                    tv_count_down.setEnabled(true);
            }
        };
        et_phone.addTextChangedListener(watcher);


        // Color the agreement title, which starts at the last "《"
        String str = tv_service_agreement.getText().toString();
        // The colored span runs from the last "《" to the end, so in "agree 《Terms》" it covers
        // "《Terms》".
        int index = str.lastIndexOf("《");

        TextDecorator.decorate(tv_service_agreement, str)
                .setTextColor(R.color.lynch, index, str.length())
                .build();

    }



    @OnClick
    void onClearClick() {
        // Clearing fires the watcher, which hides this button and disables the code request.
        et_phone.setText("");
    }


    @OnClick
    void onCountDownClick() {
        // Requests a code for the whitespace-free number; the countdown is started separately,
        // through startCountDown.
        presenter.verifyPhone("86", getPhoneNumber());
    }



    @Override
    protected void onDestroy() {
        presenter.detachView();

        // countDownTimer is set here because setUp runs during onCreate.
        countDownTimer.cancel();

        super.onDestroy();
    }



    @OnClick
    void onLoginClick() {

        // A selected button means setReadyState already supplied a user, so login goes on with it
        // instead of phone and code.
        if (btn_sign.isSelected()) {

            presenter.onLogin(this.loginInfo);

            return;
        }
        presenter.signIn("86", getPhoneNumber(), getVerificationCode());
    }



    @Override
    public void startCountDown() {
        countDownTimer.start();
    }
}
