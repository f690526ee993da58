package com.valtavan.app.customer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.MapDialog;


import android.support.design.widget.BottomSheetDialog;
import android.widget.LinearLayout;

import com.mob.paysdk.PaySDK;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HousingTest extends InvitedTestBase {

    @Test
    public void houseDetailShowsHouseAgentCardCallAndChat() throws Exception {
        Business business = invited("13800001101", "{\"name\":\"张经纪\",\"phone\":\"13911112222\",\"company\":\"链家\","
                + "\"card_photo\":\"http://127.0.0.1/card.png\"}", "{\"name\":\"望京花园\",\"floor\":\"6/18\",\"direction\":\"南\","
                + "\"house_img_url\":[\"http://127.0.0.1/1.jpg\",\"http://127.0.0.1/2.jpg\"],\"equipment\":\"{\\\"wifi\\\":true}\","
                + "\"description\":\"安静\"}");
        HousingActivity housing = Robolectric.buildActivity(HousingActivity.class, housingIntent(lastSection, business)).setup().get();
        settle();
        assertEquals(2, housing.recyclerView.getAdapter().getItemCount());
        assertEquals("6/18", housing.tv_floor.getText().toString());
        assertEquals("南", housing.tv_direction.getText().toString());
        assertEquals("安静", housing.tv_description.getText().toString());
        assertEquals("张经纪", housing.tv_username.getText().toString());
        assertEquals("链家", housing.tv_company.getText().toString());
        assertTrue(housing.tl_supporting_facilities.findViewWithTag("wifi").isSelected());

        housing.tv_business_card.performClick();
        settle();
        assertNotNull(housing.getSupportFragmentManager().findFragmentByTag(MapDialog.class.getSimpleName()));

        // status 1: call, chat, book
        assertEquals(3, housing.ll_operation.getChildCount());
        housing.ll_operation.getChildAt(0).performClick();
        settle();
        Fragment confirm = housing.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName());
        assertEquals("13911112222", ((TextView) confirm.getView().findViewById(R.id.tv_hint)).getText().toString().replaceAll("\\D", ""));

        housing.ll_operation.getChildAt(1).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.valtavan.app.customer.ui.im.activity.ChatActivity", chat.getComponent().getClassName());
    }

    @Test
    public void bookAndPayViewingThenDeleteFinishedInvitation() throws Exception {
        // the time sheet offers today the hours left in it, a later day all 24: in a zone where it is now
        // 23 o'clock, today has none and tomorrow has its first hour
        int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", (23 - utcHour + 12) % 24 - 12)));
        Business business = invited("13800001102", "{\"name\":\"李经纪\"}", null);
        int coupon = backend.grantCoupon("13800001102", 2, 7);
        HousingActivity housing = Robolectric.buildActivity(HousingActivity.class, housingIntent(lastSection, business)).setup().get();
        settle();
        housing.ll_operation.getChildAt(2).performClick();
        assertEquals(1, housing.viewAnimator.getDisplayedChild());

        // time sheet: tomorrow, the first free hour
        housing.findViewById(R.id.ll_appointment_time).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // a swipe ends in the picker's own setValueInternal(value, notify)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(sheet.findViewById(R.id.dayPicker), "setValueInternal",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 2),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        NumberPicker hours = sheet.findViewById(R.id.hourPicker);
        assertEquals(24, hours.getMaxValue());
        hours.setValue(1);
        sheet.findViewById(R.id.tv_confirm).performClick();
        settle(); // ButterKnife's debouncing lets the next tap through once the main looper ran
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(day, housing.tv_appointment_time.getTag());

        // coupon sheet from the wallet
        housing.findViewById(R.id.tr_coupon).performClick();
        settle();
        android.app.Dialog coupons = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            coupons = shown.findViewById(R.id.ll_bonus) != null ? shown : coupons;
        }
        LinearLayout bonus = coupons.findViewById(R.id.ll_bonus);
        assertEquals(3, bonus.getChildCount()); // none, the granted 2-yuan coupon, the sign-up one (5 yuan, 30 days)
        bonus.getChildAt(1).performClick();
        coupons.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("\u73b0\u91d1\u62b5\u7528\u5238\u00a52", housing.tv_coupon_info.getText().toString());
        assertEquals(String.valueOf(coupon), housing.tv_amount.getTag(R.id.COUPON_ID));

        housing.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(2, housing.viewAnimator.getDisplayedChild());

        // pay: the trade number comes from generateOutTradeNo, whose date pattern is a hidden (empty)
        // string; "" + a random int is shorter than the 15 characters it cuts, so the tap throws
        try {
            housing.btn_pay.performClick();
            fail("the hidden trade-number pattern now gives 15 characters");
        } catch (StringIndexOutOfBoundsException expected) {
            // reported in the note
        }
        // from the presenter on, with the values payClick passes and a trade number of its length
        long start = System.currentTimeMillis() + 86400000L;
        housing.presenter.createOrder(business.getOrderId(), business.getOrderCode(), String.valueOf(coupon), start, start + 3600000L,
                System.currentTimeMillis(), "201901011200001");
        settle();
        JsonObject payment = backend.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(399, payment.get("pay_money").getAsInt());
        assertFalse(payment.get("paid").getAsBoolean()); // MobPay answered unpaid: no report, still page 2
        assertEquals(2, housing.viewAnimator.getDisplayedChild());

        PaySDK.setAnswerPaid(true);
        try {
            housing.ll_payment.getChildAt(1).performClick(); // Alipay
            housing.presenter.createOrder(business.getOrderId(), business.getOrderCode(), String.valueOf(coupon), start,
                    start + 3600000L, System.currentTimeMillis(), "201901011200002");
            settle();
        } finally {
            PaySDK.setAnswerPaid(false);
        }
        assertEquals(3, housing.viewAnimator.getDisplayedChild());
        assertEquals(day, housing.tv_rlt_appointment_time.getText().toString());
        Business paid = invitations(lastSection).get(0);
        assertEquals(2, paid.getStatus());
        assertTrue(backend.state().toString().contains("\"zf_type\":50"));

        // the agent cancels; the finished invitation is deleted from its detail
        backend.cancelInvitation(paid.getOrderId(), "房源已出租");
        HousingActivity done = Robolectric.buildActivity(HousingActivity.class,
                housingIntent(lastSection, invitations(lastSection).get(0))).setup().get();
        assertEquals(1, done.ll_operation.getChildCount());
        done.ll_operation.getChildAt(0).performClick();
        settle();
        ((ConfirmDialog) done.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()))
                .getView().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(done.isFinishing());
        // the result's key is a hidden (empty) string: it carries the position, no "rlt"
        assertFalse(shadowOf(done).getResultIntent().hasExtra("rlt"));
        assertTrue(invitations(lastSection).isEmpty());
    }
}
