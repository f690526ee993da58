/*
 * Drives the change-phone flow, opened from Settings, against the Backend, and checks both the
 * screens and the backend's user list. The success test expects the result page, the phone swapped
 * on the server, the token cleared and Home's ACTION_CHANGED intent leading to QuickLoginActivity.
 * The refusal test expects local checks to stop before any code is sent, and server refusals to
 * leave the result page on its first child with the old user kept.
 */
package com.valtavan.app.customer.ui.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ChangePhoneTest extends AppTestBase {

    /** The phone fields format as the user types, in the phone's country (China: "138 0000 9001"). */
    @org.junit.Before
    public void chinaLocale() {
        java.util.Locale.setDefault(java.util.Locale.CHINA);
    }

    /**
     * setText runs the field's text watchers, so any formatting applies as it would for typing.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static JsonObject user(String phone) {
        // A linear scan of the backend's users. It returns null when no user has exactly this
        // phone string.
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private ChangePhoneActivity openFromSettings() {
        // Settings is settled so its background loads answer before the row is tapped.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(app)).setup().get();
        settle();
        click(settings, R.id.stv_change_phone);
        // The intent the tap started is built into the screen, as the system would start it.
        return Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Home → Settings → change phone: old, new, code → changed on the server, logged out, done → Home → quick login. */
    @Test
    public void changePhoneLogsOutAndReturnsHome() throws Exception {
        // The first-run flag is cleared before Home is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_run", false).apply();
        // Signed in before Home starts, so Home comes up with a session.
        login("13800009001");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        ChangePhoneActivity cp = openFromSettings();
        type(cp, R.id.et_old_phone, "13800009001");
        type(cp, R.id.et_new_phone, "13800009002");
        click(cp, R.id.tv_count_down);
        settle();
        // After the code request the counter is disabled, and its text ends in the seconds suffix,
        // meaning the countdown is running.
        assertFalse(cp.findViewById(R.id.tv_count_down).isEnabled());
        assertTrue(((TextView) cp.findViewById(R.id.tv_count_down)).getText().toString().endsWith("秒"));
        // The code is read from the new phone's record, so the code went to the new number.
        type(cp, R.id.et_verification_code, backend.lastSmsCode("13800009002"));
        click(cp, R.id.btn_confirm);
        settle();
        // Child 1 of vs_result is the result page.
        assertEquals(1, ((ViewSwitcher) cp.findViewById(R.id.vs_result)).getDisplayedChild());
        assertNull(user("13800009001"));
        assertTrue(user("13800009002") != null);
        assertNull(dataManager().getAccessToken());
        click(cp, R.id.btn_done);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("com.valtavan.app.customer.ACTION_CHANGED", done.getAction());
        // Delivered to the Home already built rather than to a new one; Home then starts
        // QuickLoginActivity.
        home.newIntent(done);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The code's checks: new = current, old ≠ current refuse without a code; the server refuses a taken phone and a wrong code. */
    @Test
    public void checksAndServerRefusals() throws Exception {
        login("13800009004"); // the new phone's owner
        // The later login leaves the session with 13800009003.
        login("13800009003");
        ChangePhoneActivity cp = openFromSettings();
        type(cp, R.id.et_old_phone, "13800009003");
        type(cp, R.id.et_new_phone, "13800009003");
        click(cp, R.id.tv_count_down);
        settle();
        assertEquals("新手机号码与原手机号码相同", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.et_old_phone, "13800009099");
        type(cp, R.id.et_new_phone, "13800009005");
        click(cp, R.id.tv_count_down);
        settle();
        assertEquals("不正确的原手机号码", ShadowToast.getTextOfLatestToast());
        // No code is on record for the new phone, so the wrong old phone was refused before any
        // request.
        assertNull(backend.lastSmsCode("13800009005"));
        assertTrue(cp.findViewById(R.id.tv_count_down).isEnabled());

        type(cp, R.id.et_old_phone, "13800009003");
        type(cp, R.id.et_new_phone, "13800009004");
        // A valid code for the taken phone, so only the taken-phone check can refuse.
        type(cp, R.id.et_verification_code, smsCode("13800009004"));
        click(cp, R.id.btn_confirm);
        settle();
        assertEquals("该手机号已被注册", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.et_new_phone, "13800009005");
        smsCode("13800009005");
        // A real code exists for 13800009005, but "000000" is typed, so only the code check can
        // refuse.
        type(cp, R.id.et_verification_code, "000000");
        click(cp, R.id.btn_confirm);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Still on the form, and the old user is unchanged on the server.
        assertEquals(0, ((ViewSwitcher) cp.findViewById(R.id.vs_result)).getDisplayedChild());
        assertTrue(user("13800009003") != null);
    }
}
