// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): where
// the camera looks (its target is the point at the centre of the map view) and its zoom level.
package com.amap.api.maps.model;

/**
 * Holds only target and zoom. The real camera position also carries tilt and bearing.
 */
public final class CameraPosition {

    public final LatLng target;

    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
