/*
 * Opens the wallet screens from MyWalletActivity against the test backend: the coupon list with
 * pull-to-refresh, the statement and its detail, and withdrawals. fundWallet gives a user real
 * money on the server by calling the API directly with that user's token. It publishes a demand,
 * then twice creates an invitation, orders it, pays it and has the agent cancel it, so the wallet
 * holds two 5.99 refunds. call posts form fields and fails the test unless the answer's code is
 * 200. row lays the RecyclerView out before fetching a holder, click runs the main looper after
 * each tap, and pull sends a finger drag. The withdrawal tests build the withdrawal screen
 * straight from a balance string, so the client's rules can be checked apart from what the server
 * holds.
 */
package com.valtavan.app.customer.ui.mywallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AlipayPayment;
import com.valtavan.app.customer.ui.check.CheckActivity;
import com.valtavan.app.customer.ui.check.CheckDetailActivity;
import com.valtavan.app.customer.ui.discount.DiscountActivity;
import com.valtavan.app.customer.ui.tixian.TiXianActivity;
import com.valtavan.app.customer.ui.tixian.TixianProgressActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet: coupons, statement and withdrawal, from MyWalletActivity as a user opens them. */
public class WalletTest extends AppTestBase {

    /**
     * Set by fundWallet's login; call sends it as the access-token header, so call works only
     * after that login.
     */
    private String token;

