// Stand-in for MobPay's PayResult (com.mob.paysdk, not served by Maven): how a payment ended,
// payCode 0 when paid; see PaySDK.
package com.mob.paysdk;

public class PayResult {

    private final int payCode;
    private final int payChannelCode;
    private final String payChannelMessage;
    private final String payMessage;

    PayResult(int payCode, int payChannelCode, String payChannelMessage, String payMessage) {
        this.payCode = payCode;
        this.payChannelCode = payChannelCode;
        this.payChannelMessage = payChannelMessage;
        this.payMessage = payMessage;
    }

    public int getPayCode() {
        return payCode;
    }

    public int getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayChannelMessage() {
        return payChannelMessage;
    }

    public String getPayMessage() {
        return payMessage;
    }
}
