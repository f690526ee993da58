/*
 * Checks what SplashActivity does with the first_run preference. Left unset, it starts
 * IntroActivity, whose three pages end in a start button that stores first_run as false and opens
 * Home. Set to false beforehand, Splash goes straight to Home. Each next screen is built from the
 * intent the shadow application recorded.
 */
package com.valtavan.app.customer.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.intro.IntroActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunPagesThroughIntroToHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page, index 2 of the three, before tapping start.
        pager.setCurrentItem(2);
        intro.findViewById(R.id.btn_start).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // getBoolean defaults to true here, so reading false proves the intro wrote the key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_run", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Runs pending main-looper work before the map view is checked as shown.
        ShadowLooper.idleMainLooper();
        assertTrue(home.findViewById(R.id.map_view).isShown());
        // With no one signed in, the menu button opens quick login.
        home.findViewById(R.id.ib_menu).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightHome() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_run", false).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
