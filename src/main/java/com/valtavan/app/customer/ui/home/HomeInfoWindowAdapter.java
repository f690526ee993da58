/*
 * Renders map marker icons from the info_window_business layout. The overlay asks getIcon for a
 * position's icon, and getIconFromDrawable builds an avatar icon from a loaded drawable. Selecting
 * a marker triggers loadMarkerIcon for that position.
 */
package com.valtavan.app.customer.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.valtavan.app.customer.R;

public class HomeInfoWindowAdapter extends MarkerOverlay{


    public HomeInfoWindowAdapter(Context context, AMap aMap) {

        super(context, aMap);

    }

    @Override
    protected BitmapDescriptor getIcon(int position) {

        // Only position 0 gets the custom layout, rendered to a bitmap descriptor from a freshly
        // inflated view. Positions such as 1, 5 or any other fall through to the overlay's default
        // icon.
        switch (position) {
            case 0:
                View markerView = View.inflate(context, R.layout.info_window_business, null);
                return BitmapDescriptorFactory.fromView(markerView);


            default:
                return getDefaultIcon();
        }

    }

    @Override
    protected BitmapDescriptor getIconFromDrawable(Drawable drawable, int width, int height) {

        View markerView = View.inflate(context, R.layout.info_window_business, null);
        ImageView iv_avatar = markerView.findViewById(R.id.iv_avatar);
        iv_avatar.setImageDrawable(drawable);
        return BitmapDescriptorFactory.fromView(markerView);
    }

    @Override
    protected void onMarkerSelected(int position, Marker marker) {

        loadMarkerIcon(position, marker);
    }

}
