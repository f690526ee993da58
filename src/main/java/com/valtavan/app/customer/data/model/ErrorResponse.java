/*
 * Gson target for an error body whose JSON carries a single detail string, which stays null if
 * absent.
 */
package com.valtavan.app.customer.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("detail")
    @Expose
    private String detail;

    public String getDetail() {
        return detail;
    }
}
