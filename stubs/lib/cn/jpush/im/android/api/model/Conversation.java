// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model, not served by Maven): the
// messages one user got from another in the in-memory IM of JMessageClient, and how many of them
// are unread (nothing here reads them yet, so all are).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** The stand-in's own: JMessageClient adds each message it delivers with it. */
    public synchronized void receive(Message message) {
        messages.add(message);
        unread++;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }
}
