/*
 * Robolectric tests of the demand-publishing form, driven as a user would through pickers and the
 * confirm button. fill builds PublishActivity from a given intent, sets the budget, confirms each
 * picker sheet with its default, types a description, submits, and settles so the backend and the
 * toast can be checked. toast reads back what the screen reported, whether the toast is plain text
 * or a custom view. The first test opens the form from Home and checks the stored demand and
 * Home's page, then shows that a second publish is refused. The second test shows that an empty
 * budget sends nothing. HistoryTest and HomeTest reuse clicksOn, fill and toast.
 */
package com.valtavan.app.customer.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PublishTest extends AppTestBase {

    /** ButterKnife's click debouncing turns clicks back on from a posted task; a test's end drops it. */
    @Before
    public void clicksOn() throws Exception {
        // The field is static, so set takes null as its receiver. setAccessible is called before
        // writing because the field is read through getDeclaredField. Forcing it true lets the
        // first performClick of a test through.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void click(android.view.View view) {
        // Idling first runs any posted task, such as the debouncer's re-enable, so this tap is not
        // swallowed. Work the tap itself posts is left for the caller, which settles afterwards.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The latest toast's text: a plain toast's, or the success toast's tv_message. */
    public static String toast() {
        // A toast with a custom view has no plain text to read, so its tv_message TextView is read
        // instead. When there is no toast, or its view lacks tv_message, ShadowToast's text of the
        // latest toast is returned.
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null && t.getView().findViewById(R.id.tv_message) != null)
            return ((android.widget.TextView) t.getView().findViewById(R.id.tv_message)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Confirms the latest dialog with its preselected value. Its precondition is that the previous
     * click opened a sheet; otherwise an older dialog, or none, is hit.
     */
    private static void confirmSheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_confirm).performClick();
    }

    /** Fills the form as a user does; budget may be empty. */
    public static PublishActivity fill(Intent intent, String budget) {
        // setup() takes the activity through create and resume, so the views exist before they are
        // filled. The budget goes in exactly as typed: the first test passes "3,500" with a comma
        // and expects success.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_fill_in_budget)).setText(budget);
        // Category, check-in date and people each open a sheet. Each sheet must be confirmed
        // before the next row is tapped, because confirmSheet always takes the latest dialog.
        click(publish.findViewById(R.id.tr_fill_in_category));
        confirmSheet();
        click(publish.findViewById(R.id.tr_fill_in_check_in_date));
        confirmSheet();
        click(publish.findViewById(R.id.tr_fill_in_people));
        confirmSheet();
        // Decoration has no confirm step: the first child of the decorations container in its
        // dialog is tapped directly.
        click(publish.findViewById(R.id.tr_fill_in_decoration));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.decorations)).getChildAt(0).performClick();
        ((EditText) publish.findViewById(R.id.et_fill_in_description)).setText("近地铁");
        // settle lets the publish request reach the backend and its toast appear before callers
        // inspect them.
        click(publish.findViewById(R.id.btn_confirm));
        settle();
        return publish;
    }

    @Test
    public void publishFromHomeThenSecondIsRefused() throws Exception {
        login("13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        click(home.findViewById(R.id.btn_find));
        // The find button starts PublishActivity with Home's place on the intent. The same intent
        // is reused for the second fill, so both attempts carry it.
        Intent intent = shadowOf(app).getNextStartedActivity();

        PublishActivity publish = fill(intent, "3,500");
        assertEquals("请等待看房邀请", toast());
        assertTrue(publish.isFinishing());
        // activeDemand answers 0 when the user has no active demand (the budget test expects 0
        // after a refused form), so a nonzero id proves a demand was stored.
        int id = backend.activeDemand("13800000002");
        assertNotEquals(0, id);

        assertTrue(backend.state().toString().contains("三里屯太古里"));
        // the place Home put on the form: the location client's fix (amap.location's default)
        com.google.gson.JsonObject demand = backend.state().getAsJsonArray("demands").get(0).getAsJsonObject().getAsJsonObject("demand");
        assertEquals(39.9335, demand.get("latitude").getAsDouble(), 1e-6);
        assertEquals(116.4540, demand.get("longitude").getAsDouble(), 1e-6);
        // Home shows child 1 of va_page once its user has an active demand.
        assertEquals(1, ((ViewAnimator) home.findViewById(R.id.va_page)).getDisplayedChild());

        // A second, complete form from the same user gets the refusal toast, and the backend keeps
        // the first id.
        fill(intent, "4000");
        assertEquals("已有需求发布中", toast());
        assertEquals(id, backend.activeDemand("13800000002"));
    }

    @Test
    public void missingBudgetIsAsked() throws Exception {
        login("13800000003");
        // Opened without Home's extras. The empty budget is caught before any request, so no
        // demand exists and the form stays open.
        PublishActivity publish = fill(new Intent(app, PublishActivity.class), "");
        assertEquals("输入预算", toast());
        assertEquals(0, backend.activeDemand("13800000003"));
        assertTrue(!publish.isFinishing());
    }
}
