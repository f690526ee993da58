// Stand-in for JMessage's MessageEvent (cn.jpush.im.android.api.event, not served by Maven): a
// message that reached the logged-in user; JMessageClient delivers it to the registered receivers.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
