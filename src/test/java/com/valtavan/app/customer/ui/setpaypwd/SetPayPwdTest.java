/*
 * Sets a six-digit pay password from Settings: verify a phone code, enter the digits on one grid,
 * repeat them on a second grid, then send. The first screen passes the digits to the second
 * through the "password" extra, and the server accepts the password only after a code has been
 * checked in the same flow. The second test covers the digit rules on both grids, a wrong code,
 * and a send without a checked code. Shared helpers come from SetLoginPwdTest, and grid types into
 * the password widget.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.click;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.clickThenServer;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.next;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.right;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.type;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SetPayPwdTest extends AppTestBase {

    /** Clears the six-cell password grid and types the digits one by one (its input is the grid's first child). */
    static void grid(Activity a, String digits) {
        EditText input = (EditText) ((ViewGroup) a.findViewById(R.id.password_edit)).getChildAt(0);
        input.setText("");
        for (char c : digits.toCharArray()) {
            input.append(String.valueOf(c));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settings → pay password: code, six digits, again → set on the server, Settings shows it set. */
    @Test
    public void setPayPasswordFromSettings() throws Exception {
        login("13800009201");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(app)).setup().get();
        settle();
        click(settings, R.id.pay_pwd);
        SetPayPwdActivity code = next(SetPayPwdActivity.class);
        // Only the first three and last four digits of the phone number are shown.
        assertEquals("138****9201", ((TextView) code.findViewById(R.id.set_phone_num_text)).getText().toString());
        click(code, R.id.tv_getConfirm);
        settle();
        // After a code is requested, the button stays disabled.
        assertFalse(code.findViewById(R.id.tv_getConfirm).isEnabled());
        // lastSmsCode reads the code the test backend sent to this phone.
        type(code, R.id.et_pwd, backend.lastSmsCode("13800009201"));
        click(code, R.id.btn_confirm);
        settle();
        SetPayPasswdActivity first = next(SetPayPasswdActivity.class);
        grid(first, "135790");
        // Six valid digits on the first grid start the second screen by themselves, with no
        // button.
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals("135790", again.getStringExtra("password"));
        SetPayPasswdAgainActivity second = Robolectric.buildActivity(SetPayPasswdAgainActivity.class, again).setup().get();
        // A mismatch shows a toast and keeps confirm disabled; typing the same digits again
        // enables it.
        grid(second, "135791");
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(second.findViewById(R.id.btn_confirm).isEnabled());
        grid(second, "135790");
        assertTrue(second.findViewById(R.id.btn_confirm).isEnabled());
        clickThenServer(second, R.id.btn_confirm);
        DialogFragment dialog = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        // Page 1 of the update dialog's animator is the success page.
        assertEquals(1, ((ViewAnimator) dialog.getView().findViewById(R.id.va_page)).getDisplayedChild());
        // The backend stores "1" for the pay password, and the login password stays unset.
        assertEquals("1", user("13800009201").get("pay_password").getAsString());
        assertTrue(user("13800009201").get("password") == null || user("13800009201").get("password").isJsonNull());
        // Two seconds on the main looper let the delayed work run. Settings then shows the pay
        // password as set, and a fresh Settings is started, which next takes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已设置", right(settings, R.id.pay_pwd));
        SettingsActivity reopened = next(SettingsActivity.class);
        settle();
        assertEquals("已设置", right(reopened, R.id.pay_pwd));
        assertEquals("设置", right(reopened, R.id.login_pwd));
    }

    /** The digit rules (all the same, a run) on both grids, a wrong code, and a pay password sent without a checked code. */
    @Test
    public void digitRulesWrongCodeAndUncheckedPhone() throws Exception {
        login("13800009202");
        // Built directly, without Settings. smsCode requests a code, and then "000000" is entered
        // as the wrong one.
        SetPayPwdActivity code = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        smsCode("13800009202");
        type(code, R.id.et_pwd, "000000");
        click(code, R.id.btn_confirm);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        SetPayPasswdActivity first = Robolectric.buildActivity(SetPayPasswdActivity.class).setup().get();
        Intent withPassword = new Intent(app, SetPayPasswdAgainActivity.class).putExtra("password", "975310");
        SetPayPasswdAgainActivity second = Robolectric.buildActivity(SetPayPasswdAgainActivity.class, withPassword).setup().get();
        // Each rule breaker, all the same digit and a run, is typed on both grids. Toasts are
        // reset so each check sees only its own toast, and the digits serve as the failure
        // message.
        for (String digits : new String[] {"888888", "345678"}) {
            for (Activity a : new Activity[] {first, second}) {
                ShadowToast.reset();
                grid(a, digits);
                assertEquals(digits, "密码格式不正确", ShadowToast.getTextOfLatestToast());
            }
        }
        // No screen was started, since no grid entry passed the rules.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(second.findViewById(R.id.btn_confirm).isEnabled());

        // Matching digits pass locally, but no code was checked, so the server refuses. No dialog
        // appears and nothing is stored.
        grid(second, "975310");
        clickThenServer(second, R.id.btn_confirm);
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        assertNull(second.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        assertTrue(user("13800009202").get("pay_password") == null || user("13800009202").get("pay_password").isJsonNull());
    }
}
