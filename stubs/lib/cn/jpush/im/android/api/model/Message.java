// Stand-in for JMessage's Message (cn.jpush.im.android.api.model, not served by Maven): a text
// message of the in-memory IM of JMessageClient.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;

public class Message {

    private final UserInfo fromUser;
    private final TextContent content;

    /** The stand-in's own: JMessageClient makes the messages it delivers with it. */
    public Message(UserInfo fromUser, TextContent content) {
        this.fromUser = fromUser;
        this.content = content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public TextContent getContent() {
        return content;
    }
}
