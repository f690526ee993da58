// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): a driving route. The app only reads it in a listener no search calls.
package com.amap.api.services.route;

public abstract class DrivePath {

    public abstract float getDistance();

    public abstract long getDuration();
}
