/*
 * Drives SettingsActivity under Robolectric for a signed-in account. Each test logs a phone in
 * through AppTestBase and builds the screen from SettingsActivity.newIntent. It then taps rows and
 * reads the second child of each row as the value shown. Taps go through click, which runs the
 * main looper after each one, and settle follows taps that reach the test backend. Screens a tap
 * opens are read back from the shadow application's queue of started activities, one entry per
 * tap.
 */
package com.valtavan.app.customer.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.agreement.AgreementActivity;
import com.valtavan.app.customer.ui.changephone.ChangePhoneActivity;
import com.valtavan.app.customer.ui.easydialog.NewVersionComingDialog;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdActivity;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SettingsActivity as Home opens it (logout is another job's). */
public class SettingsTest extends AppTestBase {

    /**
     * Login comes first because the asserts right after open expect the account's phone already on
     * the screen; settle then lets the screen's startup work finish before anything is read.
     */
    private SettingsActivity open(String phone) throws IOException {
        login(phone);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(app)).setup().get();
        settle();
        return screen;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void click(android.view.View v) {
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Each row id must be a ViewGroup whose child at index 1 is the value TextView; a row laid out
     * otherwise gives a ClassCastException or reads a different child.
     */
    private static String right(SettingsActivity screen, int id) {
        return ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /**
     * Takes the next start recorded by the shadow application. If the tap started nothing, next is
     * null and getComponent throws NullPointerException. Each call consumes one queued entry, so
     * calls stay one to one with taps.
     */
    private String clickOpens(SettingsActivity screen, int id) {
        click(screen.findViewById(id));
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void showsTheAccountAndOpensItsEntries() throws IOException {
        SettingsActivity screen = open("13800000201");
        // The phone is masked to its first three and last four digits: 13800000201 keeps 138 and
        // 0201 with four stars between.
        assertEquals("138****0201", right(screen, R.id.stv_change_phone));
        assertEquals("2.1.0", right(screen, R.id.stv_version));
        assertEquals("设置", right(screen, R.id.login_pwd)); // the server holds neither password
        assertEquals("设置", right(screen, R.id.pay_pwd));
        // Posting the event with "2" on the default EventBus changes only the pay-password row, as
        // the next two asserts check; the login row keeps its unset text.
        EventBus.getDefault().post(new PasswordSetEvent("2")); // a pay password set on a later screen
        assertEquals("已设置", right(screen, R.id.pay_pwd));
        assertEquals("设置", right(screen, R.id.login_pwd));

        // Clearing the cache resets the row's size to 0.0 KB and confirms with a toast.
        click(screen.findViewById(R.id.stv_cache));
        assertEquals("0.0 KB", right(screen, R.id.stv_cache));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        // Each tap's start is drained by clickOpens before the next tap, so every class name is
        // matched to the row just tapped.
        assertEquals(AboutActivity.class.getName(), clickOpens(screen, R.id.stv_about_us));
        assertEquals(AgreementActivity.class.getName(), clickOpens(screen, R.id.stv_service_agreement));
        assertEquals(ChangePhoneActivity.class.getName(), clickOpens(screen, R.id.stv_change_phone));
        assertEquals(SetLoginPwdActivity.class.getName(), clickOpens(screen, R.id.login_pwd));
        assertEquals(SetPayPwdActivity.class.getName(), clickOpens(screen, R.id.pay_pwd));
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() throws IOException {
        SettingsActivity screen = open("13800000202");
        click(screen.findViewById(R.id.stv_version));
        settle();
        // With the backend at 2.1.0, the same version the row shows, no dialog is offered, only
        // the no-newer-version toast.
        assertEquals("没有发现最新版本", ShadowToast.getTextOfLatestToast());

        backend.setVersion("2.2.0", "地图更快");
        // The finally puts the backend back at 2.1.0 even if the tap or settle throws, so tests
        // run later find the old version.
        try {
            click(screen.findViewById(R.id.stv_version));
            settle();
        } finally {
            backend.setVersion("2.1.0", null);
        }
        // The dialog is found by its tag; its hint must show the text passed to setVersion with
        // 2.2.0.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NewVersionComingDialog");
        assertTrue(dialog instanceof NewVersionComingDialog);
        assertEquals("发现新版本", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("地图更快", ((TextView) dialog.getView().findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void shareToAnAppNotInstalledKeepsTheSheetOpen() throws IOException {
        SettingsActivity screen = open("13800000203");
        click(screen.findViewById(R.id.stv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The app behind this entry is not installed in the test environment, so sharing fails
        // with a toast while the sheet stays open; only the cancel button dismisses it.
        click(sheet.findViewById(R.id.tv_wechat));
        settle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.btn_cancel));
        assertFalse(sheet.isShowing());
    }
}
