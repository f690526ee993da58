/*
 * Chats with an invited agent through the IM client, first from the house screen and then from the
 * conversation list. The agent's IM name comes from the same MD5 slice used for the user's login,
 * here taken over the business id. The test checks that a reply which arrives while the chat is
 * open lands in the list with no notification. It checks that a reply after the chat is destroyed
 * raises a notification instead. HomeActivity's message button then opens the conversation list,
 * which shows an unread count and reopens the chat for that agent.
 */
package com.valtavan.app.customer.ui.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.home.HousingActivity;
import com.valtavan.app.customer.ui.home.InvitedTestBase;
import com.valtavan.app.customer.utils.AppUtils;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ChatTest extends InvitedTestBase {

    /**
     * getView with a null convertView builds a new row; the cast assumes each row is a single
     * TextView.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void chatWithTheAgentFromTheHouseAndTheConversationList() throws Exception {
        // The agent is given only as a JSON name, with no house.
        Business business = invited("13800001106", "{\"name\":\"赵经纪\"}", null);
        String agent = AppUtils.md5(String.valueOf(business.getBusinessId())).substring(8, 24);
        // Registers the agent with its display name, so that the chat title and the notification
        // can show "赵经纪".
        JMessageClient.addUser(agent, "赵经纪");
        String me = JMessageClient.getMyInfo().getUserName();

        HousingActivity housing = Robolectric.buildActivity(HousingActivity.class, housingIntent(lastSection, business)).setup().get();
        ((android.view.ViewGroup) housing.findViewById(R.id.ll_operation)).getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // starts.
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chat = controller.get();
        assertEquals("赵经纪", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_message)).setText("可以视频看房吗？");
        chat.findViewById(R.id.btn_send).performClick();
        ListView messages = chat.findViewById(R.id.lv_message);
        assertEquals("可以视频看房吗？", text(messages, 0));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The agent replies while the chat is still in the foreground.
        JMessageClient.deliverTextMessage(agent, me, "可以，明天下午");
        settle();
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("可以，明天下午", text(messages, 1));
        assertEquals(0, shadowOf(notifications).size()); // the chat is shown: no notification

        // With the chat destroyed, the next message has no open screen to land in and must become
        // a notification.
        controller.pause().stop().destroy(); // back from the chat
        JMessageClient.deliverTextMessage(agent, me, "三点可以吗");
        settle();
        Notification told = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("赵经纪", shadowOf(told).getContentTitle().toString());
        assertEquals("三点可以吗", shadowOf(told).getContentText().toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.ib_message).performClick();
        settle();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        MainActivity conversations = Robolectric.buildActivity(MainActivity.class, list).setup().get();
        ListView rows = conversations.findViewById(R.id.lv_conversation);
        // The count is 1 because only the reply that arrived after the chat closed is unread; the
        // one shown while the chat was open is not counted.
        assertEquals("赵经纪 (1)", text(rows, 0));
        shadowOf(rows).performItemClick(0);
        Intent again = shadowOf(app).getNextStartedActivity();
        // target_id carries the agent's IM name, the same one derived from the business id above.
        assertEquals(agent, again.getStringExtra("target_id"));
        assertTrue(Robolectric.buildActivity(ChatActivity.class, again).setup().get().findViewById(R.id.lv_message) != null);
    }
}
