// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): an
// image on the ground (the app's radar rings); with nothing drawn, moving, sizing and removing it
// change nothing.
package com.amap.api.maps.model;

public final class GroundOverlay {

    public void setPosition(LatLng position) {
    }

    public void setDimensions(float width) {
    }

    public void remove() {
    }
}
