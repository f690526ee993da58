/*
 * Draws one AMap marker per Business at its house coordinates and tags each marker with its list
 * index, so a marker can be traced back to its business. showBusinesses replaces the list and
 * redraws every marker. The first marker then gets a round avatar icon loaded by Glide. A marker
 * that is not clickable counts as highlighted: resetMarkerIcons gives such markers the default
 * icon again, and both select methods reset before calling the onMarkerSelected hook. The base
 * getIcon and getIconFromDrawable return null, and the base onMarkerSelected does nothing.
 */
package com.valtavan.app.customer.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.HouseDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MarkerOverlay {
    protected Context context;
    /**
     * Position i in businesses matches position i in markers and the Integer i stored on that
     * marker, because showBusinesses builds all three in the same loop.
     */
    protected List<Business> businesses = new ArrayList<>();
    protected AMap map;
    protected ArrayList<Marker> markers = new ArrayList<>();

    public MarkerOverlay(Context context, AMap aMap) {
        this.context = context;
        this.map = aMap;
    }

    /**
     * The anchor (0.5, 0.5) centres the icon on the house coordinate.
     */
    private MarkerOptions createMarkerOptions(int i) {
        HouseDetail house = this.businesses.get(i).getHouse();
        return new MarkerOptions().position(new LatLng(house.getLatitude(), house.getLongitude())).title(getTitle(i)).anchor(0.5f, 0.5f).icon(getIcon(i));
    }

    protected BitmapDescriptor getIcon(int i) {
        return null;
    }

    protected BitmapDescriptor getIconFromDrawable(Drawable drawable, int width, int height) {
        return null;
    }

    protected void onMarkerSelected(int i, Marker marker) {
    }

    /**
     * Each marker is removed from the map before the list is emptied; emptying the list alone
     * would leave markers on the map with nothing left to remove them.
     */
    public void clearMarkers() {
        Log.d("zzz", "removeFromMap = " + this.markers.size());
        Iterator<Marker> it = this.markers.iterator();
        while (it.hasNext()) {
            it.next().remove();
        }
        this.markers.clear();
    }

    /**
     * The bounds-only decode fills options.outWidth without building a bitmap. That width later
     * sets the size of the avatar icon.
     */
    protected void loadMarkerIcon(final int i, final Marker marker) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode only the bounds to learn the icon's width.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_current_housing, options);
        BitmapDescriptorFactory.fromResource(R.drawable.ic_current_housing);
        BitmapDescriptor currentHousingIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_current_housing));
        // The same width is used for both sides, so the circle-cropped avatar comes out square and
        // matches the housing icon's width.
        com.bumptech.glide.Glide.with(this.context).load(getSnippet(i)).apply(new com.bumptech.glide.request.RequestOptions().circleCrop().override(currentHousingIcon.getWidth(), currentHousingIcon.getWidth())).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                marker.setIcon(MarkerOverlay.this.getIconFromDrawable(drawable, options.outWidth, options.outWidth));
                // Turning clicking off marks this marker as highlighted, so resetMarkerIcons and
                // selectMarkerAt can detect it.
                marker.setClickable(false);
            }
        });
    }

    /**
     * The list is copied before the old markers are cleared. An empty list simply leaves the map
     * with no markers.
     */
    public void showBusinesses(List<Business> list) {
        this.businesses.clear();
        this.businesses.addAll(list);
        Log.d("zzz", "addToMap = " + this.businesses.size());
        clearMarkers();
        for (int i = 0; i < this.businesses.size(); i++) {
            Marker addMarker = this.map.addMarker(createMarkerOptions(i));
            Log.d("zzz = ", "title = " + addMarker.getTitle());
            Log.d("zzz", "i = " + i);
            addMarker.setObject(Integer.valueOf(i));
            // The markers list was just cleared, so add(i, ...) puts the marker at the end, at
            // index i.
            this.markers.add(i, addMarker);
            // Only the first business gets the avatar icon.
            if (i == 0) {
                loadMarkerIcon(i, addMarker);
            }
        }
    }

    protected BitmapDescriptor getDefaultIcon() {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_house_point));
    }

    protected String getTitle(int i) {
        return this.businesses.get(i).getPosition();
    }

    protected String getSnippet(int i) {
        return this.businesses.get(i).getAvatar();
    }

    public void resetMarkerIcons() {
        for (int i = 0; i < this.markers.size(); i++) {
            Marker marker = this.markers.get(i);
            // Only highlighted (non-clickable) markers are changed, and each gets the default
            // house icon and becomes clickable again.
            if (!marker.isClickable()) {
                marker.setIcon(getDefaultIcon());
                marker.setClickable(true);
            }
        }
    }

    public void selectMarker(int i, Marker marker) {
        resetMarkerIcons();
        onMarkerSelected(i, marker);
    }

    public void selectMarkerAt(int i) {
        Marker marker = this.markers.get(i);
        // A marker that is already highlighted is left as it is. An out-of-range index throws
        // before this check.
        if (marker.isClickable()) {
            resetMarkerIcons();
            onMarkerSelected(i, marker);
        }
    }
}
