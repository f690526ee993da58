// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): the address found for a point, and the AOIs (named areas) it lies in.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final String city;

    private final String formatAddress;

    private final List<AoiItem> aois = new ArrayList<>();

    RegeocodeAddress(String city, String formatAddress, AoiItem aoi) {
        this.city = city;
        this.formatAddress = formatAddress;
        if (aoi != null) aois.add(aoi);
    }

    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
