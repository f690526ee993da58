/*
 * Runs screens that no other test reaches by hosting them in a MainActivity started from an
 * explicit intent. Fragments are added into the activity's content frame and committed at once, so
 * their views exist as soon as add returns. clickOpens taps a view and reads the class of the next
 * started activity. Each call removes that intent, so MyFragment's rows can be checked one after
 * another. The second test checks that SearchFragment stops listening on EventBus once it is
 * removed. It also checks that ContactServiceDialog shows its title and buttons and is gone after
 * cancel.
 */
package com.valtavan.app.customer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.easydialog.contactservice.ContactServiceDialog;
import com.valtavan.app.customer.ui.feed.FeedActivity;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.home.my.MyFragment;
import com.valtavan.app.customer.ui.home.search.SearchFragment;
import com.valtavan.app.customer.ui.profile.ProfileActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens nothing starts: ui.main.MainActivity started by intent, hosting the fragments and the dialog. */
public class OtherScreensTest extends AppTestBase {

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void click(android.view.View v) {
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private MainActivity host() {
        // The explicit intent names MainActivity itself, with no extras.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private static <F extends Fragment> F add(MainActivity host, F fragment) {
        // commitNow runs the transaction at once, so the fragment's getView is non-null when add
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String clickOpens(Fragment f, int id) {
        click(f.getView().findViewById(id));
        // Throws if the tap started nothing, since getNextStartedActivity then gives null.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myFragmentShowsTheUserAndOpensItsRows() throws IOException {
        login("13800000401");
        MyFragment my = add(host(), new MyFragment());
        // The expected name is "用户" followed by the phone number's last four digits.
        assertEquals("用户0401", ((TextView) my.getView().findViewById(R.id.tv_username)).getText().toString());
        assertEquals(ProfileActivity.class.getName(), clickOpens(my, R.id.ll_profile));
        assertEquals(SettingsActivity.class.getName(), clickOpens(my, R.id.tv_settings));
        assertEquals(AboutActivity.class.getName(), clickOpens(my, R.id.tv_about_us));
        assertEquals(FeedActivity.class.getName(), clickOpens(my, R.id.tv_feed));
    }

    @Test
    public void searchFragmentAndContactDialogHostedByMainActivity() throws IOException {
        login("13800000402");
        MainActivity host = host();
        SearchFragment search = add(host, new SearchFragment());
        assertNotNull(search.getView().findViewById(R.id.tv_city));
        // The event is posted while the fragment is still registered.
        EventBus.getDefault().post(new HomeActivity.LoginEvent());
        host.getSupportFragmentManager().beginTransaction().remove(search).commitNow();
        // Removing the fragment must also unregister it, so it gets no events after it leaves.
        assertFalse(EventBus.getDefault().isRegistered(search));

        ContactServiceDialog dialog = new ContactServiceDialog();
        dialog.show(host.getSupportFragmentManager());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the dialog's window attaches

        assertEquals("联系客服", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("拨打电话", ((TextView) dialog.getView().findViewById(R.id.tv_confirm)).getText().toString());
        click(dialog.getView().findViewById(R.id.tv_cancel));
        // Runs the dismissal's pending transaction so that isAdded reflects the cancel.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
