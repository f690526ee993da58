// Stand-in for MobPay's WXPayAPI (com.mob.paysdk, not served by Maven): the WeChat Pay channel; see
// PaySDK.
package com.mob.paysdk;

public class WXPayAPI extends MobPayAPI {

    WXPayAPI() {
        super("WXPAY", "WeChat");
    }
}
