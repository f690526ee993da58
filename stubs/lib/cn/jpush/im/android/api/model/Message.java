// Stand-in for JMessage's Message (cn.jpush.im.android.api.model, not served by Maven): a text
// message of the in-memory IM of JMessageClient.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;

public class Message {

    private final UserInfo fromUser;
    private final TextContent content;
    private String targetID;

    /** The stand-in's own: JMessageClient makes the messages it delivers with it. */
    public Message(UserInfo fromUser, TextContent content) {
        this.fromUser = fromUser;
        this.content = content;
    }

    /** The stand-in's own: Conversation.createSendTextMessage makes a message to user targetID with it. */
    public Message(UserInfo fromUser, String targetID, TextContent content) {
        this(fromUser, content);
        this.targetID = targetID;
    }

    /** The user a message to send goes to; null for the messages JMessageClient delivers. */
    public String getTargetID() {
        return targetID;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public TextContent getContent() {
        return content;
    }
}
