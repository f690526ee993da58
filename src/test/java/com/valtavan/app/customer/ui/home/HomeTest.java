/*
 * Robolectric tests of Home and the screens it opens: the map's place label, the drawer, the
 * update and hotline dialogs, viewing and cancelling a demand, the cancel-reason screen, socket
 * pushes, and the invitation list with a house's result. Most tests start from homeWithDemand,
 * which logs in and publishes a demand through PublishTest.fill. Taps go through click and dialog
 * fragments are looked up with dialog. Results from child screens are handed back by hand with
 * receiveResult, because each activity is built on its own. State changes pushed by the server are
 * awaited with settleUntil rather than a fixed number of settles.
 */
package com.valtavan.app.customer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.detail.PublishTest;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.LoggedOutDialog;
import com.valtavan.app.customer.ui.easydialog.NotificationDialog;
import com.valtavan.app.customer.ui.edit.CancelActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import com.valtavan.app.customer.ui.easydialog.NewVersionComingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestBase {

    @org.junit.Before
    public void clicksOn() throws Exception {
        new PublishTest().clicksOn();
    }


    /**
     * Idling before the tap lets the debouncer's re-enable run. Idling after it makes the dialogs
     * and fragment transactions the tap posted exist before the caller looks for them.
     */
    static void click(android.view.View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Fragment transactions commit on the main looper, so it is idled before the search. The first
     * fragment of the type wins, and null means none is shown yet, which the settleUntil
     * conditions rely on.
     */
    static <T extends Fragment> T dialog(android.support.v4.app.FragmentActivity home, Class<T> type) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void homeShowsPlaceDrawerHotlineAndUpdate() throws Exception {
        login("13800000001");
        // A server version above the app's makes Home show the update dialog with this hint. The
        // finally block restores the default version so later tests see no update.
        backend.setVersion("9.0.0", "新功能");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
            settle();
            MapView map = home.findViewById(R.id.map_view);
            // the fix from the location stand-in names the place under the centre pin
            TextView pin = map.findViewById(R.id.tv_location);
            assertEquals("三里屯太古里", pin.getText().toString());
            // the user pans the map: the centre is reverse geocoded
            map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.9087, 116.3975), 17));
            settle();
            assertTrue(pin.getText().toString(), pin.getText().toString().contains("天安门"));

            click(home.findViewById(R.id.ib_menu));
            DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
            // The drawer slides over time. One second of looper time, followed by computeScroll,
            // ends the slide before isDrawerOpen is checked.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            drawer.computeScroll();
            settle();
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            // The drawer header shows the logged-in user's name from the data manager.
            assertEquals(dataManager().getCurrentUser().getName(), ((TextView) home.findViewById(R.id.tv_username)).getText().toString());

            NewVersionComingDialog update = dialog(home, NewVersionComingDialog.class);
            assertNotNull(update);
            assertEquals("新功能", ((TextView) update.getView().findViewById(R.id.tv_hint)).getText().toString());

            // With CALL_PHONE granted, confirming the hotline starts ACTION_CALL with the number.
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
            click(home.findViewById(R.id.btn_contact));
            settle();
            ConfirmDialog confirm = dialog(home, ConfirmDialog.class);
            click(confirm.getView().findViewById(R.id.tv_confirm));
            settle();
            Intent call = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:4001234567", call.getDataString());
        } finally {
            backend.setVersion("2.1.0", null);
        }
    }

    /** The rows shown (the adapter counts its empty view as a row). */
    private static int rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Returns Home on the demand page, still resumed, so it reacts to results and socket pushes
     * later in the test.
     */
    private HomeActivity homeWithDemand(String phone) throws Exception {
        login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        settle();
        click(home.findViewById(R.id.btn_find));
        PublishTest.fill(shadowOf(app).getNextStartedActivity(), "3000");
        return home;
    }

    private static int page(HomeActivity home) {
        return ((ViewAnimator) home.findViewById(R.id.va_page)).getDisplayedChild();
    }

    @Test
    public void viewAndCancelDemandResetsHome() throws Exception {
        HomeActivity home = homeWithDemand("13800000011");
        // Page 1 of va_page is shown while a demand is active.
        assertEquals(1, page(home));
        // the pin at the demand's place (a marker without a row) takes a tap and nothing happens
        MapView map = home.findViewById(R.id.map_view);
        int pins = 0;
        for (int i = 0; i < map.getChildCount(); i++) {
            Object marker = map.getChildAt(i).getTag();
            if (marker instanceof com.amap.api.maps.model.Marker && ((com.amap.api.maps.model.Marker) marker).getObject() == null) {
                click(map.getChildAt(i));
                pins++;
            }
        }
        assertTrue(pins > 0);
        // Tapping page 1 opens ViewDemandActivity for a result, so the intent comes from Home's
        // result queue, not the application's.
        click(((ViewAnimator) home.findViewById(R.id.va_page)).getChildAt(1));
        Intent view = shadowOf(home).getNextStartedActivityForResult().intent;
        ViewDemandActivity demand = Robolectric.buildActivity(ViewDemandActivity.class, view).setup().get();
        // The budget typed as 3000 is shown with a currency sign before it.
        assertEquals("￥3000", ((TextView) demand.findViewById(R.id.tv_budget)).getText().toString());
        click(demand.findViewById(R.id.btn_cancel_demand));
        ConfirmDialog confirm = dialog(demand, ConfirmDialog.class);
        click(confirm.getView().findViewById(R.id.tv_confirm));
        settle();
        assertTrue(demand.isFinishing());
        // The cancel finishes with RESULT_OK. Passing that to Home with receiveResult makes Home
        // reset to page 0.
        assertEquals(Activity.RESULT_OK, shadowOf(demand).getResultCode());
        assertEquals(0, backend.activeDemand("13800000011"));
        shadowOf(home).receiveResult(view, Activity.RESULT_OK, null);
        settle();
        assertEquals(0, page(home));
    }

    @Test
    public void cancelScreenWantsAReason() throws Exception {
        homeWithDemand("13800000012");
        int id = backend.activeDemand("13800000012");
        // CancelActivity is built directly with the demand_id extra instead of being reached
        // through the UI.
        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class,
                new Intent(app, CancelActivity.class).putExtra("demand_id", id)).setup().get();
        // Confirming with no reason chosen gets a toast and leaves the demand active.
        cancel.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("请选择取消原因", PublishTest.toast());
        assertEquals(id, backend.activeDemand("13800000012"));
        android.view.ViewGroup reasons = cancel.findViewById(R.id.ll_reasons);
        // The second reason is chosen. Its text must later appear in the backend state, which
        // shows the reason was sent.
        reasons.getChildAt(1).performClick();
        cancel.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("取消成功", PublishTest.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertEquals(0, backend.activeDemand("13800000012"));
        assertTrue(backend.state().toString().contains(((TextView) reasons.getChildAt(1)).getText().toString()));
    }

    @Test
    public void socketMessagesChangeHome() throws Exception {
        HomeActivity home = homeWithDemand("13800000013");
        int id = backend.activeDemand("13800000013");
        // the app goes to the background and back: the socket logs in again and the server sends "index"
        settleUntil(() -> sockets() > 0);
        // Logging out must close every socket before the new Home is built, so the next login
        // opens a fresh socket that receives the server's index message.
        dataManager().setAuthState(AuthState.LOGGED_OUT);
        settleUntil(() -> sockets() == 0);
        // The new Home is built while logged out and only then switched to logged in, so its page
        // change comes from the socket's message.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup().get();
        dataManager().setAuthState(AuthState.LOGGED_IN);
        settleUntil(() -> page(again) == 1);
        assertEquals(1, page(again));

        backend.invite(id, "{\"name\":\"张经纪\"}", "{\"name\":\"望京花园\"}");
        // An invitation that carries a house moves Home to page 2, with one row in its history
        // list.
        settleUntil(() -> page(again) == 2);
        assertEquals(2, page(again));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_history)).getAdapter().getItemCount());

        // A notice push shows a NotificationDialog; settleUntil spins until the fragment exists.
        backend.notice("13800000013");
        settleUntil(() -> dialog(again, NotificationDialog.class) != null);
        assertNotNull(dialog(again, NotificationDialog.class));

        // A forced logout clears the access token and shows LoggedOutDialog with the server's
        // text. Its confirm starts QuickLoginActivity.
        backend.forceLogout("13800000013", "账号在别处登录");
        settleUntil(() -> dialog(again, LoggedOutDialog.class) != null);
        LoggedOutDialog out = dialog(again, LoggedOutDialog.class);
        assertEquals("账号在别处登录", ((TextView) out.getView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(android.text.TextUtils.isEmpty(dataManager().getAccessToken()));
        out.getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitationsByStateOpenAndResult() throws Exception {
        HomeActivity home = homeWithDemand("13800000014");
        int id = backend.activeDemand("13800000014");
        // The first invitation's id is kept so that it can be cancelled later.
        int first = backend.invite(id, "{\"name\":\"张经纪\"}", "{\"name\":\"望京花园\"}");
        backend.invite(id, "{\"name\":\"李经纪\"}", "{\"name\":\"团结湖\"}");
        settle();
        settle();
        ((android.view.ViewGroup) ((ViewAnimator) home.findViewById(R.id.va_page)).getChildAt(2)).getChildAt(1).performClick();
        // Child 1 of page 2 started InviteActivity, which lists two invitations.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));

        // The backend cancel shows only after a refresh: two rows become one.
        backend.cancelInvitation(first, "房子已租出");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) invite.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(1, rows(list));
        android.view.ViewGroup tabs = invite.findViewById(R.id.ll_housing_state);
        // Tab 2 still lists the remaining invitation.
        click(tabs.getChildAt(2));
        settle();
        assertEquals(1, rows(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(invite).getNextStartedActivityForResult().intent;
        HousingActivity housing = Robolectric.buildActivity(HousingActivity.class, open).setup().get();
        settle();
        android.view.ViewGroup ops = housing.findViewById(R.id.ll_operation);
        // The house screen's last operation button, confirmed in its dialog, finishes that screen
        // with a result.
        click(ops.getChildAt(ops.getChildCount() - 1));
        click(dialog(housing, ConfirmDialog.class).getView().findViewById(R.id.tv_confirm));
        settle();
        assertTrue(housing.isFinishing());
        // The house screen's result code and intent are handed to InviteActivity by hand.
        shadowOf(invite).receiveResult(open, shadowOf(housing).getResultCode(), shadowOf(housing).getResultIntent());
        settle();
        assertEquals(1, rows(list)); // the result carries no "rlt" (a hidden key): the row stays until a refresh
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) invite.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(0, rows(list));
        // Switching to tab 0 and back to tab 2 brings nothing back; the list stays empty.
        click(tabs.getChildAt(0));
        click(tabs.getChildAt(2));
        assertEquals(0, rows(list));
    }
}
