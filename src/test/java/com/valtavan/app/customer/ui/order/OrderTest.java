/*
 * Drives the order list from publishing to deletion against the test backend held by AppTestBase.
 * Two demands are published through PublishTest.fill for the same user, with the first cancelled
 * in between. The list is then opened from the home screen, and the test checks its rows and that
 * a tap carries the chosen demand to the invite screen. Finally it checks that a long click
 * deletes only the finished demand, through two dialogs, and that the backend's count agrees.
 */
package com.valtavan.app.customer.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.detail.PublishTest;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.DeleteDialog;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.home.InviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTest extends AppTestBase {

    /**
     * Reuses PublishTest's own per-test setup, so that PublishTest.fill behaves here as it does in
     * that test.
     */
    @org.junit.Before
    public void clicksOn() throws Exception {
        new PublishTest().clicksOn();
    }


    /**
     * Taps tv_confirm in every attached fragment of the given type, then settles so the server
     * call and the list update it triggers finish before the caller asserts.
     */
    private static void confirm(OrderActivity orders, Class<?> type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) f.getView().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void myDemandsOpenAndDelete() throws Exception {
        login("13800000021");
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        start.findViewById(R.id.btn_find).performClick();
        Intent publish = shadowOf(app).getNextStartedActivity();
        PublishTest.fill(publish, "2000");
        // activeDemand returns the id of the user's currently active demand, so after the first
        // publish this is the one that gets cancelled.
        int first = backend.activeDemand("13800000021");
        dataManager().cancelDemand(first, "已找到").blockingFirst();
        // Publishing again after the cancel leaves one finished and one active demand, which the
        // delete checks below rely on.
        PublishTest.fill(publish, "2500");
        int second = backend.activeDemand("13800000021");

        // A new home screen is built so that the order list it opens reads the demands as they are
        // now.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_order).performClick();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = orders.findViewById(R.id.rv_inbox);
        // a month header, then the newest demand first
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out; 2000 pixels of
        // height fit the header and both rows, so positions 1 and 2 both have holders.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        // Position 0 is the header, so position 1 is the newest demand, the one published second.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(second, ((DemandSection) invite.getParcelableExtra("demand_section")).getDemand().getDemandId());

        // the active one can't be deleted; the finished one can
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // A long click on the active demand opens no dialog, so the fragment manager holds no
        // fragments at all.
        assertTrue(orders.getSupportFragmentManager().getFragments().isEmpty());
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        settle();
        // Deletion takes two steps in this order: the delete dialog first, then a confirm dialog.
        confirm(orders, DeleteDialog.class);
        confirm(orders, ConfirmDialog.class);
        // The list drops from 3 items to 2, and the backend's count for the user, read through the
        // data manager, is checked as well.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, dataManager().getDemands(dataManager().getCurrentUser().getUserId(), 1, 0).blockingFirst().getData().getCount());
    }
}
