/*
 * Base for Robolectric tests that run MvpApp against a Backend started once per class. Before any
 * application exists, the class setup starts the backend and sets server.host. Each test then
 * grants the start-up permissions and registers a lifecycle tracker. After each test, the main
 * looper is drained, open screens are torn down in reverse, the session is logged out and the
 * socket is waited out, so nothing carries into the next test. Helpers fetch SMS codes, sign in
 * through DataManager and pump the main looper while background calls answer.
 */
package com.valtavan.app.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.provider.Settings;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.home.AuthState;
import com.valtavan.app.customer.ui.home.WebSocketKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;

/**
 * Runs the app (MvpApp) against the backend replacement: the backend starts before the app is
 * created, server.host points the app at it, and the permissions the app asks for at start are
 * granted as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one backend serves every test of the class and outlives each test's application.
     */
    protected static Backend backend;

    /**
     * Set anew before each test, since Robolectric creates a new application per test.
     */
    protected MvpApp app;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new Backend().start();
        // Set in @BeforeClass, ahead of the application Robolectric creates for each test.
        System.setProperty("server.host", backend.host());
    }

    @AfterClass
    public static void stopBackend() throws IOException {
        backend.shutdown();
    }

    @Before
    public void grantPermissions() {
        app = (MvpApp) RuntimeEnvironment.getApplication();
        // Registered on each new application, so only this test's screens are tracked.
        app.registerActivityLifecycleCallbacks(screens);
        // Granted at the shadow level, so the app's start-up permission checks pass without a
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // A device has a notification sound; Robolectric's media player plays only what it is told of.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Runs what the test left posted to the main thread before Robolectric drops it: ButterKnife takes
     * one tap per frame and re-enables taps (a static flag) by a post, which would otherwise be lost.
     */
    @After
    public void runPostedWork() {
        ShadowLooper.idleMainLooper();
        // A signed-in app's socket logs in once connected; a logout before that would leave it to the next test.
        if (signedIn()) {
            // Up to about 20 s for the socket to appear, so that the logout below closes it
            // instead of leaving it to the next test.
            settleUntil(() -> sockets() > 0);
        }
        // Screens close before the logout so none of them reacts to the state change.
        screens.closeAll();
        // Closes this app's socket, as a logout does, and waits until the backend has let it go;
        // the message stream is static and outlives the app.
        dataManager().setAuthState(AuthState.LOGGED_OUT);
        // Waits for the backend's count to return to zero before the next test can open its own
        // socket.
        settleUntil(() -> sockets() == 0);
        // Reset last, once the socket is gone, so nothing arrives on the static stream after it is
        // cleared.
        WebSocketKt.resetBehaviorProcessor();
    }

    /** The sockets the backend counts as logged in. */
    protected static int sockets() {
        // Reads the backend's state JSON; this throws if it has no "sockets" member.
        return backend.state().get("sockets").getAsInt();
    }

    /** Whether the app holds a session the backend still takes. */
    private boolean signedIn() {
        String token = dataManager().getAccessToken();
        // A plain substring match for "token":"<token>" in the serialized state. A null token
        // returns false without asking the backend.
        return token != null && backend.state().toString().contains("\"token\":\"" + token + "\"");
    }

    private final Screens screens = new Screens();

    /**
     * The screens a test started and left open, with how far each is up (1 created or stopped, 2
     * started or paused, 3 resumed). A Home left open would take the next test's socket messages
     * and login events, so each is closed after the test, as leaving it does.
     */
    private static class Screens implements Application.ActivityLifecycleCallbacks {
        /**
         * LinkedHashMap keeps opening order, and updating an existing key keeps its position, so
         * closeAll can close the latest screen first.
         */
        private final Map<Activity, Integer> open = new LinkedHashMap<>();

        void closeAll() {
            // Copied because the destroy callbacks remove entries while the loop runs.
            List<Activity> left = new ArrayList<>(open.keySet());
            Collections.reverse(left);
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            for (Activity a : left) {
                // The callbacks update the map between these lines. A resumed screen reads 3 and
                // is paused; the map then reads 2, so it is stopped; then it is destroyed and
                // removed.
                if (open.get(a) == 3) instrumentation.callActivityOnPause(a);
                if (open.get(a) == 2) instrumentation.callActivityOnStop(a);
                instrumentation.callActivityOnDestroy(a);
            }
        }

        @Override public void onActivityCreated(Activity a, Bundle state) { open.put(a, 1); }
        @Override public void onActivityStarted(Activity a) { open.put(a, 2); }
        @Override public void onActivityResumed(Activity a) { open.put(a, 3); }
        @Override public void onActivityPaused(Activity a) { open.put(a, 2); }
        @Override public void onActivityStopped(Activity a) { open.put(a, 1); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
    }

    protected DataManager dataManager() {
        return app.getAppComponent().getDataManager();
    }

    /** Asks the backend for an SMS code as the SMSSDK stand-in does, and returns it. */
    protected static String smsCode(String phone) throws IOException {
        // The response is closed unread; only the backend's record of the code is needed, and it
        // is read next.
        new OkHttpClient().newCall(new Request.Builder().url("http://" + backend.host() + "/sms/code")
                .post(new FormBody.Builder().add("zone", "86").add("phone", phone).add("template", "7828468").build())
                .build()).execute().close();
        return backend.lastSmsCode(phone);
    }

    /** Signs in by SMS code (consumer/user/verify) and keeps the session as BasePresenter.onLogin does. */
    protected User login(String phone) throws IOException {
        // blockingFirst blocks this thread on the network call; a null getData would fail on the
        // next line.
        User user = dataManager().verifyUser("86", phone, smsCode(phone)).blockingFirst().getData();
        dataManager().setAccessToken(user.getAccessToken());
        dataManager().setCurrentUser(user);
        // Set last, once token and user are stored, so anything observing the auth state finds
        // both in place.
        dataManager().setAuthState(AuthState.LOGGED_IN);
        return user;
    }

    /** Lets the background calls answer and runs what they post to the main thread. */
    protected static void settle() {
        // 50 rounds of drain and 20 ms sleep, about 1 s of wall time, then a final drain for work
        // posted during the last sleep.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps pumping.
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the condition holds, for what comes over the socket (at most about 20 s). */
    protected static void settleUntil(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each round of about 1 s, so a condition that already
        // holds returns at once. After 20 rounds it returns without failing, and callers assert on
        // their own.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }
}
