// Stand-in for MobPay's MobPayAPI (com.mob.paysdk, not served by Maven): pays an order through one
// channel; see PaySDK.
package com.mob.paysdk;

import android.os.Handler;
import android.os.Looper;

public abstract class MobPayAPI {

    private final String channel;
    private final String app;

    MobPayAPI(String channel, String app) {
        this.channel = channel;
        this.app = app;
    }

    public void pay(PayOrder order, OnPayListener<PayOrder> listener) {
        PayResult result = PaySDK.answersPaid() ? new PayResult(0, 0, "paid", "paid")
                : new PayResult(1, 1, app + " is not installed", "not paid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listener.onWillPay(channel, order, this)) {
                listener.onPayEnd(result, order, this);
            }
        });
    }
}
