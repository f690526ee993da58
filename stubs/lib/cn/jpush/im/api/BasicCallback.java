// Stand-in for JMessage's BasicCallback (cn.jpush.im.api, not served by Maven): the answer to a
// call, code 0 on success; the stand-ins answer it on the main thread.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
