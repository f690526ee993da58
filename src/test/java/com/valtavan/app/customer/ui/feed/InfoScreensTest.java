/*
 * Robolectric tests of the feedback form and of the About and Agreement screens reached from
 * Settings. Each test logs a user in, builds activities from the intents the app itself starts
 * (taken from the shadow application), taps with click, and checks the views and the backend's
 * stored state. Feedback is checked end to end: the type tab, the text, the email, submitting, the
 * result page and the stored record. The record also carries the logged-in phone, which the form
 * never asks for. A blank submission must leave both the form and the stored list unchanged.
 */
package com.valtavan.app.customer.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.agreement.AgreementActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback, About and Agreement, opened from Settings as a user does. */
public class InfoScreensTest extends AppTestBase {

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void click(android.view.View v) {
        // Idling after the tap runs whatever the tap posted, so the next step reads updated views.
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private FeedActivity feed() {
        // createIntent is the intent the app uses to open feedback. setup() resumes the activity
        // so its views are bound.
        return Robolectric.buildActivity(FeedActivity.class, FeedActivity.createIntent(app)).setup().get();
    }

    @Test
    public void feedbackReachesTheServerAndShowsTheResult() throws IOException {
        login("13800000301");
        FeedActivity screen = feed();
        ViewGroup types = screen.findViewById(R.id.ll_type);
        click(types.getChildAt(0));
        click(types.getChildAt(1)); // only the last tapped type stays selected
        assertFalse(types.getChildAt(0).isSelected());
        ((EditText) screen.findViewById(R.id.et_feed)).setText("地图加载慢");
        ((EditText) screen.findViewById(R.id.et_email)).setText("me@example.com");
        click(screen.findViewById(R.id.btn_submit));
        settle();
        ViewSwitcher result = screen.findViewById(R.id.vs_result);
        // In vs_result, child 1 is the success page and child 0 the form, which the blank-feedback
        // test expects to stay shown.
        assertEquals(1, result.getDisplayedChild());
        JsonArray held = backend.state().getAsJsonArray("feedback");
        // The newest record is the last one in the list, so feedback that other tests stored
        // earlier does not matter.
        JsonObject last = held.get(held.size() - 1).getAsJsonObject();
        // The second type tab is stored under this type string.
        assertEquals("Suggestion", last.get("type").getAsString());
        assertEquals("地图加载慢", last.get("content").getAsString());
        assertEquals("me@example.com", last.get("email").getAsString());
        // The phone never appears on the form; it comes from the logged-in user.
        assertEquals("13800000301", last.get("phone").getAsString());
        click(screen.findViewById(R.id.btn_done));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheFormStays() throws IOException {
        login("13800000302");
        // The count is taken before the screen opens, so the last check proves that nothing was
        // added.
        int before = backend.state().getAsJsonArray("feedback").size();
        FeedActivity screen = feed();
        ((EditText) screen.findViewById(R.id.et_feed)).setText("  ");
        // The content is only spaces, so it counts as empty. A toast asks for content and no
        // request is sent.
        click(screen.findViewById(R.id.btn_submit));
        settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewSwitcher) screen.findViewById(R.id.vs_result)).getDisplayedChild());
        assertEquals(before, backend.state().getAsJsonArray("feedback").size());
    }

    @Test
    public void aboutDialsTheServiceAndAgreementShowsThePage() throws IOException {
        login("13800000303");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(app)).setup().get();
        // About is built from the intent Settings started, so it gets whatever extras Settings
        // passes.
        click(settings.findViewById(R.id.stv_about_us));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("2.1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.stv_service));
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer, so no CALL_PHONE permission is needed here. Home's
        // hotline differs: it uses ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Settings is still resumed after About's intent was taken, so its agreement row can be
        // tapped. The next started intent is then the agreement's.
        click(settings.findViewById(R.id.stv_service_agreement));
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = agreement.findViewById(R.id.web_view);
        // The agreement is loaded as data with a base URL rather than from a link, so the shadow's
        // last loadDataWithBaseURL call holds the HTML and its mime type.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<html>") && page.contains("<h3>"));
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
        // The back button finishes the activity.
        click(agreement.findViewById(R.id.ib_back));
        assertTrue(agreement.isFinishing());
    }
}
