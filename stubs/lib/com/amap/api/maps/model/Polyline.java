// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): a
// line on the map, visible until removed.
package com.amap.api.maps.model;

public final class Polyline {

    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
    }
}
