/*
 * Holds coordinates, city and display name, filled by GeocodeHelper and read by RouteHelper.
 */
package com.valtavan.app.customer.utils.location;

public class LocationInfo {
    public double latitude, longitude;
    public String city, placeName;
}
