// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): a
// camera move. A move to bounds centres them (with no projection, padding and fitting zoom are not
// computed); a null target or zoom keeps the camera's own.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;

    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraUpdate(LatLngBounds bounds) {
        this(bounds.southwest == null ? null : new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2), null);
    }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target == null ? from.target : target, zoom == null ? from.zoom : zoom);
    }
}
