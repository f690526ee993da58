/*
 * Asks the AMap route search for a walking route between two LocationInfo points and gives the
 * resulting polyline and its bounding box to every registered listener. One shared instance owns
 * the RouteSearch and is its listener. setOrigin and setDestination must be called before
 * requestWalkRoute. Both points are read again when the asynchronous result arrives, so changing
 * them in between moves the endpoints added to the line. The listener list is guarded by the
 * instance's monitor, so listeners can be added or removed while a result is being delivered on
 * another thread.
 */
package com.valtavan.app.customer.utils.location;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class RouteHelper implements RouteSearch.OnRouteSearchListener {
    private LocationInfo origin, destination;
    private List<RouteCallback> listeners = new ArrayList<>();
    private RouteSearch routeSearch;

    /**
     * Created on the first getInstance call; any context passed to later calls is ignored.
     */
    private static RouteHelper instance;

    private RouteHelper(Context context) {
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
    }

    public static RouteHelper getInstance(Context context) {
        if (instance == null) instance = new RouteHelper(context);
        return instance;
    }

    public void setOrigin(LocationInfo origin) {
        this.origin = origin;
    }

    public void setDestination(LocationInfo destination) {
        this.destination = destination;
    }

    /**
     * Both endpoints must be set, or this throws a NullPointerException; the answer comes back in
     * onWalkRouteSearched.
     */
    public void requestWalkRoute() {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(origin.latitude, origin.longitude), new LatLonPoint(destination.latitude, destination.longitude));
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault);
        routeSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * A callback that is already registered is skipped, so each listener is told once per result.
     */
    public void addListener(RouteCallback callback) {
        synchronized (this) {
            if (listeners.contains(callback)) return;
            listeners.add(callback);
        }
    }

    public void removeListener(RouteCallback callback) {
        synchronized (this) {
            listeners.remove(callback);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null) {
                synchronized (this) {
                    for (RouteCallback callback : listeners) {
                        float distance = 0;
                        long duration = 0;
                        List<DrivePath> paths = driveRouteResult.getPaths();
                        if (paths.size() > 0) {
                            DrivePath path = paths.get(0);
                            distance = path.getDistance();
                            duration = path.getDuration() / 60;
                        }
                        float taxiCost = driveRouteResult.getTaxiCost();
                    }
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int code) {
        // A failure code or a null result notifies no listener.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null) {
                synchronized (this) {
                    // The point list and bounds are rebuilt inside the loop, so each listener gets
                    // its own list.
                    for (RouteCallback callback : listeners) {
                        List<LatLng> points = null;
                        List<WalkPath> paths = walkRouteResult.getPaths();
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        points = new ArrayList<>();
                        // The line starts at the stored origin and ends at the stored destination,
                        // with the steps of the route placed in between.
                        points.add(new LatLng(origin.latitude, origin.longitude));
                        builder.include(new LatLng(origin.latitude, origin.longitude));
                        // Only the first path is used; with no path the line is just two points,
                        // origin then destination.
                        if (paths.size() > 0) {
                            WalkPath path = paths.get(0);
                            List<WalkStep> walkSteps = path.getSteps();
                            if (walkSteps != null) {
                                for (WalkStep walkStep : walkSteps) {
                                    // Each step's polyline is walked twice: once to append the
                                    // points and once to grow the bounds, so every point in the
                                    // list lies inside the box.
                                    for (LatLonPoint point : walkStep.getPolyline())
                                        points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                                    for (LatLonPoint point : walkStep.getPolyline())
                                        builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                                }
                            }
                        }
                        points.add(new LatLng(destination.latitude, destination.longitude));
                        builder.include(new LatLng(destination.latitude, destination.longitude));
                        // The callback runs while the monitor is held, before the next listener is
                        // served.
                        callback.onRouteReady(points, builder.build());
                    }
                }
            }
        }
    }

    /**
     * Gets the points in order from origin to destination, plus the smallest box that encloses
     * them.
     */
    public interface RouteCallback {
        void onRouteReady(List<LatLng> points, LatLngBounds bounds);
    }
}
