/*
 * Walks the sign-in screens against AppTestBase's test backend: quick SMS login, registration,
 * password login, forgotten password, SignActivity and SignDialog. Tests type into EditTexts and
 * click, calling settle after each action that reaches the backend. Each next screen is built from
 * the activity start the shadow application recorded. Results are checked three ways: toasts, the
 * session held by dataManager, and the backend's own user records read through user. The @Before
 * hook stores first_run as false before any activity is built.
 */
package com.valtavan.app.customer.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

    @Before
    public void notFirstRun() {
        // apply writes the preference before any test builds an activity; StartTest shows that
        // with first_run unset the app takes the intro path instead of going to Home.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_run", false).apply();
    }

    /**
     * Sets the text directly, without key events; any TextWatcher on the field still fires on the
     * change.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view as a user finds it: on screen, with room to tap or type in. */
    static android.view.View shown(android.app.Activity a, int id) {
        android.view.View v = a.findViewById(id);
        // Fails with the view's resource entry name as the message when the view is not shown or
        // has zero width, so a tap or text on an invisible or unlaid field cannot pass unnoticed.
        assertTrue(a.getResources().getResourceEntryName(id), v.isShown() && v.getWidth() > 0);
        return v;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans the backend's users array for a matching phone string. Returns null when none matches,
     * which the bad-phone test relies on to show that no account was made. Every element needs a
     * phone field, or get returns null and getAsString throws.
     */
    JsonObject user(String phone) {
        for (com.google.gson.JsonElement e : backend.state().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Home (logged out) → quick login: phone, get code (countdown), code, log in → Home shows the user. */
    @Test
    public void quickLoginFromHomeStoresSessionAndShowsUser() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.get().findViewById(R.id.ib_menu).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        QuickLoginActivity ql = Robolectric.buildActivity(QuickLoginActivity.class, next).setup().get();
        // Typed with spaces, yet the backend is queried below as 13800001001, so the screen must
        // send the phone without them.
        type(ql, R.id.et_phone, "138 0000 1001");
        ql.findViewById(R.id.tv_count_down).performClick();
        settle();
        // While the countdown runs the button is disabled and its text ends in 秒.
        assertFalse(ql.findViewById(R.id.tv_count_down).isEnabled());
        assertTrue(text(ql, R.id.tv_count_down).endsWith("秒"));
        type(ql, R.id.et_verification_code, backend.lastSmsCode("13800001001"));
        // The socket count is taken before the login so the check after it proves a new one
        // appeared.
        int before = sockets();
        ql.findViewById(R.id.btn_sign).performClick();
        settle();
        assertTrue(ql.isFinishing());
        assertEquals(user("13800001001").get("token").getAsString(), dataManager().getAccessToken());
        assertEquals("13800001001", dataManager().getCurrentUser().getPhone());
        // The Home built earlier, still alive, shows the backend's display name for the new user,
        // so the login reached it without Home being rebuilt.
        assertEquals("用户1001", text(home.get(), R.id.tv_username));
        // settleUntil keeps running until the count rises, since one settle may not be enough for
        // the socket to come up.
        settleUntil(() -> sockets() > before);
        assertTrue(sockets() > before); // Home's WebSocket sent "login"
    }

    /** The SMS service refuses an empty or malformed phone: its message, no countdown, no code. */
    @Test
    public void codeForBadPhoneShowsMessageAndNoCountdown() {
        QuickLoginActivity ql = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // An empty phone and a seven-digit one get the same message, and each time the countdown
        // button stays enabled, so no countdown started.
        for (String phone : new String[] {"", "1380000"}) {
            type(ql, R.id.et_phone, phone);
            ql.findViewById(R.id.tv_count_down).performClick();
            settle();
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
            assertTrue(ql.findViewById(R.id.tv_count_down).isEnabled());
        }
        type(ql, R.id.et_phone, "13800001009");
        // No code was ever requested for this phone, so the backend answers that the code has
        // expired, and user finds no record for it afterwards.
        type(ql, R.id.et_verification_code, "1234");
        ql.findViewById(R.id.btn_sign).performClick();
        settle();
        assertEquals("验证码已失效，请重新获取", ShadowToast.getTextOfLatestToast());
        assertNull(user("13800001009"));
    }

    /** Home → quick login → register (code, then password) → logged in. */
    @Test
    public void registerFromQuickLogin() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.get().findViewById(R.id.ib_menu).performClick();
        QuickLoginActivity ql = Robolectric.buildActivity(QuickLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ql.findViewById(R.id.tv_register).performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        type(reg, R.id.et_phone, "13800001002");
        reg.findViewById(R.id.tv_count_down).performClick();
        settle();
        type(reg, R.id.et_verification_code, backend.lastSmsCode("13800001002"));
        reg.findViewById(R.id.btn_sign).performClick();
        settle();
        // The first sign attempt is refused until the agreement box is ticked.
        assertEquals("阅读并同意《示例服务协议》", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.cb_service_agreement).performClick();
        reg.findViewById(R.id.btn_sign).performClick();
        settle();
        // Child 1 of vs_step is the password step, reached only after the code and the agreement
        // are accepted.
        assertEquals(1, ((android.widget.ViewSwitcher) reg.findViewById(R.id.vs_step)).getDisplayedChild());
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd_again, "abc124");
        reg.findViewById(R.id.btn_confirm).performClick();
        settle();
        // abc123 against abc124 is refused on the screen with the mismatch toast; the second
        // confirm uses matching text.
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_pwd_again, "abc123");
        reg.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertTrue(reg.isFinishing());
        assertEquals("13800001002", dataManager().getCurrentUser().getPhone());
        // The check reads the backend's password field, which holds "1" for this user here, not
        // the typed text.
        assertEquals("1", user("13800001002").get("password").getAsString());

    }

    /** Home (logged out) → quick login → password login: a wrong password shows the server's message, the right one logs in. */
    @Test
    public void passwordLoginFromQuickLogin() throws Exception {
        // Registers the account straight through dataManager, blocking on the first emission, with
        // the MD5 of abc123 and a code from smsCode, so the screens below start from an existing
        // account.
        dataManager().registerPostInfo("86", "13800001007", smsCode("13800001007"), com.valtavan.app.customer.utils.AppUtils.md5("abc123")).blockingFirst();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.get().findViewById(R.id.ib_menu).performClick();
        QuickLoginActivity ql = Robolectric.buildActivity(QuickLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ql.findViewById(R.id.tv_password_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        type(login, R.id.et_phone, "13800001007");
        type(login, R.id.et_pwd, "abc999");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password leaves no token stored.
        assertNull(dataManager().getAccessToken());
        type(login, R.id.et_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue(login.isFinishing());
        assertEquals(user("13800001007").get("token").getAsString(), dataManager().getAccessToken());
        assertEquals("用户1007", text(home.get(), R.id.tv_username));
    }

    /** The password rule of the login and register screens: 6-12 letters and digits, both kinds. */
    @Test
    public void passwordRuleRefusesBeforeCalling() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800001003");
        // 123456 has no letters, abcdef no digits, ab12 is four characters, abc1234567890 is
        // thirteen, and abc 123 holds a space; each must get the rule's toast.
        for (String pwd : new String[] {"123456", "abcdef", "ab12", "abc1234567890", "abc 123"}) {
            // Reset each round so a toast left from the previous case cannot satisfy the assert.
            ShadowToast.reset();
            type(login, R.id.et_pwd, pwd);
            login.findViewById(R.id.btn_login).performClick();
            settle();
            // pwd is the assert's message, so a failure names the case that let through.
            assertEquals(pwd, "6~12位的字母、数字组合", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Login → forgot password: code, new password (twice) → back at login, which then takes it. */
    @Test
    public void forgotPasswordResetsAndReturnsToLogin() throws Exception {
        login("13800001004");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        ForgotPasswordActivity fp = Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        type(fp, R.id.et_phone, "13800001004");
        fp.findViewById(R.id.tv_count_down).performClick();
        settle();
        // 000000 is not the code sent, so the step is refused before the real code is typed.
        type(fp, R.id.et_verification_code, "000000");
        fp.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(fp, R.id.et_verification_code, backend.lastSmsCode("13800001004"));
        fp.findViewById(R.id.btn_next).performClick();
        settle();
        type(fp, R.id.et_pwd, "new123");
        type(fp, R.id.et_pwd_again, "new123");
        fp.findViewById(R.id.btn_confirm).performClick();
        settle();
        // This toast carries its own view, so its text is read from tv_message rather than through
        // getTextOfLatestToast.
        assertEquals("密码已重置", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(fp.isFinishing());
        // The LoginActivity built before the reset is used again and accepts new123.
        type(login, R.id.et_phone, "13800001004");
        type(login, R.id.et_pwd, "new123");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue(login.isFinishing());
    }

    /** A screen that hosts SignDialog and takes its token. */
    public static class Host extends LoginActivity implements SignDialog.LoginListener {
        /**
         * Null until SignDialog reports a sign-in through onSignedIn.
         */
        String token;

        @Override
        public void onSignedIn(String token) {
            this.token = token;
        }
    }

    /** The other-version screens: SignActivity by its intent from a live Home, and SignDialog shown by a host. */
    @Test
    public void signActivityAndSignDialogSignInBySms() {
        // Their phone fields format as the user types, in the phone's country (here China: "138 0000 1005").
        java.util.Locale.setDefault(java.util.Locale.CHINA);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // SignActivity is built from its own createIntent with the live Home as context, then
        // settled before its fields are checked.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, SignActivity.createIntent(home.get())).setup().get();
        settle();
        ((EditText) shown(sign, R.id.et_phone)).setText("13800001005");
        shown(sign, R.id.tv_count_down).performClick();
        settle();
        assertTrue(text(sign, R.id.tv_count_down).endsWith("秒"));
        ((EditText) shown(sign, R.id.et_verification_code)).setText("000000");
        shown(sign, R.id.btn_sign).performClick();
        settle();
        // A wrong code is refused with a toast while the screen stays open; only the code from
        // lastSmsCode finishes it.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(sign, R.id.et_verification_code)).setText(backend.lastSmsCode("13800001005"));
        shown(sign, R.id.btn_sign).performClick();
        settle();
        assertTrue(sign.isFinishing());
        assertEquals(user("13800001005").get("token").getAsString(), dataManager().getAccessToken());
        assertEquals("用户1005", text(home.get(), R.id.tv_username));

        // Host extends LoginActivity, so it has a support FragmentManager for the dialog, and
        // implements the listener that receives the token.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignDialog dialog = SignDialog.newInstance();
        dialog.showDialog(host.getSupportFragmentManager());
        settle();
        android.view.View v = dialog.getView();
        ((EditText) v.findViewById(R.id.et_phone)).setText("13800001006");
        // btn_next requests the code and switches vs_step to child 1, the code step.
        v.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(1, ((android.widget.ViewSwitcher) v.findViewById(R.id.vs_step)).getDisplayedChild());
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(backend.lastSmsCode("13800001006"));
        v.findViewById(R.id.btn_sign).performClick();
        settle();
        // On success the dialog removes itself, and the host has been handed the backend's token
        // for the user.
        assertFalse(dialog.isAdded());
        assertEquals(user("13800001006").get("token").getAsString(), host.token);
    }
}
