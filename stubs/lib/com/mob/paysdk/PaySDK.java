// Stand-in for MobPay (com.mob.paysdk, Mob's payment SDK, not served by Maven; the WeChat Pay and
// Alipay apps and the payment server can't be had): a MobPayAPI.pay answers, on the main thread,
// onWillPay and then (unless that returned true) onPayEnd with an unpaid PayResult (payCode 1, a
// channel message saying the payment app is not installed). Only a test's own call to
// setAnswerPaid(true) makes it answer paid (payCode 0).
package com.mob.paysdk;

public class PaySDK {

    private static volatile boolean answerPaid;

    public static <T extends MobPayAPI> T createMobPayAPI(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    /** For tests only, the stand-in's own (not the SDK's): nothing in the app may call it. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    static boolean answersPaid() {
        return answerPaid;
    }
}
