// Stand-in for MobPay's OnPayListener (com.mob.paysdk, not served by Maven): the answers to
// MobPayAPI.pay; onWillPay returning true stops the payment. See PaySDK.
package com.mob.paysdk;

public interface OnPayListener<T> {

    boolean onWillPay(String channel, T order, MobPayAPI api);

    void onPayEnd(PayResult result, T order, MobPayAPI api);
}
