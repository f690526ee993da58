package com.valtavan.app.customer.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.detail.PublishTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends AppTestBase {

    @Before
    public void clicksOn() throws Exception {
        new PublishTest().clicksOn();
    }

    @Test
    public void historyListsTheAgentsAndGoesBack() throws Exception {
        login("13800000031");
        com.valtavan.app.customer.ui.home.HomeActivity home = Robolectric.buildActivity(com.valtavan.app.customer.ui.home.HomeActivity.class,
                com.valtavan.app.customer.ui.home.HomeActivity.newIntent(app)).setup().get();
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_find).performClick();
        PublishTest.fill(shadowOf(app).getNextStartedActivity(), "2000");
        int id = backend.activeDemand("13800000031");
        backend.invite(id, "{\"name\":\"张经纪\"}", null);
        backend.invite(id, "{\"name\":\"李经纪\"}", null);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.newIntent(app)
                .putExtra("demand", id).putExtra("HistoryActivity", "CategoryActivity")).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.rv_history);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void demandMapRouteToAnAgentThenHistory() throws Exception {
        login("13800000032");
        com.valtavan.app.customer.ui.home.HomeActivity home = Robolectric.buildActivity(com.valtavan.app.customer.ui.home.HomeActivity.class,
                com.valtavan.app.customer.ui.home.HomeActivity.newIntent(app)).setup().get();
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_find).performClick();
        PublishTest.fill(shadowOf(app).getNextStartedActivity(), "3000");
        int id = backend.activeDemand("13800000032");
        backend.invite(id, "{\"name\":\"张经纪\",\"latitude\":39.9306,\"longitude\":116.4560}", null);
        backend.invite(id, "{\"name\":\"李经纪\",\"latitude\":39.9290,\"longitude\":116.4545}", null);
        // nothing in the app hands the demand on under this key; the test does, as OrderActivity would
        java.lang.reflect.Field f = home.getClass().getDeclaredField("demandDetail");
        f.setAccessible(true);
        com.valtavan.app.customer.data.ObjectStore.getInstance().put("ORDER_ACTIVITY_DEMAND",
                ((com.valtavan.app.customer.data.model.DemandSection) f.get(home)).getDemand());
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.newIntent(app)).setup().get();
        settle();
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) category.findViewById(R.id.map_view)).getMap();
        java.util.List<com.amap.api.maps.model.Marker> markers = map.getMapScreenMarkers();
        assertEquals(3, markers.size());
        // the agent's marker: the walking route from the demand, the other markers hidden
        android.view.ViewGroup mapView = category.findViewById(R.id.map_view);
        java.util.List<android.view.View> pins = new java.util.ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++)
            if (mapView.getChildAt(i) instanceof android.widget.ImageView) pins.add(mapView.getChildAt(i));
        pins.get(1).performClick();
        settle();
        assertEquals(1, ((android.widget.ViewAnimator) category.findViewById(R.id.va_page)).getDisplayedChild());
        assertEquals(2, map.getMapScreenMarkers().size());
        category.onBackPressed();
        settle();
        assertEquals(0, ((android.widget.ViewAnimator) category.findViewById(R.id.va_page)).getDisplayedChild());
    }
}
