/*
 * Second step of setting the payment password: the user re-enters the digits. The confirm button
 * is enabled only when the entry passes the same equal-character and ascending-run checks and also
 * matches the first entry. A confirm click hashes the password with SHA1 and hands it to the
 * injected presenter. The presenter answers through the SetPayPasswdAgainView methods:
 * showLoadingDialog creates the progress dialog, hideLoadingDialog removes it, and showPaySuccess
 * switches it to its success page and, two seconds later, posts PasswordSetEvent and opens
 * SettingsActivity. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.easydialog.UpdateDialog;
import com.valtavan.app.customer.ui.im.utils.ToastUtil;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.GridPasswordView;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.PasswordType;
import com.valtavan.app.customer.ui.settings.PasswordSetEvent;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class SetPayPasswdAgainActivity extends BaseActivity implements SetPayPasswdAgainView{


    @BindView(R.id.password_edit)
    GridPasswordView password_edit;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * First entry, read from the "password" extra in setUp. onInputFinish compares the second
     * entry with it, and onUpdate hashes it.
     */
    String password;

    @Inject
    SetPayPasswdAgainPresenter<SetPayPasswdAgainView> presenter;

    /**
     * Non-null from showLoadingDialog until a hideLoadingDialog call finds it visible; this keeps
     * a second dialog from being created.
     */
    private UpdateDialog updateDialog;


    public static Intent newIntent(Context context) {
        return new Intent(context, SetPayPasswdAgainActivity.class);
    }

    // True when every character is the same (or the input is shorter than two characters).
    public boolean isSameChars(String password) {
        if (password == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }

        if (password.length() < 2) {
            return true;
        }

        char first = password.charAt(0);
        for (int i = 1; i < password.length(); i++) {
            if (password.charAt(i) != first) {
                return false;
            }
        }
        return true;
    }

    // True when each character is the previous one plus one (or the input is shorter than two characters).
    public boolean isSequentialChars(String password) {
        if (password == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }

        if (password.length() < 2) {
            return true;
        }

        char previous = password.charAt(0);
        for (int i = 1; i < password.length(); i++) {
            if (password.charAt(i) != previous + 1) {
                return false;
            }
            previous = password.charAt(i);
        }
        return true;
    }


    @Override
    protected void setUp() {
        password = getIntent().getStringExtra("password");
        password_edit.setPasswordVisibility(false);
        password_edit.setPasswordType(PasswordType.NUMBER);
        password_edit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any edit that leaves fewer than six digits disables confirm again, so a
                // previously matched entry cannot be submitted after it is changed.
                if (psw.length() < 6) {
                    btn_confirm.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // Checks run in order: equal characters, then ascending run, then mismatch with
                // the first entry. Confirm is enabled only when all three pass. With a first entry
                // of "258369", a second entry of "258369" enables it, while "258360" shows the
                // mismatch toast.
                if (isSameChars(psw)) {
                    ToastUtil.show(SetPayPasswdAgainActivity.this, "密码格式不正确");
                } else if (isSequentialChars(psw)){
                    ToastUtil.show(SetPayPasswdAgainActivity.this, "密码格式不正确");
                } else if (!password.equals(psw)) {
                    ToastUtil.show(SetPayPasswdAgainActivity.this, "密码输入不一致");
                } else {
                    btn_confirm.setEnabled(true);
                }
            }
        });
    }

    @OnClick
    void onBackClick(){
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again_setpaypasswd);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        // Attached after injection has supplied the presenter, so it has a view before setUp makes
        // the screen interactive.
        presenter.attachView(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the view is detached from the presenter and the activity is
        // torn down.
        hideLoadingDialog();
        presenter.detachView();
        super.onDestroy();
    }

    // Sends the password as a lowercase hex SHA1 digest of its UTF-8 bytes.
    @OnClick
    void onUpdate(){
        MessageDigest digest;
        String encryptedPassword = "";
        // SHA1 yields 20 bytes, which become 40 lowercase hex characters below.
        try {
            digest = MessageDigest.getInstance("SHA1");
            byte[] result = digest.digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // b & 0xFF turns the signed byte into 0–255, so byte -1 becomes 255 and "ff". A
                // byte of 10 gives "a", which is padded to "0a" so every byte takes exactly two
                // characters.
                String hex = Integer.toHexString(b & 0xFF);
                if(hex.length() ==1)
                    sb.append(0).append(hex);
                else
                    sb.append(hex);
            }
            encryptedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If either exception is caught, the initial value assigned above is what reaches the
        // presenter.
        presenter.setPayPassword(encryptedPassword);
    }

    @Override
    public void showPaySuccess() {
        // Acts only while the loading dialog is showing, so a success that arrives after the
        // dialog was dismissed does nothing.
        if (updateDialog != null && updateDialog.isVisible()) {
            updateDialog.setDisplayedPage(UpdateDialog.PAGE_SUCCESS);
            Handler handler = new Handler(getMainLooper());
            // The 2000 ms delay keeps the success page visible. The event is posted before
            // SettingsActivity is started.
            handler.postDelayed(new Runnable() {
                public void run() {
                    hideLoadingDialog();
                    Intent intent = new Intent(SetPayPasswdAgainActivity.this, SettingsActivity.class);
                    PasswordSetEvent event = new PasswordSetEvent("2");
                    EventBus.getDefault().post(event);
                    startActivity(intent);
                }
            }, 2000);
        }
    }

    @Override
    public void showLoadingDialog() {
        // A call while a dialog already exists is ignored, so repeated submissions reuse one
        // dialog.
        if (updateDialog == null) {
            updateDialog = UpdateDialog.newInstance();
            updateDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void hideLoadingDialog() {
        // The reference is cleared only when the dialog was visible. Otherwise it stays set, and
        // showLoadingDialog will not create a new one.
        if (updateDialog != null && updateDialog.isVisible()) {
            updateDialog.dismissDialog();
            updateDialog = null;
        }
    }
}
