// Stand-in for RudenessScreenHelper (com.bulong.rudeness, not served by Maven): makes the pt unit
// fit a design width. activate() sets xdpi of the application's display metrics (again when the
// configuration changes) and of each activity's when it is created to widthPixels / designWidth * 72,
// so designWidth pt span the screen's width (a pt is xdpi / 72 px).
package com.bulong.rudeness;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class RudenessScreenHelper {

    private final Application application;
    private final float designWidth;

    public RudenessScreenHelper(Application application, float designWidth) {
        this.application = application;
        this.designWidth = designWidth;
    }

    public void activate() {
        resetDensity(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                resetDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                resetDensity(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    private void resetDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.xdpi = metrics.widthPixels / designWidth * 72f;
    }
}
