// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): the
// points, width and colour of a line AMap.addPolyline draws; nothing draws or reads them here.
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
