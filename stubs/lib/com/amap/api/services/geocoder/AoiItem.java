// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): a named area a point lies in.
package com.amap.api.services.geocoder;

public class AoiItem {

    private final String name;

    AoiItem(String name) {
        this.name = name;
    }

    public String getAoiName() {
        return name;
    }
}
