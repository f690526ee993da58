// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): driving routes, which the app never asks for.
package com.amap.api.services.route;

import java.util.List;

public abstract class DriveRouteResult {

    public abstract List<DrivePath> getPaths();

    public abstract float getTaxiCost();
}
