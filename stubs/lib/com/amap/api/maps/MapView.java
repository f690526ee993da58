// Stand-in for the AMap 3D map SDK's MapView: the real one renders through native libraries and
// OpenGL ES that no JVM loads. This is a plain FrameLayout that holds the AMap and the views of its
// markers and info window; the map counts as loaded (AMap's OnMapLoadedListener is called) once
// onCreate has run and the view is attached to a window.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        // A view that is not attached runs posted actions once it is.
        post(map::onMapLoaded);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Does nothing, so the map and its markers stay usable. The real view releases its map and
     * rendering resources here.
     */
    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
