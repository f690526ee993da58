/*
 * Wraps a connectivity check in an Observable. fromCallable runs it anew on each subscription, on
 * the subscriber's scheduler, and emits one Boolean.
 */
package com.valtavan.app.customer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;

/**
 * 网络状态的工具类
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Emits once whether the active network is connected, then completes.
     */
    public static Observable<Boolean> isNetworkConnected(final Context context) {
        return Observable.fromCallable(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // No active network gives false rather than an error.
            return activeNetwork != null && activeNetwork.isConnected();
        });
    }
}
