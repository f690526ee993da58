// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model, not served by Maven): the
// messages between one user and another (its target) in the in-memory IM of JMessageClient, and
// how many of those it got are unread (until resetUnreadCount).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** The stand-in's own: JMessageClient makes each user's conversation with targetInfo with it. */
    public Conversation(UserInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    /** The logged-in user's conversation with that user, made if there is none; null while nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.conversationWith(userName);
    }

    /** The stand-in's own: JMessageClient adds each message it delivers with it. */
    public synchronized void receive(Message message) {
        messages.add(message);
        unread++;
    }

    /** A text message from the logged-in user to the target, added to this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        Message message = new Message(JMessageClient.getMyInfo(), targetInfo.getUserName(),
                new TextContent(text));
        synchronized (this) {
            messages.add(message);
        }
        return message;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    public String getTargetId() {
        return targetInfo.getUserName();
    }

    /** The target's nickname, or its user name if it has none. */
    public String getTitle() {
        return targetInfo.getNickname() != null ? targetInfo.getNickname() : targetInfo.getUserName();
    }
}
