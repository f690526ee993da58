// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native OpenGL renderer no JVM loads): a
// marker AMap.addMarker put on the map. Its image is an ImageView inside the MapView (tag: this
// marker, content description: its title), so a tap on that view is a tap on the marker. A marker
// pinned to pixels (the app pins it at the centre of the map) lies at the camera target.
package com.amap.api.maps.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;

    private final String id;

    private final ImageView view;

    private LatLng position;

    private String title;

    private Object object;

    private boolean clickable = true;

    private boolean pinned;

    private boolean removed;

    public Marker(AMap map, String id, MarkerOptions options, ImageView view) {
        this.map = map;
        this.id = id;
        this.view = view;
        this.position = options.position;
        view.setTag(this);
        setTitle(options.title);
        setIcon(options.icon);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return pinned ? map.getCameraPosition().target : position;
    }

    public void setPositionByPixels(int x, int y) {
        pinned = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        view.setContentDescription(title);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageBitmap(icon == null ? null : icon.getBitmap());
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAnchor(float u, float v) {
    }

    /**
     * Ignored: the views stay in the order they were added, while the real map draws markers with
     * a higher z-index on top.
     */
    public void setZIndex(float zIndex) {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) map.showInfoWindow(null);
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        hideInfoWindow();
        ((ViewGroup) view.getParent()).removeView(view);
        map.removeMarker(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
