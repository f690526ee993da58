// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): how
// the map shows the device's position; only whether it is shown matters here.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private boolean showing = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showing = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showing;
    }
}
