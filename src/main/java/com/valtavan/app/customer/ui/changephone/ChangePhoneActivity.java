/*
 * Screen for replacing the account's phone number: the user types the current and new numbers,
 * requests an SMS code, then confirms with that code. Clicks are passed to the injected presenter
 * with a fixed country code of 86. The presenter calls back startCountDown to lock the send button
 * for 60 seconds, and showVerifySuccess to log out and switch to the result page. From the result
 * page, the done button returns to the home screen.
 */
package com.valtavan.app.customer.ui.changephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.home.HomeActivity;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneView {

    @BindView(R.id.vs_result)
    ViewSwitcher vs_result;

    @BindView(R.id.et_old_phone)
    EditText et_old_phone;

    @BindView(R.id.et_new_phone)
    EditText et_new_phone;

    @BindView(R.id.et_verification_code)
    EditText et_verification_code;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    @Inject
    ChangePhoneMvpPresenter<ChangePhoneView> presenter;

    /**
     * Built in setUp during onCreate and cancelled without a null check in onDestroy, so it has to
     * exist before either of them runs.
     */
    private CountDownTimer countDownTimer;

    /**
     * Removes all whitespace, including spaces the formatting watcher inserts, so "138 1234 5678"
     * becomes "13812345678"; other separator characters are left in place.
     */
    private String getNewPhone() {
        return et_new_phone.getText().toString().trim().replaceAll("\\s+","");
    }

    private String getOldPhone() {
        return et_old_phone.getText().toString().trim().replaceAll("\\s+","");
    }

    /**
     * Only the ends are trimmed; spaces inside the code are kept.
     */
    private String getVerificationCode() {
        return et_verification_code.getText().toString().trim();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePhoneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Injection must come before attachView, because the presenter field is null until then;
        // binding must come before setUp, which uses the bound views.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks, which would otherwise write to
        // tv_count_down after the screen is destroyed.
        countDownTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // 倒计时60秒，每秒回调一次
        countDownTimer = new CountDownTimer(60000,1000){
            /*
             * 在倒计时结束时就会自动进入onFinish() 方法中
             */
            @Override
            public void onFinish() {
                //计时完毕时计时器名字归位，之后按钮可重新点击
                tv_count_down.setEnabled(true);
                tv_count_down.setText("重新发送");
            }

            /**
             * 这里本例是要显示正在倒计时
             * @param millisUntilFinished 倒计时时间剩余
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms remaining gives 59, shown with the
                // seconds suffix.
                long time = millisUntilFinished / 1000;
                //计时器正在运行时，设置文字为 剩余时间 + 秒
                tv_count_down.setText(String.valueOf(time).concat("秒"));
            }
        };
        // Formats the old number as it is typed; getOldPhone strips the inserted whitespace again
        // before the number is used.
        et_old_phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        // Besides formatting, this keeps the send button enabled only while the new-number field
        // has text. Typing in the field during a running countdown re-enables it too.
        et_new_phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public synchronized void afterTextChanged(Editable text) {
                super.afterTextChanged(text);
                if (TextUtils.isEmpty(text.toString())) {
                    if (tv_count_down.isEnabled()) {
                        tv_count_down.setEnabled(false);
                    }
                } else {
                    if (!tv_count_down.isEnabled()) {
                        tv_count_down.setEnabled(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @OnClick
    void onClearOldClick() {
        et_old_phone.setText("");
    }

    @OnClick
    void onClearNewClick() {
        et_new_phone.setText("");
    }

    @OnClick
    void onCountDownClick() {
        // The same fixed country code is used for both the code request and the confirm call.
        presenter.requestCode("86", getNewPhone(), getOldPhone());
    }

    @OnClick
    void onDoneClick() {
        Intent intent = HomeActivity.newIntent(this);
        // CLEAR_TOP with SINGLE_TOP returns to an existing HomeActivity in the task, closes the
        // activities above it and hands it this intent instead of creating a new instance. The
        // custom action lets the receiver recognise this return.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("com.valtavan.app.customer.ACTION_CHANGED");
        startActivity(intent);
    }

    @OnClick
    void onConfirmClick() {
        presenter.changePhone("86", getNewPhone(), getVerificationCode(), getOldPhone());
    }

    @Override
    public void startCountDown() {
        // The button is disabled before the timer starts, which blocks repeat sends until onFinish
        // enables it again.
        tv_count_down.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showVerifySuccess() {
        presenter.logout();
        // showNext cycles through the children, so the check keeps a repeated call from wrapping
        // back to the first page.
        if (vs_result.getCurrentView() != vs_result.getChildAt(1)) {
            vs_result.showNext();
        }
    }
}
