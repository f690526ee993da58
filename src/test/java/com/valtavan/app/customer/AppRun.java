/*
 * Walks the app from its launch intent through at most three screens under Robolectric. Each
 * screen is built and set up, settled, and its visible views printed. If the screen has a Start
 * button, the pager is paged forward until it shows, then it is tapped. The next started intent
 * drives the loop, which ends early when nothing new is started.
 */
package com.valtavan.app.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher, with the backend replacement running, and prints what the
 * first screens show: mvn -B test -Dtest=AppRun
 */
public class AppRun extends AppTestBase {

    @Test
    public void run() {
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int i = 0; i < 3 && next != null; i++) {
            // setup() takes the screen through create, start and resume, and makes it visible.
            Activity screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            settle();
            print(screen);
            // A screen with btn_start must also have R.id.pager, or the paging loop dereferences
            // null.
            ViewPager pager = screen.findViewById(R.id.pager);
            View start = screen.findViewById(R.id.btn_start);
            // the intro shows its Start button on the last page only: page there first, as a user does
            while (start != null && !start.isShown() && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            if (start != null && start.isShown()) start.performClick();
            // getNextStartedActivity consumes the intent; null ends the loop.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            // The intent must name an explicit component; the launch intent does.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), screen.getResources());
    }

    private static void print(View view, Resources res) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) return;
        // The length plus the id is positive if the view has text or an id, since NO_ID is -1. For
        // example, "Hello" with no id gives 5 - 1 = 4 and is printed with a blank id.
        if (view instanceof TextView && ((TextView) view).getText().length() + view.getId() > 0) {
            String id = view.getId() > 0 ? res.getResourceEntryName(view.getId()) : "";
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (view.getId() > 0 && !(view instanceof ViewGroup)) {
            System.out.println("  " + view.getClass().getSimpleName() + " " + res.getResourceEntryName(view.getId()));
        }
        // Groups are always descended into, whether or not the group itself printed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), res);
        }
    }
}