    /** Calls the API as the signed-in user (the renter's side of a paid viewing). */
    private JsonObject call(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields come in name, value pairs; an odd count throws when fields[i + 1] is read.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // try-with-resources closes the response body once it has been read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://" + backend.host() + "/" + path)
                .header("access-token", token).post(form.build()).build()).execute()) {
            JsonObject answer = new JsonParser().parse(r.body().string()).getAsJsonObject();
            // The whole answer is the failure message, so a refused call shows the server's reply.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer;
        }
    }

    /** Two paid viewings the agents cancel: each refunds 5.99 to the wallet, 11.98 in all. */
    private void fundWallet(String phone) throws IOException {
        token = login(phone).getAccessToken();
        call("consumer/demand/sendDemand", "budget", "3000", "check_in_date",
                String.valueOf(System.currentTimeMillis() + 86400000L), "people", "1", "position_name", "小区");
        // Reads the id of the demand just published for this phone.
        int demand = backend.activeDemand(phone);
        for (int k = 0; k < 2; k++) {
            int order = backend.invite(demand, null, null);
            String code = null;
            // Scans every demand's business entries for the new order id and keeps the last match;
            // code stays null if nothing matches.
            for (JsonElement d : backend.state().getAsJsonArray("demands")) {
                for (JsonElement b : d.getAsJsonObject().getAsJsonArray("business")) {
                    code = b.getAsJsonObject().get("order_id").getAsInt() == order ? b.getAsJsonObject().get("order_code").getAsString() : code;
                }
            }
            // The trade number is "ZF" plus the order id; the statement detail test checks that
            // prefix.
            String zf = "ZF" + order;
            call("consumer/appoint/order", "order_id", "" + order, "order_code", code,
                    "appoint_start_time", "0", "appoint_end_time", "0", "zf_code", zf);
            // Pays the same trade number that the order above was created with.
            call("consumer/appoint/pay", "zf_code", zf, "pay_money", "599", "zf_type", "22");
            // The agent's cancellation is what refunds the payment to the wallet.
            backend.cancelInvitation(order, "房源已出租");
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An exact 1080×1920 measure and layout makes the rows in view get holders; a position off
        // screen still returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsFromTheServer() throws IOException {
        login("13800000101");
        // A 20 coupon lasting 7 days; the new user also holds a 5 coupon lasting 30 days.
        backend.grantCoupon("13800000101", 20, 7);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, MyWalletActivity.newIntent(app)).setup().get();
        click(wallet.findViewById(R.id.havediscount));
        Intent next = shadowOf(app).getNextStartedActivity();
        DiscountActivity discounts = Robolectric.buildActivity(DiscountActivity.class, next).setup().get();
        settle();
        RecyclerView list = discounts.findViewById(R.id.rv_discount);
        assertEquals(2, list.getAdapter().getItemCount()); // the granted 20 (7 days) and the new user's 5 (30 days), soonest end first
        assertEquals("¥20", text(row(list, 0).itemView, R.id.tv_discount));
        assertEquals("¥5", text(row(list, 1).itemView, R.id.tv_discount));
        assertEquals("现金抵用券", text(row(list, 0).itemView, R.id.tv_cash));

        // a coupon granted meanwhile shows after a finger pulls the list down past the refresh header
        backend.grantCoupon("13800000101", 8, 3);
        // Only a drag past the refresh header triggers a reload, so a plain refresh call is not
        // used.
        pull(discounts.findViewById(R.id.refreshLayout));
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // The new 8 coupon lasts 3 days, ends soonest and so sorts first.
        assertEquals("¥8", text(row(list, 0).itemView, R.id.tv_discount));
    }

    /** Touches down, moves the finger down in steps and lifts it. */
    private static void pull(View layout) {
        // Every event shares the single time t, with no real delay between them.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // From the touch at y 100, the finger moves through y 120 to 700 in 20 px steps: 30 moves
        // covering 600 px.
        for (int y = 120; y <= 700; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void statementAndItsDetail() throws IOException {
        fundWallet("13800000102");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, MyWalletActivity.newIntent(app)).setup().get();
        click(wallet.findViewById(R.id.tv_check_detail));
        CheckActivity checks = Robolectric.buildActivity(CheckActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = checks.findViewById(R.id.rv_check_list);
        // Each of the two rounds in fundWallet adds a payment and a refund.
        assertEquals(4, list.getAdapter().getItemCount()); // two payments, two refunds, newest first
        View refund = row(list, 0).itemView;
        assertEquals("退款", text(refund, R.id.tv_check_type));
        // Refunds show as income, with a plus sign and the 5.99 paid.
        assertEquals("+5.99", text(refund, R.id.tv_checkmoney));
        assertEquals("服务费支付", text(row(list, 1).itemView, R.id.tv_check_type));
        click(refund);
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("退款金额", text(detail.getWindow().getDecorView(), R.id.check_detail_status));
        assertEquals("收入", text(detail.getWindow().getDecorView(), R.id.tv_type));
        assertEquals("成功", text(detail.getWindow().getDecorView(), R.id.tv_check_status));
        assertEquals("ZF" , text(detail.getWindow().getDecorView(), R.id.tv_tradenum).substring(0, 2));
    }

    private TiXianActivity withdrawScreen(String balance) {
        // The balance goes in as total_amount, so the screen shows any balance whatever the server
        // holds.
        AlipayPayment data = new Gson().fromJson("{\"gl_alipay_zid\":\"alipay@example.com\",\"total_amount\":\"" + balance + "\"}", AlipayPayment.class);
        return Robolectric.buildActivity(TiXianActivity.class, new Intent(app, TiXianActivity.class).putExtra("walletdata", data)).setup().get();
    }

    private static void withdraw(TiXianActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.tv_money)).setText(amount);
        click(screen.findViewById(R.id.bt_commit));
        settle();
    }

    @Test
    public void withdrawTenShowsProgressAndTheServerTakesIt() throws IOException {
        fundWallet("13800000103");
        // 11.98 is the two refunds of 5.99 that fundWallet leaves on the server.
        TiXianActivity screen = withdrawScreen("11.98");
        assertEquals("可提现余额11.98", text(screen.getWindow().getDecorView(), R.id.tv_money_total));
        withdraw(screen, "10");
        Intent next = shadowOf(app).getNextStartedActivity();
        TixianProgressActivity progress = Robolectric.buildActivity(TixianProgressActivity.class, next).setup().get();
        assertEquals("10", text(progress.getWindow().getDecorView(), R.id.tv_txamount));
        assertEquals("alipay@example.com", text(progress.getWindow().getDecorView(), R.id.tv_aliname));
        JsonObject user = null;
        // Keeps the last user entry whose phone matches.
        for (JsonElement u : backend.state().getAsJsonArray("users")) {
            user = u.getAsJsonObject().get("phone").getAsString().equals("13800000103") ? u.getAsJsonObject() : user;
        }
        // 11.98 − 10 = 1.98 is left on the server.
        assertEquals("1.98", user.get("balance").getAsString());
        JsonArray records = backend.state().getAsJsonArray("records");
        // The newest record is the withdrawal just made.
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(1, last.get("check_type").getAsInt());
        assertEquals(0, last.get("status").getAsInt());
    }

    @Test
    public void withdrawAmountRulesAndServerRefusal() throws IOException {
        // The server balance stays zero while the screen shows 100, so the client's rules pass but
        // the server refuses.
        login("13800000104"); // nothing in the wallet on the server
        TiXianActivity screen = withdrawScreen("100");
        // Each pair is an input and the toast it must raise: empty, not a whole number, not a
        // multiple of 10, and more than the 100 shown.
        String[][] cases = {{"", "请输入提现金额"}, {"10.5", "提现金额必须为整数"}, {"15", "提现金额需为10的倍数"}, {"110", "超出可提现金额"}};
        for (String[] c : cases) {
            withdraw(screen, c[0]);
            // The input c[0] is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            // No case may start the progress screen.
            assertEquals(null, shadowOf(app).getNextStartedActivity());
        }
        click(screen.findViewById(R.id.tv_alltixian)); // takes the whole balance shown
        assertEquals("100", ((EditText) screen.findViewById(R.id.tv_money)).getText().toString());
        withdraw(screen, "100");
        // The client accepted 100, so this toast is the server's refusal.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // refused: no progress screen
    }
}
