/*
 * Gson-mapped record holding the gl_alipay_zid and total_amount values, both as strings, read
 * through getters only and Serializable through Java serialization.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlipayPayment implements Serializable {
    @Expose
    @SerializedName("gl_alipay_zid")
    private String alipayZid;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    public String getAlipayZid() {
        return alipayZid;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
