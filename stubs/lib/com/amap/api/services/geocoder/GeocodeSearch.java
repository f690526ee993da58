// Stand-in for the AMap search SDK's GeocodeSearch: the real one asks AMap's servers, which cannot
// be reached here. Reverse geocoding answers from the stand-ins' POI file (see PoiData): the
// address and city are those of the nearest POI within 50 km (empty when there is none), and the
// nearest POI within the query's radius, if any, is the AOI the point lies in. As in the real SDK,
// getFromLocationAsyn delivers the result on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem near = PoiData.nearest(query.getPoint(), 50000);
        PoiItem aoi = PoiData.nearest(query.getPoint(), query.radius);
        RegeocodeAddress address = new RegeocodeAddress(near == null ? "" : near.getCityName(),
                near == null ? "" : PoiData.address(near), aoi == null ? null : new AoiItem(aoi.getTitle()));
        RegeocodeResult result = new RegeocodeResult(query, address);
        // The code passed is always CODE_AMAP_SUCCESS, even when no POI is near; the real SDK
        // passes an error code when its server request fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
