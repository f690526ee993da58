package com.valtavan.app.customer.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.home.InvitedTestBase;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.screenshot.ScreenShotActivity;

import cn.jiguang.jmrtc.api.JMRtcClient;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ViewingTest extends InvitedTestBase {

    @Before
    public void ringtone() {
        // the device's ringtone, which LiveActivity plays while the call rings
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The agent of a booked viewing calls in; returns the call screen MvpApp's listener opens. */
    private ActivityController<LiveActivity> incomingCall(Business business) {
        UserInfo agent = JMessageClient.addUser(AppUtils.md5(String.valueOf(business.getBusinessId())).substring(8, 24),
                business.getName());
        JMRtcClient.receiveCall(app, agent);
        settle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        return Robolectric.buildActivity(LiveActivity.class, call).setup();
    }

    @Test
    public void liveCallAcceptMuteScreenshotHangUpAndConfirm() throws Exception {
        Business business = invited("13800001103", "{\"name\":\"王经纪\"}", null);
        bookAndPay(business, "201901011300001");
        LiveActivity live = incomingCall(business).get();
        assertEquals("王经纪", ((TextView) live.findViewById(R.id.tv_username)).getText().toString());
        ViewAnimator pages = live.findViewById(R.id.view_animator);

        live.findViewById(R.id.tv_accept).performClick();
        settle();
        assertEquals(1, pages.getDisplayedChild()); // order looked up, call accepted, the agent joined

        TableRow row = live.findViewById(R.id.table_row);
        row.getChildAt(0).performClick(); // mute
        row.getChildAt(1).performClick(); // speaker off
        assertFalse(row.getChildAt(0).isSelected());
        assertFalse(row.getChildAt(1).isSelected());
        row.getChildAt(2).performClick();
        Intent shot = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(ScreenShotActivity.class.getName(), shot.getComponent().getClassName());
        shadowOf(live).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals("\u622a\u56fe\u5df2\u4fdd\u5b58", ((TextView) live.findViewById(R.id.tv_message)).getText().toString());
        settle();

        live.findViewById(R.id.ib_hang_up).performClick();
        settle();
        ((ConfirmDialog) live.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()))
                .getView().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(2, pages.getDisplayedChild());

        live.findViewById(R.id.tv_confirm_the_agreement).performClick();
        settle();
        assertTrue(live.isFinishing());
        assertEquals(3, invitations(lastSection).get(0).getStatus());
    }
}
