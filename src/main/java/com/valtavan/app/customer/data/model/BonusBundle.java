/*
 * Gson wrapper for the bonus_res array, holding its entries as Coupon objects; being Serializable,
 * the whole list can pass through Java serialization.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BonusBundle implements Serializable {
    @Expose
    @SerializedName("bonus_res")
    private List<Coupon> bonusItems;

    public List<Coupon> getBonusItems() {
        return bonusItems;
    }
}
