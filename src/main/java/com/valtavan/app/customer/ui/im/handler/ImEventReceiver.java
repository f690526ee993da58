/*
 * Registers itself with JMessageClient in its constructor and feeds both live and offline message
 * events into one notify path. notify skips the sender whose chat is shown and makes sure the
 * channel exists. It then posts one notification per sender, whose tap opens ChatActivity.
 */
package com.valtavan.app.customer.ui.im.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.valtavan.app.customer.ui.im.activity.ChatActivity;

import java.util.List;

/**
 * The app's JMessage event receiver, registered for the life of the app by MvpApp: each message
 * that reaches the logged-in user (offline ones at login, the last of each conversation) is told
 * in a notification that opens the chat with its sender, unless that chat is shown.
 */
public class ImEventReceiver {

    private static final String CHANNEL_ID = "im";

    private final Context context;

    public ImEventReceiver(Context context) {
        this.context = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEventMainThread(MessageEvent event) {
        notify(event.getMessage());
    }

    public void onEventMainThread(OfflineMessageEvent event) {
        List<Message> messages = event.getOfflineMessageList();
        // Only the last message of the batch is notified; the earlier ones in it get no
        // notification.
        notify(messages.get(messages.size() - 1));
    }

    private void notify(Message message) {
        UserInfo from = message.getFromUser();
        // A chat in the foreground already shows the message, so no notification is posted; when
        // no chat is shown, shownTargetId is null and equals is false.
        if (from.getUserName().equals(ChatActivity.shownTargetId)) {
            return;
        }
        String title = from.getNickname() != null ? from.getNickname() : from.getUserName();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs an existing channel; creating it again on later calls
        // with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = ChatActivity.newIntent(context, from.getUserName(), null, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The sender's user ID, cast to int, is both the notification id and the PendingIntent
        // request code. A newer message from the same sender therefore replaces its notification,
        // and FLAG_UPDATE_CURRENT refreshes the intent.
        int id = (int) from.getUserID();
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.getContent().getText())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
