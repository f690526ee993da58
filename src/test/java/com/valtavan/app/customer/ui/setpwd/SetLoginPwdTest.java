/*
 * Sets the login password from Settings in two steps, a phone code and then the password entered
 * twice, and holds the static helpers the other settings and profile tests reuse. The helpers tap
 * a view and let the main looper run, type into fields, take the next started screen, read a
 * Settings row's value, and read a user from the test backend's state. clickThenServer holds back
 * server calls until the screen has drawn. The tests check the success path and the local rule, a
 * wrong code, and a send without a checked code.
 */
package com.valtavan.app.customer.ui.setpwd;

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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.setlogin.SetLoginPasswdActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SetLoginPwdTest extends AppTestBase {

    /**
     * A tap whose server call leaves only after the screen has drawn. The screens act on their progress
     * dialog only once it is visible (its window attached); on a device that comes long before the server
     * answers, but the backend on loopback can answer while Robolectric still builds the dialog.
     */
    public static void clickThenServer(Activity a, int id) {
        // The handler is consulted whenever Schedulers.io() is asked for a scheduler. While the
        // click runs, the io work is handed to a TestScheduler and waits there.
        io.reactivex.schedulers.TestScheduler held = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> held);
        try {
            click(a, id);
        } finally {
            // The handler is cleared in finally, so a failing click cannot leave later code on the
            // held scheduler.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The main looper runs first, so the progress dialog attaches. triggerActions then
        // releases the server calls, and settle processes their answers.
        ShadowLooper.idleMainLooper();
        held.triggerActions();
        settle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each Settings row has the value text as its second child, for example "设置" before a password
     * is set and "已设置" after.
     */
    public static String right(SettingsActivity screen, int id) {
        return ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /**
     * Linear scan of the backend's users by phone; it returns the first match, or null when none
     * matches.
     */
    public static JsonObject user(String phone) {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static <T extends Activity> T next(Class<T> type) {
        // Takes the next started activity from the application, so each start can be taken once.
        // It asserts the activity's class, then builds it from that intent and sets it up.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** Settings → set login password: code to the own phone, password twice → set on the server, Settings shows it set. */
    @Test
    public void setLoginPasswordFromSettings() throws Exception {
        login("13800009101");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(app)).setup().get();
        settle();
        // Before anything is set, the login password row reads "设置".
        assertEquals("设置", right(settings, R.id.login_pwd));
        click(settings, R.id.login_pwd);
        SetLoginPwdActivity code = next(SetLoginPwdActivity.class);
        assertEquals("138****9101", ((TextView) code.findViewById(R.id.setlogin_phone_num_text)).getText().toString());
        click(code, R.id.tv_getConfirm);
        settle();
        // After a code is requested, the button stays disabled.
        assertFalse(code.findViewById(R.id.tv_getConfirm).isEnabled());
        type(code, R.id.et_pwd, backend.lastSmsCode("13800009101"));
        click(code, R.id.btn_confirm);
        settle();
        SetLoginPasswdActivity pwd = next(SetLoginPasswdActivity.class);
        type(pwd, R.id.et_pwd, "abc123");
        type(pwd, R.id.et_pwd_again, "abc124");
        click(pwd, R.id.btn_confirm);
        // On a mismatch, the check happens locally, so the toast is already there without
        // settling.
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_pwd_again, "abc123");
        clickThenServer(pwd, R.id.btn_confirm);
        DialogFragment dialog = (DialogFragment) pwd.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertEquals(1, ((ViewAnimator) dialog.getView().findViewById(R.id.va_page)).getDisplayedChild());
        // The backend stores "1" for the password.
        assertEquals("1", user("13800009101").get("password").getAsString());
        // Two seconds on the main looper let the delayed return run. It updates Settings and
        // starts a fresh one, which next takes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已设置", right(settings, R.id.login_pwd));
        SettingsActivity again = next(SettingsActivity.class);
        settle();
        assertEquals("已设置", right(again, R.id.login_pwd));
        // Setting the login password leaves the pay password row at "设置".
        assertEquals("设置", right(again, R.id.pay_pwd));
    }

    /** The password rule (6-12, letters and digits both), a wrong code, and a password sent without a checked code. */
    @Test
    public void passwordRuleWrongCodeAndUncheckedPhone() throws Exception {
        login("13800009102");
        SetLoginPwdActivity code = Robolectric.buildActivity(SetLoginPwdActivity.class).setup().get();
        smsCode("13800009102");
        type(code, R.id.et_pwd, "000000");
        click(code, R.id.btn_confirm);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        SetLoginPasswdActivity pwd = Robolectric.buildActivity(SetLoginPasswdActivity.class).setup().get();
        // Digits only, letters only, 4 characters and 13 characters each break the 6 to 12
        // letters-and-digits rule and get the same toast.
        for (String p : new String[] {"123456", "abcdef", "ab12", "abc1234567890"}) {
            ShadowToast.reset();
            type(pwd, R.id.et_pwd, p);
            type(pwd, R.id.et_pwd_again, p);
            click(pwd, R.id.btn_confirm);
            assertEquals(p, "请输入6~12位的字母、数字组合", ShadowToast.getTextOfLatestToast());
        }
        type(pwd, R.id.et_pwd, "abc123");
        type(pwd, R.id.et_pwd_again, "abc123");
        // This password passes locally, but no code was checked, so the server refuses. No dialog
        // appears and the password stays unset.
        clickThenServer(pwd, R.id.btn_confirm);
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        assertNull(pwd.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        assertTrue(user("13800009102").get("password") == null || user("13800009102").get("password").isJsonNull());
    }
}
