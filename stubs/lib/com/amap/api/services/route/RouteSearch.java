// Stand-in for the AMap search SDK's RouteSearch: the real one asks AMap's servers, which cannot be
// reached here. A walking route is the straight line from start to end: one path of one step, its
// distance the great-circle distance and its duration that at a walking speed of 1.2 m/s. As in
// the real SDK, calculateWalkRouteAsyn delivers the result on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {

    public static final int WalkDefault = 0;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        float distance = PoiData.distance(from, to);
        WalkPath path = new WalkPath(distance, Math.round(distance / 1.2),
                Collections.singletonList(new WalkStep(Arrays.asList(from, to))));
        WalkRouteResult result = new WalkRouteResult(Collections.singletonList(path));
        // The code passed is always CODE_AMAP_SUCCESS; the real SDK passes an error code when its
        // server request fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {

        private final LatLonPoint from;

        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {

        private final FromAndTo fromAndTo;

        /**
         * mode is ignored; every query gives the same single straight-line path.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }
}
