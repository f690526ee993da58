/*
 * Checks both ways a session ends: the user signing out from Settings, and the backend forcing a
 * logout. The first part carries Settings' result back into Home by hand with receiveResult, then
 * waits for Home to close its socket. The second logs the same phone in again on a fresh Home and
 * has the backend push a logout message. The dialog helper waits for a tagged DialogFragment,
 * since these dialogs appear only after asynchronous work.
 */
package com.valtavan.app.customer.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SignOutTest extends AppTestBase {

    /**
     * Waits with settleUntil until the fragment manager holds a fragment with this tag, then casts
     * it; a fragment of another type under that tag throws ClassCastException.
     */
    static DialogFragment dialog(android.support.v4.app.FragmentActivity a, String tag) {
        settleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) f;
    }

    /** Settings → sign out → confirm: session cleared, Home told; then the server's logout message on a new login. */
    @Test
    public void signOutFromSettingsAndByServerMessage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_run", false).apply();
        login("13800002001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test waits for at least one socket before opening Settings, so the later drop to
        // zero is caused by the sign-out.
        settleUntil(() -> sockets() > 0); // signed in: the socket has logged in
        home.findViewById(R.id.btn_settings).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Home starts Settings for a result with request code 234; the same intent is used both to
        // build Settings and to deliver its result back.
        assertEquals(234, started.requestCode);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        settle();
        settings.findViewById(R.id.tv_sign_out).performClick();
        DialogFragment confirm = dialog(settings, "ConfirmDialog");
        assertEquals("确定退出登录？", ((TextView) confirm.getView().findViewById(R.id.tv_hint)).getText().toString());
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(settings.isFinishing());
        assertNull(dataManager().getAccessToken());
        assertNull(dataManager().getCurrentUser());
        // Settings reports the sign-out as RESULT_OK with a sign_out extra set to true, which is
        // what Home is handed next.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("sign_out", false));
        // The two activities were built separately, so the result reaches Home only by hand
        // through receiveResult with the original intent.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        // Home closes its socket in response, so the count falls to 0.
        settleUntil(() -> sockets() == 0); // signed out: the socket is closed
        assertEquals(0, sockets());

        login("13800002001");
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settleUntil(() -> sockets() > 0);
        assertTrue(sockets() > 0);
        backend.forceLogout("13800002001", "您已被强制下线");
        DialogFragment out = dialog(again, "LoggedOutDialog");
        assertEquals("您已被强制下线", ((TextView) out.getView().findViewById(R.id.tv_title)).getText().toString());
        // The token is already cleared before the dialog is confirmed.
        assertNull(dataManager().getAccessToken());
        out.getView().findViewById(R.id.tv_confirm).performClick();
        settle();
        // Confirming may start other activities first, so the loop drains the queue up to
        // QuickLoginActivity; if none comes, next ends null and the last assert throws
        // NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !QuickLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
