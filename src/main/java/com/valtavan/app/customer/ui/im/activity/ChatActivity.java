/*
 * Opens the single conversation with the target user named in the intent, creating it if the SDK
 * has none, and lists its messages. showMessages rebuilds the list on start, after each send and
 * on each incoming message from the target, and clears the unread count each time. onResume and
 * onPause publish the shown target in shownTargetId, and the activity receives JMessage events
 * from setUp until onDestroy.
 */
package com.valtavan.app.customer.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;

/**
 * One-to-one JMessage chat of the logged-in user: the messages of its conversation with the target
 * user, and a box to send text. Its messages count as read while it is shown.
 */
public class ChatActivity extends BaseActivity {

    /** The target of the chat in the foreground, null while none is; ImEventReceiver tells no message of it. */
    public static String shownTargetId;

    private String targetId;
    private Conversation conversation;
    private ArrayAdapter<Message> adapter;
    private EditText et_message;

    public static Intent newIntent(Context context, String targetId, String appKey, String title) {
        return new Intent(context, ChatActivity.class)
                .putExtra("target_id", targetId)
                .putExtra("app_key", appKey)
                .putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setUp();
    }

    @Override
    protected void setUp() {
        // A notification may be tapped after the user logged out.
        if (JMessageClient.getMyInfo() == null) {
            finish();
            return;
        }
        targetId = getStringExtra("target_id");
        String appKey = getStringExtra("app_key");
        // A conversation the SDK already keeps is reused; otherwise a new one is created, so a
        // first chat with a user also works.
        conversation = JMessageClient.getSingleConversation(targetId, appKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, appKey);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getStringExtra("title"));
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        et_message = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> onSendClick());
        String myName = JMessageClient.getMyInfo().getUserName();
        adapter = new ArrayAdapter<Message>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                view.setText(message.getContent().getText());
                // Own messages on the right, the target's on the left.
                view.setGravity(myName.equals(message.getFromUser().getUserName())
                        ? Gravity.END : Gravity.START);
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        // From here on, JMessage calls onEventMainThread for every incoming message; onDestroy
        // unregisters the receiver.
        JMessageClient.registerEventReceiver(this);
        showMessages();
    }

    private void showMessages() {
        // Reset before each redraw, so messages that arrive while the chat is open do not stay
        // counted as unread.
        conversation.resetUnreadCount();
        // Clear, then add all: a full rebuild rather than an append, so the list follows the
        // conversation's stored messages.
        adapter.clear();
        adapter.addAll(conversation.getAllMessage());
    }

    void onSendClick() {
        String text = et_message.getText().toString().trim();
        // Whitespace-only input trims to empty and is dropped; nothing is sent, and the box keeps
        // its text.
        if (text.isEmpty()) {
            return;
        }
        JMessageClient.sendMessage(conversation.createSendTextMessage(text));
        et_message.setText("");
        showMessages();
    }

    public void onEventMainThread(MessageEvent event) {
        // Events arrive for every sender; only the target's messages refresh this screen.
        if (targetId.equals(event.getMessage().getFromUser().getUserName())) {
            showMessages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here rather than in setUp, so coming back to a chat from another screen marks it as
        // shown again.
        shownTargetId = targetId;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so messages from this target are notified again as soon as
        // the chat leaves the foreground.
        shownTargetId = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
