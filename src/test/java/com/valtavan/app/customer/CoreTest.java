/*
 * Checks three paths against the Backend. A password login on LoginActivity for an unregistered
 * phone shows the backend's message as a toast. getPersonalInfo succeeds only while an access
 * token is set. PrefsHelper keeps user and token across instances until they are set to null.
 */
package com.valtavan.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.Gson;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.data.prefs.PrefsHelper;
import com.valtavan.app.customer.ui.sign.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CoreTest extends AppTestBase {

    @Test
    public void injectedPresenterReachesTheBackendAndShowsItsAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        // settle() then lets the login call answer and runs the toast it posts.
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessTokenGoesOnMarkedRequestsOnly() throws Exception {
        User user = login("13800000002");
        // The same user id gives 200 with the token and 400 once it is cleared, so only the token
        // differs between the two calls.
        assertEquals(200, dataManager().getPersonalInfo(user.getUserId()).blockingFirst().getCode());
        dataManager().setAccessToken(null);
        assertEquals(400, dataManager().getPersonalInfo(user.getUserId()).blockingFirst().getCode());
    }

    @Test
    public void prefsKeepUserAndTokenUntilCleared() {
        // A second helper on the same preferences name must read what the first wrote, and
        // clearing through it must show through the first.
        PrefsHelper prefs = new PrefsHelper(app, "test_pref", new Gson());
        // The JSON uses the user_id key, so User's Gson mapping has to accept it.
        User user = new Gson().fromJson("{\"user_id\":\"7\",\"phone\":\"13800000003\"}", User.class);
        prefs.setCurrentUser(user);
        prefs.setAccessToken("t1");
        PrefsHelper again = new PrefsHelper(app, "test_pref", new Gson());
        assertEquals("13800000003", again.getCurrentUser().getPhone());
        assertEquals("t1", again.getAccessToken());
        again.setCurrentUser(null);
        again.setAccessToken(null);
        assertNull(prefs.getCurrentUser());
        assertNull(prefs.getAccessToken());
    }
}
