// Stand-in for JMessage's TextContent (cn.jpush.im.android.api.content, not served by Maven): the
// text of a Message; see JMessageClient.
package cn.jpush.im.android.api.content;

public class TextContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
