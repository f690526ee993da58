// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, JiGuang's analytics SDK, not served by
// Maven; its upload server can't be had): init and settings only. Nothing is counted or uploaded;
// each call keeps what it is given.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    private static boolean debugMode;
    private static Context context;
    private static String page;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        JAnalyticsInterface.context = context.getApplicationContext();
    }

    /**
     * Empty here, so no crash handler is installed; JAnalytics' call turns on crash log
     * collection.
     */
    public static void initCrashHandler(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
        page = pageName;
    }

    public static void onPageEnd(Context context, String pageName) {
        page = null;
    }
}
