/*
 * Gson envelope for a page of demand sections: count, the sections under the list key, and
 * select_time as a long. count is read separately from the JSON and is not derived from the list
 * size.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Demands {
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("list")
    private List<DemandSection> demands;

    @Expose
    @SerializedName("select_time")
    private long selectTime;

    public int getCount() {
        return count;
    }

    public List<DemandSection> getDemands() {
        return demands;
    }

    public long getSelectTime() {
        return selectTime;
    }

    @Override
    public String toString() {
        return "Demands{" +
                "count=" + count +
                ", list=" + demands +
                ", selectTime=" + selectTime +
                '}';
    }
}
