// Stand-in for MobPay's AliPayAPI (com.mob.paysdk, not served by Maven): the Alipay channel; see
// PaySDK.
package com.mob.paysdk;

public class AliPayAPI extends MobPayAPI {

    AliPayAPI() {
        super("ALIPAY", "Alipay");
    }
}
