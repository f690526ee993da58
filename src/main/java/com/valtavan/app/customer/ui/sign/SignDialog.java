/*
 * Two-step phone sign-in dialog. The first ViewSwitcher child takes a phone number and asks the
 * presenter to verify it. When the presenter calls onCodeSent, the dialog moves to the second
 * child, shows a hint and starts a 60-second resend countdown. The sign-in click then sends the
 * phone digits and the code. On onLoginSuccess a Runnable is stored, and onDismiss runs it after
 * the dialog closes to notify a host activity that implements LoginListener. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package com.valtavan.app.customer.ui.sign;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.ui.base.BaseDialog;
import com.valtavan.app.customer.utils.ToastUtils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SignDialog extends BaseDialog implements SignView {
    @Inject
    SignPresenter<SignView> presenter;
    @BindView(R.id.vs_step)
    ViewSwitcher vs_step;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.mpb_next)
    MaterialProgressBar mpb_next;

    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.btn_sign)
    Button btn_sign;
    @BindView(R.id.mpb_sign)
    MaterialProgressBar mpb_sign;

    private CountDownTimer countDownTimer;
    // Runs once the dialog has been dismissed after a successful sign-in
    private Runnable pendingLoginAction;

    /**
     * Arguments are set to an empty Bundle, so the dialog carries no state through them.
     */
    public static SignDialog newInstance() {
        SignDialog fragment = new SignDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private String getVerificationCode() {
        return et_verification_code.getText().toString();
    }

    /**
     * Keeps the spaces added by the formatter, which suits the on-screen hint; presenter requests
     * use getPhoneDigits instead.
     */
    private String getPhone() {
        return et_phone.getText().toString().trim();
    }

    // Strips the spaces inserted by the phone number formatter
    private String getPhoneDigits() {
        // For example, " 123 4567 " becomes "1234567".
        return et_phone.getText().toString().trim().replaceAll("\\s+", "");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCanceledOnTouchOutside(true);
        // Resizes the window when the keyboard opens rather than letting the keyboard cover the
        // input fields.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mDialog;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "SignDialog");
    }

    @Override
    protected void initViews(View view) {
        // Counts 60000 ms in 1000 ms ticks. onTick shows whole seconds by integer division, so
        // 59400 ms left shows 59. The label stays disabled while counting, and onFinish re-enables
        // it as the resend action.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                long timeLeft = millisUntilFinished / 1000;
                tv_count_down.setText(String.valueOf(timeLeft).concat("秒"));
                if (tv_count_down.isEnabled()) tv_count_down.setEnabled(false);
            }

            public void onFinish() {
                tv_count_down.setText("重新发送");
                if (!tv_count_down.isEnabled()) tv_count_down.setEnabled(true);
            }
        };
        // The formatter inserts spaces as the number is typed; the override only passes the event
        // through to it.
        et_phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    @Override
    public void onLoginSuccess(String token) {
        countDownTimer.cancel();
        // The toast and the callback are deferred to onDismiss so they run after the dialog has
        // closed. If the dialog is not visible, nothing dismisses it here, and the action waits
        // for a later dismissal.
        pendingLoginAction = new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(getContext(), "登录成功");
                if (getActivity() instanceof LoginListener)
                    ((LoginListener) getActivity()).onSignedIn(token);
            }
        };
        if (isVisible()) dismiss();
    }

    @Override
    public void onCodeSent() {
        tv_hint.setText("已发送短信至 ".concat(getPhone()));
        countDownTimer.start();
        // ViewSwitcher.showNext cycles through its children, so this check stops a resend on step
        // two from wrapping back to the phone step.
        if (vs_step.getCurrentView() != vs_step.getChildAt(1))
            vs_step.showNext();
    }

    @Override
    public void showLoading() {
        // Child 0 is the phone step, so the loading state there applies only to its button and
        // progress bar.
        if (vs_step.getCurrentView() == vs_step.getChildAt(0)) {
            btn_next.setEnabled(false);
            mpb_next.setVisibility(View.VISIBLE);
        } else {
            btn_sign.setEnabled(false);
            tv_count_down.setEnabled(false);
            mpb_sign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (vs_step.getCurrentView() == vs_step.getChildAt(0)) {
            mpb_next.setVisibility(View.INVISIBLE);
            btn_next.setEnabled(true);
        } else {
            mpb_sign.setVisibility(View.INVISIBLE);
            // Re-enabled even if the countdown is still running; the next onTick disables it again
            // while time remains.
            tv_count_down.setEnabled(true);
            btn_sign.setEnabled(true);
        }
    }

    @OnClick
    void onCountDownClick() {
        // Resending reuses the same verifyPhone request as the first step.
        onNextClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {

                }
            }
        }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign, container, false);
        ActivityComponent component = getComponent();
        // Injection, binding and attaching happen only when a component is available. Injection
        // has to come before attachView because it is what sets the presenter field.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Stops the timer so no further ticks write to the countdown label once the view is torn
        // down.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only set after a successful sign-in, so an ordinary cancel or dismiss runs nothing
        // extra.
        if (pendingLoginAction != null)
            pendingLoginAction.run();
    }

    @OnClick
    void onLoginClick() {
        // Sends a fixed "86" first argument, the space-free digits, and the code as typed,
        // untrimmed.
        presenter.signIn("86", getPhoneDigits(), getVerificationCode());
    }

    @OnClick
    void onNextClick() {
        presenter.verifyPhone("86", getPhoneDigits());
    }

    /**
     * Implemented by the host activity to receive the token once the dialog has closed.
     */
    public interface LoginListener {
        void onSignedIn(String token);
    }
}
