/*
 * Lists the logged-in user's JMessage conversations and opens ChatActivity for a tapped one. The
 * list is reloaded on every resume and on every incoming message. The activity registers as an
 * event receiver in setUp and unregisters in onDestroy.
 */
package com.valtavan.app.customer.ui.im.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;

/**
 * The JMessage conversations of the logged-in user with their unread counts; a tap opens the chat.
 * It always ends with RESULT_OK, on which HomeActivity refreshes its unread count.
 */
public class MainActivity extends BaseActivity {

    private ArrayAdapter<Conversation> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations);
        setUp();
    }

    @Override
    protected void setUp() {
        // Set before anything else, so every way of leaving returns RESULT_OK.
        setResult(RESULT_OK);
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        adapter = new ArrayAdapter<Conversation>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Conversation conversation = getItem(position);
                int unread = conversation.getUnReadMsgCnt();
                // Unread messages are added to the title in brackets: a title T with 3 unread
                // shows "T (3)", and with none just "T".
                view.setText(unread > 0 ? conversation.getTitle() + " (" + unread + ")"
                        : conversation.getTitle());
                return view;
            }
        };
        ListView lv_conversation = findViewById(R.id.lv_conversation);
        lv_conversation.setAdapter(adapter);
        lv_conversation.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = adapter.getItem(position);
            // Passes the target id and the title but a null app key, which ChatActivity uses for
            // its conversation lookup.
            startActivity(ChatActivity.newIntent(this, conversation.getTargetId(), null,
                    conversation.getTitle()));
        });
        JMessageClient.registerEventReceiver(this);
    }

    /** Also on coming back from a chat, whose messages are read now. */
    @Override
    protected void onResume() {
        super.onResume();
        showConversations();
    }

    private void showConversations() {
        adapter.clear();
        // Clear and add all, so counts changed by ChatActivity's resetUnreadCount show on the next
        // rebuild.
        adapter.addAll(JMessageClient.getConversationList());
    }

    public void onEventMainThread(MessageEvent event) {
        // Any incoming message, from any sender, reloads the whole list so that counts stay
        // current.
        showConversations();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
