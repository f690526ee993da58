package com.valtavan.app.customer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.MapDialog;
import com.valtavan.app.customer.utils.AppUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HousingTest extends AppTestBase {

    /** Publishes a demand through the app's DataManager (sendDemand's fields in their order); returns it. */
    protected DemandSection publish(User user) {
        DemandSection section = dataManager().submitRideRequest(user.getUserId(), user.getPhone(), "望京花园", "3300", "整租",
                System.currentTimeMillis() + 5 * 86400000L, "010", 39.99, 116.47, System.currentTimeMillis(), "2人", "近地铁", "精装")
                .blockingFirst().getData();
        assertNotNull(section);
        return section;
    }

    /** The invitations of the demand as InviteActivity loads them. */
    protected List<Business> invitations(DemandSection section) {
        return dataManager().getOrderItems(section.getDemand().getDemandId(), dataManager().getAccessToken())
                .blockingFirst().getData();
    }

    /** The intent InviteActivity builds for a tapped invitation. */
    protected Intent housingIntent(DemandSection section, Business business) {
        Intent intent = HousingActivity.getStartIntent(app);
        intent.putExtra("business", business);
        intent.putExtra("demand", section.getDemand());
        intent.putExtra("position", 0);
        return intent;
    }

    protected Business invited(String phone, String agent, String house) throws Exception {
        User user = login(phone);
        String im = AppUtils.md5(user.getUserId()).substring(8, 24); // the IM login onLogin makes
        JMessageClient.login(im, im, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        });
        DemandSection section = publish(user);
        backend.invite(section.getDemand().getDemandId(), agent, house);
        lastSection = section;
        return invitations(section).get(0);
    }

    protected DemandSection lastSection;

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
}
