/*
 * Holds one coupon exactly as Gson reads it, with each value kept as the raw JSON string. It has
 * getters and no setters, so only deserialization fills it. Because it is Serializable, a Coupon
 * or a BonusItem can travel whole in an Intent extra.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the wallet's "bonus_res" array. Type "1" is a cash voucher; the times are
 * "date time" strings.
 */
public class Coupon implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
