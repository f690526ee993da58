/*
 * Collects a numeric payment password in a masked grid and rejects it when all characters are
 * equal or form an ascending run. Any other entry is forwarded as the "password" extra to
 * SetPayPasswdAgainActivity, where it is typed a second time. The grid's completion callback
 * drives the whole screen: onInputFinish runs both checks in order, and only a password that
 * passes both leaves this screen. onCreate must bind the views before setUp, because setUp
 * configures the bound grid.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.im.utils.ToastUtil;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.GridPasswordView;
import com.valtavan.app.customer.ui.setpaypassw.gridpasswordview.PasswordType;

public class SetPayPasswdActivity extends BaseActivity{

    @BindView(R.id.password_edit)
    GridPasswordView password_edit;
    @BindView(R.id.ib_back)
    ImageButton ib_back;


    public static Intent newIntent(Context context) {
        return new Intent(context, SetPayPasswdActivity.class);
    }


    /**
     * Passes the first entry under the "password" key, which SetPayPasswdAgainActivity.setUp reads
     * back and compares with the second entry.
     */
    private void goToSetPayPasswdAgain(String payPassw) {
        Intent intent = SetPayPasswdAgainActivity.newIntent(this);
        intent.putExtra("password", payPassw);
        startActivity(intent);
    }

    // True when every character is the same (or the input is shorter than two characters).
    public boolean isSameChars(String password) {
        if (password == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }

        // Strings of length 0 or 1 count as same-character, so onInputFinish rejects them too.
        if (password.length() < 2) {
            return true;
        }

        char first = password.charAt(0);
        // Compares every later character with the first: "111111" finishes the loop and returns
        // true, while "111112" returns false at index 5.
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

        // Compares char codes, so "123456" passes each step ('2' is '1'+1 and so on) and returns
        // true. "654321" returns false at index 1 because '5' is not '6'+1.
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
        // Masks the input and limits the grid to digits before the listener is attached.
        password_edit.setPasswordVisibility(false);
        password_edit.setPasswordType(PasswordType.NUMBER);
        password_edit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Both checks show the same toast. The run check is reached only when the
                // characters are not all equal.
                if (isSameChars(psw)) {
                    ToastUtil.show(SetPayPasswdActivity.this, "密码格式不正确");
                } else if (isSequentialChars(psw)){
                    ToastUtil.show(SetPayPasswdActivity.this, "密码格式不正确");
                } else {
                    goToSetPayPasswdAgain(psw);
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
        setContentView(R.layout.activity_setpaypasswd);
        // Injection and ButterKnife binding must come before setUp, which dereferences
        // password_edit; calling setUp first would hit a null field.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        setUp();
    }
}
