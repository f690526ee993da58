// Stand-in for MobPay's PayOrder (com.mob.paysdk, not served by Maven): the order to pay, amount in
// cents; see PaySDK.
package com.mob.paysdk;

public class PayOrder {

    private String orderNo;
    private int amount;
    private String subject;
    private String body;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
