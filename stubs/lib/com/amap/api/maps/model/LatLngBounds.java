// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): the
// rectangle between a south-west and a north-east corner. A Builder that included no point builds
// bounds with null corners, which camera updates ignore.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;

    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private LatLng southwest;

        private LatLng northeast;

        public Builder include(LatLng point) {
            southwest = southwest == null ? point : new LatLng(Math.min(southwest.latitude, point.latitude),
                    Math.min(southwest.longitude, point.longitude));
            northeast = northeast == null ? point : new LatLng(Math.max(northeast.latitude, point.latitude),
                    Math.max(northeast.longitude, point.longitude));
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(southwest, northeast);
        }
    }
}
