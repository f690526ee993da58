// Stand-in for the AMap search SDK (com.amap.api.services, which answers from AMap's servers, not
// reachable here): cycling routes, which the app never asks for.
package com.amap.api.services.route;

public class RideRouteResult {
}
