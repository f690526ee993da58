// Stand-in for JMessage's RequestCallback (cn.jpush.im.android.api.callback, not served by Maven):
// the answer to a request, code 0 with its result on success, on the main thread.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
