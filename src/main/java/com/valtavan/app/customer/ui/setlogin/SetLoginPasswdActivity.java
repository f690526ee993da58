/*
 * Screen where a signed-in user picks a new login password and confirms it in a second field. Both
 * fields must be non-empty before the confirm button is enabled. On confirm, each field is checked
 * as 6 to 12 letters and digits that mix both kinds, the two entries are compared, and the first
 * one is sent to the injected presenter as a lowercase MD5 hex string. The presenter calls back
 * into this activity to show or hide the loading dialog, to report errors, or to report success
 * through onPasswordSet. onPasswordSet shows the dialog's success page, then after two seconds
 * posts a PasswordSetEvent and opens SettingsActivity.
 */
package com.valtavan.app.customer.ui.setlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.easydialog.UpdateDialog;
import com.valtavan.app.customer.ui.im.utils.ToastUtil;
import com.valtavan.app.customer.ui.settings.PasswordSetEvent;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SetLoginPasswdActivity extends BaseActivity implements SetLoginView {

    /**
     * Assigned by the members injector during onCreate, so it is null until
     * getComponent().inject(this) has run.
     */
    SetLoginPresenter<SetLoginView> presenter;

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

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    /**
     * Non-null only while a dialog opened by showLoadingDialog is held; it is reset to null when
     * that dialog is dismissed.
     */
    private UpdateDialog loadingDialog;

    public static Intent newIntent(Context context) {

        return new Intent(context, SetLoginPasswdActivity.class);
    }

    /**
     * Swaps the field between input types 129 and 145 and moves the cursor back to the end,
     * because changing the input type resets the selection. Any other input type leaves the field
     * as it is, but the icon's selected state still flips.
     */
    private void togglePasswordVisibility(EditText etPwd, ImageButton imgAction) {
        if (etPwd.getInputType() == 129) {
            etPwd.setInputType(145);
            etPwd.setSelection(etPwd.getText().length());
        } else if (etPwd.getInputType() == 145) {
            etPwd.setInputType(129);
            etPwd.setSelection(etPwd.getText().length());
        }
        imgAction.setSelected(!imgAction.isSelected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceData) {

        super.onCreate(savedInstanceData);

        setContentView(R.layout.layout_set_loginpassword);

        // Injection must come before attachView below, or presenter would still be null.
        getComponent().inject(this);

        // Binding must run before setUp, because setUp adds listeners to et_pwd and et_pwd_again.
        setUnbinder(ButterKnife.bind(this));


        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {


        // Dismisses any open loading dialog before the activity is torn down.
        hideLoadingDialog();

        super.onDestroy();
    }

    @Override
    public void showError(String error) {

        // A failed request must not leave the loading dialog spinning behind the error.
        hideLoadingDialog();

        super.showError(error);
    }

    @Override
    public void openQuickLogin() {
        // Sets up the same way as showError: the dialog is closed before the base class takes
        // over.
        hideLoadingDialog();
        super.openQuickLogin();
    }


    @OnClick(R.id.btn_confirm)
     void btnConfirm() {
        // A value is rejected if it is all digits, all letters, or not 6 to 12 characters from
        // [a-zA-Z0-9]. For example, "abc123" passes, while "123456", "abcdefg" and "ab12" all
        // fail.
        String regexnum = "\\d+";
        String regexstr = "[a-zA-Z]+";
        String regex = "[a-zA-Z0-9]{6,12}";
        if (et_pwd.getText().toString().matches(regexnum) ||
                et_pwd.getText().toString().matches(regexstr) ||
                !et_pwd.getText().toString().matches(regex)) {
            showErrorDialog("请输入6~12位的字母、数字组合");
        } else if (et_pwd_again.getText().toString().matches(regexnum) ||
                et_pwd_again.getText().toString().matches(regexstr) ||
                !et_pwd_again.getText().toString().matches(regex)) {
            // The confirmation field gets the same format check. The equality check only runs once
            // both fields are well formed, and a mismatch is reported with a toast instead of a
            // dialog.
            showErrorDialog("请输入6~12位的字母、数字组合");
        } else if (!et_pwd.getText().toString().equals(et_pwd_again.getText().toString())) {
            ToastUtil.show(this, "输入密码不一致");
        }
        else {
            String md5str = "";
            try {
                String str = et_pwd.getText().toString();
                //创建一个提供信息摘要算法的对象，初始化为md5算法对象
                MessageDigest md = null;
                // Only the text of the first field is hashed; by this point the equality check has
                // shown that both fields hold the same text.
                md = MessageDigest.getInstance("MD5");

                //计算后获得字节数组
                byte[] bytes = md.digest(str.getBytes("UTF8"));

                //把数组每一字节换成16进制连成md5字符串
                int i = 0;
                for (i = 0; i < bytes.length; i++) {
                    // (0xFF & b) | 0xFFFFFF00 always gives eight hex digits "ffffffXX", so
                    // substring(6) keeps exactly two, including a leading zero. For example, byte
                    // 0x0A gives "ffffff0a" and then "0a". The 16 digest bytes give 32 characters.
                    md5str = md5str + Integer.toHexString(0xFF & bytes[i] | 0xFFFFFF00).substring(6);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            presenter.setPassword(md5str);
        }
    }

    @Override
    protected void setUp() {

        // Each watcher reads the other field directly, because afterTextChanged only supplies its
        // own field's text. The button is enabled only while both fields are non-empty.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                btn_confirm.setEnabled(s.toString().length() != 0 && (et_pwd_again.getText().toString().length() != 0));

            }

        });

        et_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                btn_confirm.setEnabled(s.toString().length() != 0 && (et_pwd.getText().toString().length() != 0));

            }

        });

    }

    /**
     * Shows or hides the text of the first field; the second field has its own toggle.
     */
    @OnClick(R.id.ib_pwd)
    void onViewShow() {

        togglePasswordVisibility(et_pwd, ib_pwd);

    }

    @OnClick(R.id.ib_pwd_again)
    void onViewShowAgain() {

        togglePasswordVisibility(et_pwd_again, ib_pwd_again);

    }

    @OnClick(R.id.ib_back)
    void onBack() {
        onBackPressed();
    }

    /**
     * Does nothing unless the loading dialog is currently visible. The dialog is switched to its
     * success page and kept on screen for 2000 ms on the main looper before the follow-up runs.
     */
    @Override
    public void onPasswordSet() {

        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.setDisplayedPage(UpdateDialog.PAGE_SUCCESS);
            new Handler(getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    hideLoadingDialog();
                    Intent intent = new Intent(SetLoginPasswdActivity.this, SettingsActivity.class);
                    // The event is posted before SettingsActivity is started.
                    PasswordSetEvent event = new PasswordSetEvent("1");
                    EventBus.getDefault().post(event);
                    startActivity(intent);
                }
            }, 2000L);
        }




    }

    @Override
    public void showLoadingDialog() {
        // Opens a dialog only if none is held, so repeated calls do not stack dialogs.
        if (loadingDialog == null)
        {
            loadingDialog = UpdateDialog.newInstance();
            loadingDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void hideLoadingDialog() {
        // The reference is cleared only after a visible dialog has been dismissed.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }

    }
}
