/*
 * Gson wrapper that maps the same bonus_res key as BonusBundle, but into BonusItem objects and
 * without Serializable.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusResponse {

    @Expose
    @SerializedName("bonus_res")
    private List<BonusItem> bonusItems;

    public List<BonusItem> getBonusItems() {
        return bonusItems;
    }

}
