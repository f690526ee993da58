/*
 * Splash screen activity whose only work is to log a debug line from setUp once the base activity
 * has been created.
 */
package com.valtavan.app.customer.ui.splash;

import android.os.Bundle;
import android.util.Log;

import com.valtavan.app.customer.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity implements SplashView {

    @Override
    protected void setUp() {
        Log.d("zzz","splash setup");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
