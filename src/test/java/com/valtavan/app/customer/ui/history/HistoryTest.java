/*
 * Robolectric test of the path from My demands to a finished demand's map and its history. It
 * publishes a demand through PublishTest.fill, has the backend send two invitations with agent
 * coordinates, and ends the demand through the data manager. It then opens the order list, the
 * CategoryActivity map, one agent's walking route and the HistoryActivity list. Each screen is
 * built from the intent the previous one started, so the taps must come in this order. row lays a
 * list out by hand, because holders exist only after layout.
 */
package com.valtavan.app.customer.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.detail.PublishTest;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.order.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class HistoryTest extends AppTestBase {

    @Before
    public void clicksOn() throws Exception {
        // HistoryTest is not a PublishTest, so it resets the debouncer through a fresh PublishTest
        // instance.
        new PublishTest().clicksOn();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView binds holders only during layout, so the list is measured and laid out at
        // 320 by 2000 pixels first. Without this, findViewHolderForAdapterPosition has no bound
        // row to return.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** My demands → a finished demand's map: the walking route to an agent and back, then its history list and back to the map. */
    @Test
    public void finishedDemandMapRouteAndHistory() throws Exception {
        login("13800000032");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        // The looper is idled before the raw performClick so the debouncer lets the tap through.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_find).performClick();
        PublishTest.fill(shadowOf(app).getNextStartedActivity(), "3000");
        int id = backend.activeDemand("13800000032");
        backend.invite(id, "{\"name\":\"张经纪\",\"latitude\":39.9306,\"longitude\":116.4560}", null);
        backend.invite(id, "{\"name\":\"李经纪\",\"latitude\":39.9290,\"longitude\":116.4545}", null);
        // blockingFirst waits for the cancel, so the demand is finished before the order list
        // loads.
        dataManager().cancelDemand(id, "已找到").blockingFirst(); // the renter ends the demand

        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_order).performClick();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        row(orders.findViewById(R.id.rv_inbox), 1).itemView.performClick(); // below the month header
        Intent open = shadowOf(app).getNextStartedActivity();
        // A finished demand's row opens CategoryActivity, the map.
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        settle();
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) category.findViewById(R.id.map_view)).getMap();
        // Three markers: the demand's own and one for each of the two invited agents.
        assertEquals(3, map.getMapScreenMarkers().size());
        // the agent's marker: the walking route from the demand, the other markers hidden
        android.view.ViewGroup mapView = category.findViewById(R.id.map_view);
        java.util.List<android.view.View> pins = new java.util.ArrayList<>();
        // Marker pins are taken as the MapView's ImageView children in child order; pins.get(1) is
        // taken as an agent's pin.
        for (int i = 0; i < mapView.getChildCount(); i++)
            if (mapView.getChildAt(i) instanceof android.widget.ImageView) pins.add(mapView.getChildAt(i));
        pins.get(1).performClick();
        settle();
        // Page 1 is the route page. Two markers remain after the tap, down from three.
        assertEquals(1, ((android.widget.ViewAnimator) category.findViewById(R.id.va_page)).getDisplayedChild());
        assertEquals(2, map.getMapScreenMarkers().size());
        // Back closes the route and returns to page 0 instead of finishing the activity.
        category.onBackPressed();
        settle();
        assertEquals(0, ((android.widget.ViewAnimator) category.findViewById(R.id.va_page)).getDisplayedChild());

        // the demand's info window opens the history list; a row there goes back to the map
        category.findViewById(R.id.tv_invite).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.rv_history);
        // Two rows, one for each invitation sent above.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).itemView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), back.getComponent().getClassName());
        // With REORDER_TO_FRONT, Android brings the existing CategoryActivity forward instead of
        // starting a second map.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
