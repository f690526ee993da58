// Stand-in for JPush (cn.jpush.android.api, JiGuang's push SDK, not served by Maven; its push
// server and native JCore can't be had): init and settings only. Nothing is pushed; each call
// keeps what it is given.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static String alias;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }

    /** The sequence only tags the SDK's answer, which this stand-in never sends. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
