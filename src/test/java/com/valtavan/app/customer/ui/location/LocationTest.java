/*
 * Drives LocationActivity, the place picker, from its two callers and checks that each caller gets
 * the picked place back. From Publish, the test loads nearby places, runs a keyword search, clears
 * it to get the same nearby list back, then picks a row. The row's title must come back into
 * Publish's location field. From Home, the map's centre pin opens the picker for "北京市", and the
 * picked place renames the pin. searched bridges the real-time search answer and the list's
 * delayed refresh, then lays the list out so that its view holders exist.
 */
package com.valtavan.app.customer.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.detail.PublishTest;
import com.valtavan.app.customer.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

public class LocationTest extends AppTestBase {

    @Before
    public void clicksOn() throws Exception {
        // clicksOn is an instance method, so a fresh PublishTest is made just to re-enable
        // ButterKnife's clicks.
        new PublishTest().clicksOn();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_poi)).getText().toString();
    }

    /** Lets the search answer and the list's 200 ms refresh run, and lays the rows out. */
    private static void searched(RecyclerView list) throws InterruptedException {
        // The search answers in real time off the main thread, so a real 700 ms sleep comes first.
        // The 300 ms of looper time then covers the 200 ms refresh.
        Thread.sleep(700);
        settle();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // measure(0, 0) passes unspecified specs; the 320×2000 layout then creates view holders,
        // without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
    }

    @Test
    public void pickFromNearbyAndKeywordReturnsToHomeAndPublish() throws Exception {
        login("13800000041");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        // from Publish: nearby places, a keyword search, clearing it brings the nearby list back, the pick is the place
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_find).performClick();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        publish.findViewById(R.id.tv_fill_in_location).performClick();
        ShadowActivity.IntentForResult started = shadowOf(publish).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        RecyclerView list = location.findViewById(R.id.rv_poi);
        searched(list);
        // Kept so that it can be compared with the list shown after the keyword is cleared.
        int nearby = list.getAdapter().getItemCount();
        EditText keyword = location.findViewById(R.id.et_keyword);
        // a keyword cleared before its search answers shows the nearby list again at once
        keyword.setText("三里屯");
        keyword.setText("");
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        keyword.setText("三里屯SOHO");
        searched(list);
        keyword.setText("");
        searched(list);
        assertTrue(nearby > 0);
        assertEquals(nearby, list.getAdapter().getItemCount());
        String picked = title(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_poi).performClick();
        // Hands the picker's result intent to Publish's onActivityResult, as the framework would
        // when the picker closes.
        shadowOf(publish).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals(picked, ((TextView) publish.findViewById(R.id.tv_fill_in_location)).getText().toString());

        // the centre pin on Home opens the picker; a keyword search, the pick moves the pin
        MapView map = home.findViewById(R.id.map_view);
        TextView pin = map.findViewById(R.id.tv_location);
        pin.performClick();
        started = shadowOf(home).getNextStartedActivityForResult();
        // The pin passes the current city to the picker.
        assertEquals("北京市", started.intent.getStringExtra("city"));

        location = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        list = location.findViewById(R.id.rv_poi);
        searched(list);
        // nearby lodgings and housing estates
        assertTrue(list.getAdapter().getItemCount() > 0);
        ((EditText) location.findViewById(R.id.et_keyword)).setText("天安门");
        searched(list);
        assertEquals("天安门", title(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_poi).performClick();
        assertTrue(location.isFinishing());
        // Here the picker's own result code is forwarded, not a fixed RESULT_OK, so it must have
        // set a result before finishing.
        shadowOf(home).receiveResult(started.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        settle();
        assertEquals("天安门", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());
    }
}
