// Stand-in for the AMap location SDK (com.amap.api.location, which needs the device's radios and
// AMap's positioning server): a fix at "latitude,longitude". Its city and address are those of the
// nearest POI within 50 km in the stand-ins' POI file (see PoiData), its POI name that of the
// nearest within 1 km, its AOI name that of one within 50 m (each empty when there is none). A
// setting that is not "latitude,longitude" gives a failed fix, error code 12.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

public class AMapLocation extends Location {

    private int errorCode;

    private String city = "";

    private String address = "";

    private String poiName = "";

    private String aoiName = "";

    AMapLocation(String latLng) {
        super("lbs");
        try {
            String[] parts = latLng.split(",");
            setLatitude(Double.parseDouble(parts[0].trim()));
            setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            errorCode = 12;
            return;
        }
        LatLonPoint point = new LatLonPoint(getLatitude(), getLongitude());
        PoiItem near = PoiData.nearest(point, 50000);
        PoiItem poi = PoiData.nearest(point, 1000);
        PoiItem aoi = PoiData.nearest(point, 50);
        if (near != null) {
            city = near.getCityName();
            address = PoiData.address(near);
        }
        if (poi != null) poiName = poi.getTitle();
        if (aoi != null) aoiName = aoi.getTitle();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getDescription() {
        return poiName.isEmpty() ? "" : "在" + poiName + "附近";
    }
}
