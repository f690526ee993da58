/*
 * Shows the current user's phone number with its middle digits masked, lets the user request an
 * SMS code, and sends the typed code for checking. onCreate injects the presenter, binds the
 * views, attaches itself to the presenter and only then runs setUp, because setUp needs both the
 * views and the presenter. The presenter calls back startCountDown once a code has been sent. That
 * disables the send link for 60 seconds. It calls showSetPayPasswd when the server accepts the
 * code.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdActivity;

/**
 * Screen that sends an SMS code to the stored phone number and checks the code typed back. The
 * presenter drives both flows.
 */
public class SetPayPwdActivity extends BaseActivity implements SetPayPwdMvpView {

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Filled by member injection in onCreate; setUp casts it to SetPayPwdPresenterImpl to reach
     * the data manager and the current user.
     */
    SetPayPwdMvpPresenter<SetPayPwdMvpView> presenter;

    private CountDownTimer countDownTimer;

    @BindView(R.id.set_phone_num_text)
    TextView set_phone_num_text;

    @BindView(R.id.tv_getConfirm)
    TextView tv_getConfirm;

    /**
     * Full, unmasked number read in setUp; onGetCodeClick sends this value, while the text view
     * only shows the masked form.
     */
    private String phoneNumber = "";

    @Override
    protected void setUp() {

        // Runs 60000 ms with a tick every 1000 ms; integer division turns, for example, 45300 ms
        // left into 45 for the label.
        countDownTimer = new CountDownTimer(60000, 1000){

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished/1000;
                tv_getConfirm.setText(String.valueOf(seconds).concat("秒"));
            }

            public void onFinish() {
                // Re-enables the link that startCountDown disabled, so the user can ask for
                // another code only after the full minute.
                tv_getConfirm.setEnabled(true);
                tv_getConfirm.setText("重新发送");
            }
        };

        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the confirm button disabled whenever the field is emptied, so an empty
                // code can't be submitted through the button.
                if(s.length()==0){
                    btn_confirm.setEnabled(false);
                }else {
                    btn_confirm.setEnabled(true);
                }
            }
        });

        //手机号码
        phoneNumber = ((SetPayPwdPresenterImpl)presenter).getDataManager().getCurrentUser().getPhone();

        //适配手机号码
        String first = phoneNumber.substring(0, 3);
        // Keeps the first three digits and everything from index 7 on; an 11-digit number such as
        // 12345678901 becomes 123****8901.
        String end = phoneNumber.substring(7, phoneNumber.length());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(first).append("****").append(end);
        set_phone_num_text.setText(stringBuilder.toString());
    }

    @OnClick(R.id.ib_back)
    void onBackClick(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_paypwd);
        // Injection must come before setUp, which reads presenter, and binding must come before it
        // too, because setUp writes to the bound views.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();


    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so no onTick or onFinish callback writes to tv_getConfirm after the
        // screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick(){
        // Passes 86 as the country code, the same zone onGetCodeClick uses when requesting the
        // code.
        presenter.checkVerificationCode(et_pwd.getText().toString(),"86");
    }

    @Override
    public void startCountDown() {
        // Disabled while counting down so taps can't request another code; onFinish turns it back
        // on.
        tv_getConfirm.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void showSetPayPasswd() {
        startActivity(SetPayPasswdActivity.newIntent(this));
    }

    @OnClick(R.id.tv_getConfirm)
    void onGetCodeClick(){
        presenter.verifyPhone("86", phoneNumber);
    }
}
