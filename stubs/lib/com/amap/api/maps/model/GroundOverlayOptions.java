// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): an
// image laid on the ground, centred on a point, so many metres wide; nothing draws it here.
package com.amap.api.maps.model;

public final class GroundOverlayOptions {

    public GroundOverlayOptions position(LatLng position, float width) {
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }
}
