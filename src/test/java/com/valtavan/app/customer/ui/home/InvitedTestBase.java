/*
 * Sets up the viewing-flow tests: a signed-in user, an IM login, a published demand and one agent
 * invitation, made through the app's DataManager and the test backend. invited chains these steps
 * in order: login, IM login, settle, publish, backend.invite, then invitations. It keeps the
 * demand in lastSection so that a test can pass it to housingIntent. bookAndPay then moves that
 * invitation on with createOrder followed by payAppoint. The @Before method resets ButterKnife's
 * static click gate before every test.
 */
package com.valtavan.app.customer.ui.home;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/** A signed-in user with a published demand and an agent's invitation, for the viewing jobs' tests. */
public abstract class InvitedTestBase extends AppTestBase {

    /**
     * ButterKnife's debouncing turns clicks off until a main-looper post turns them on again; a test
     * that ended before that post ran (Robolectric drops it) would leave every later @OnClick dead.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        // The field is static, so setBoolean takes null as its target object.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Publishes a demand through the app's DataManager (sendDemand's fields in their order); returns it. */
    protected DemandSection publish(User user) {
        // The check-in time is five days ahead (5 × 86,400,000 ms). blockingFirst waits for the
        // first emission, so the server's answer is in hand before the method returns.
        DemandSection section = dataManager().sendDemand(user.getUserId(), user.getPhone(), "望京花园", "3300", "整租",
                System.currentTimeMillis() + 5 * 86400000L, "010", 116.47, 39.99, System.currentTimeMillis(), "2人", "近地铁", "精装")
                .blockingFirst().getData();
        assertNotNull(section);
        return section;
    }

    /** The invitations of the demand as InviteActivity loads them. */
    public List<Business> invitations(DemandSection section) {
        // Uses the stored access token, so a login must have run first.
        return dataManager().getBusinesses(section.getDemand().getDemandId(), dataManager().getAccessToken())
                .blockingFirst().getData();
    }

    /** The intent InviteActivity builds for a tapped invitation. */
    public Intent housingIntent(DemandSection section, Business business) {
        // These extra keys and the position 0 must match what HousingActivity reads; position 0
        // pairs with the get(0) in invited.
        Intent intent = HousingActivity.getStartIntent(app);
        intent.putExtra("business", business);
        intent.putExtra("demand", section.getDemand());
        intent.putExtra("position", 0);
        return intent;
    }

    public Business invited(String phone, String agent, String house) throws Exception {
        User user = login(phone);
        // Characters 8 to 23 of the MD5 of the user id give a 16-character name, used here as both
        // IM username and password.
        String im = AppUtils.md5(user.getUserId()).substring(8, 24); // the IM login onLogin makes
        // The callback ignores the result; settle then lets the login's posted work run before the
        // demand is published.
        JMessageClient.login(im, im, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        });
        settle();
        DemandSection section = publish(user);
        // The invitation needs the demand id, so it can only come after publish.
        backend.invite(section.getDemand().getDemandId(), agent, house);
        lastSection = section;
        // get(0) assumes the fresh demand has just the one invitation made above.
        return invitations(section).get(0);
    }

    /**
     * The demand from the most recent invited call; null until invited has run.
     */
    public DemandSection lastSection;

    /** Books and pays the invitation through the DataManager calls HousingActivity's presenter makes (status 1 → 2). */
    public void bookAndPay(Business business, String tradeNo) {
        // The order is created under tradeNo first, so that payAppoint can name the same tradeNo
        // and pay that order.
        dataManager().createOrder(dataManager().getAccessToken(), business.getOrderId(), business.getOrderCode(), null,
                0, 0, System.currentTimeMillis(), tradeNo).blockingFirst();
        dataManager().payAppoint(tradeNo, 22, 599).blockingFirst();
    }
}
