/*
 * Turns a latitude and longitude into a LocationInfo through the AMap reverse-geocoding search.
 * The constructor registers this helper as the search listener, and setCallback supplies the
 * receiver. reverseGeocode starts an asynchronous query whose answer arrives in
 * onRegeocodeSearched. That method fills in the city, the coordinates and a place name, then hands
 * them to the callback. The callback is read only when the answer arrives, so it can be set after
 * the query starts but must be set before the answer comes back.
 */
package com.valtavan.app.customer.utils.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

public class GeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch search;
    private LocationCallback callback;

    public GeocodeHelper(Context context) {
        search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(this);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void reverseGeocode(double latitude, double longitude) {
        // 50 is the search radius around the point, and GeocodeSearch.AMAP declares the point to
        // be in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 50, GeocodeSearch.AMAP);
        search.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // A success code with a null result or null address reaches no callback at all, while
            // a failure code reports null.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                String city = address.getCity();
                if (callback != null) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.city = city;
                    // The coordinates come from the query that was sent, not from the address
                    // found, so they always equal the input to reverseGeocode.
                    locationInfo.latitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                    locationInfo.longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                    // 当前定位名称
                    List<AoiItem> aois = regeocodeResult.getRegeocodeAddress().getAois();
                    // The name of the first area of interest is preferred; when there is none, the
                    // full formatted address is used.
                    locationInfo.placeName = aois != null && aois.size() > 0 ? aois.get(0).getAoiName() : regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    callback.onResult(locationInfo);
                }
            }
        }else if (callback != null) {
            callback.onResult(null);
        }
    }
}
