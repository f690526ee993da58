/*
 * Receives a reverse-geocode outcome from GeocodeHelper; null means the search failed.
 */
package com.valtavan.app.customer.utils.location;

public interface LocationCallback {
    void onResult(LocationInfo locationInfo);
}
