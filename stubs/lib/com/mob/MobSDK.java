// Stand-in for MobSDK (com.mob, Mob's base SDK, not served by Maven): init only; it keeps the
// context. SMSSDK and PaySDK need nothing from it.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
