/*
 * Screen that shows the current user's phone with its middle digits starred, requests an SMS
 * verification code for that phone, runs a one-minute resend countdown and submits the typed code,
 * opening the password-setting screen when the code is accepted. onCreate inflates the layout,
 * injects the presenter, binds views and attaches itself to the presenter before calling setUp,
 * because setUp reads bound views and the presenter's data manager. The presenter reports back
 * through startCountDown and goToSetLoginPasswd.
 */
package com.valtavan.app.customer.ui.setpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.setlogin.SetLoginPasswdActivity;

public class SetLoginPwdActivity extends BaseActivity implements SetLoginPwdView {
    SetLoginPwdPresenter<SetLoginPwdView> presenter;

    @BindView(R.id.tv_getConfirm)
    TextView tv_getConfirm;
    @BindView(R.id.setlogin_phone_num_text)
    TextView setlogin_phone_num_text;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Starts empty and is replaced in setUp with the current user's phone; onGetCodeClick sends
     * whatever value it holds at that moment.
     */
    private String phoneNumber = "";
    private CountDownTimer countDownTimer;

    @Override
    protected void setUp() {
        // Runs 60000 ms with a tick every 1000 ms; a tick at 59400 ms left shows 59, because
        // integer division drops the remainder, followed by a unit suffix.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                tv_getConfirm.setText(String.valueOf(time).concat("秒"));
            }

            @Override
            public void onFinish() {
                // Re-enables the label that startCountDown disabled, so another code can be
                // requested.
                tv_getConfirm.setEnabled(true);
                tv_getConfirm.setText("重新发送");
            }
        };
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only while the code field holds at least one character.
                btn_confirm.setEnabled(editable.length()!=0);
            }
        });
        // Casts to the concrete presenter to reach its data manager, so the injected presenter
        // must be a SetLoginPwdPresenterImpl.
        phoneNumber = ((SetLoginPwdPresenterImpl) presenter).getDataManager().getCurrentUser().getPhone();
        // Requires a phone of at least 7 characters. Characters 0-2 and everything from index 7 on
        // are kept, so 13812345678 is shown as 138****5678.
        String topNumber = phoneNumber.substring(0, 3);//获取前三位数
        String lastNumber = phoneNumber.substring(7, phoneNumber.length());//获取手机后四位

        setlogin_phone_num_text.setText(topNumber.concat("****").concat(lastNumber));
    }

    @OnClick
    void onBackClick() {
       onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_passwordconf);

        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks once the screen is being destroyed, so none fire after teardown.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick
    void onConfirmClick() {
        // Sends the typed code with the fixed country code 86; the presenter reads the phone from
        // the stored user itself.
        presenter.checkVerificationCode(et_pwd.getText().toString(),"86");
    }

    @OnClick
    void onGetCodeClick() {
        // The same fixed country code 86 is used here, so requesting and checking a code agree.
        presenter.verifyPhone("86", phoneNumber);

    }

    @Override
    public void startCountDown() {
        // The label stays disabled until onFinish, so no second request can be sent during the
        // countdown.
        tv_getConfirm.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void goToSetLoginPasswd() {
        startActivity(SetLoginPasswdActivity.newIntent(this));
    }
}
