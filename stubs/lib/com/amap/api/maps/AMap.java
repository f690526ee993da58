// Stand-in for the AMap 3D map SDK's AMap controller: the real one draws through native libraries
// and OpenGL ES that no JVM loads. This one keeps what the app puts on the map and calls the
// listeners it sets, as the real map does for a user:
// - markers: each is an ImageView in the MapView (see Marker); a tap on a clickable one calls the
//   OnMarkerClickListener, and shows its info window when there is none or it returns false;
// - the info window (one at a time): the InfoWindowAdapter's view (else a TextView with the
//   marker's title), added to the MapView; a tap on it calls the OnInfoWindowClickListener, or
//   the view's own click listener where the app set one;
// - the camera: a move or animation takes effect at once, then the OnCameraChangeListener and an
//   animation's CancelableCallback.onFinish are called on the main thread;
// - my-location: enabling it activates the LocationSource, disabling it deactivates it (no dot
//   is drawn);
// - OnMapLoadedListener: called once the MapView is created and attached (see MapView).
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();

    /** Starts over the centre of Beijing. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90865, 116.39751), 10);

    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    private int markerCount;

    private LocationSource locationSource;

    private OnMapLoadedListener mapLoadedListener;

    private OnMarkerClickListener markerClickListener;

    private OnInfoWindowClickListener infoWindowClickListener;

    private OnCameraChangeListener cameraChangeListener;

    private InfoWindowAdapter infoWindowAdapter;

    private Marker infoWindowMarker;

    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    void onMapLoaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        final Marker marker = new Marker(this, "Marker" + ++markerCount, options, view);
        view.setOnClickListener(v -> {
            if (marker.isClickable() && (markerClickListener == null || !markerClickListener.onMarkerClick(marker)))
                marker.showInfoWindow();
        });
        mapView.addView(view);
        markers.add(marker);
        return marker;
    }

    /** Called by Marker.remove (stand-in only). */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** The visible markers, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        // Every visible marker counts, wherever it lies. The real map returns only the markers
        // inside the current screen area.
        for (Marker marker : markers) if (marker.isVisible()) shown.add(marker);
        return shown;
    }

    /** Called by Marker (stand-in only): shows the marker's info window, or none for null. */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindowMarker = null;
        infoWindow = null;
        if (marker == null) return;
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view == null && infoWindowAdapter != null) view = infoWindowAdapter.getInfoContents(marker);
        if (view == null && marker.getTitle() != null) {
            view = new TextView(mapView.getContext());
            ((TextView) view).setText(marker.getTitle());
        }
        if (view == null) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // A view that the app gave a click listener of its own keeps it (CategoryActivity's).
        if (!view.hasOnClickListeners()) view.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        });
        mapView.addView(view);
        infoWindowMarker = marker;
        infoWindow = view;
    }

    /** Called by Marker (stand-in only). */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        return new GroundOverlay();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        final CameraPosition position = camera = update.apply(camera);
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
            // onCancel is never called here. The real map calls it when another camera move or a
            // gesture interrupts the animation.
            if (callback != null) callback.onFinish();
        });
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) return;
        // Positions handed to this listener are dropped. On the real map, this listener is what
        // moves the my-location dot.
        if (enabled) locationSource.activate(location -> { });
        else locationSource.deactivate();
    }

    /**
     * Ignored here. The real map uses the type to decide whether the view follows or rotates with
     * the device's position.
     */
    public void setMyLocationType(int type) {
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public interface OnMapLoadedListener {

        void onMapLoaded();
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }
}
