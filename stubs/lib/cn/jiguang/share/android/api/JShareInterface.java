// Stand-in for JShare (cn.jiguang.share, JiGuang's share SDK, not served by Maven; it hands the
// share to the WeChat, QQ or Weibo app, none of which is installed here): share answers as a share
// to an app that isn't installed does, with onError on the main thread. The action and error codes
// are the stand-in's own.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    /** The action onError reports: a share. */
    private static final int ACTION_SHARE = 9;
    /** The error onError reports: the platform's app is not installed. */
    private static final int APP_NOT_INSTALLED = 40009;

    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        JShareInterface.context = context.getApplicationContext();
    }

    /**
     * params is never read here, though the real SDK takes the share's content from it; every
     * platformName gets the same onError.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ACTION_SHARE,
                APP_NOT_INSTALLED, new Throwable(platformName + " is not installed")));
    }
}
