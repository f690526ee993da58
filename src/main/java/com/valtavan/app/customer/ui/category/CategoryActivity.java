/*
 * Shows a demand's location and nearby businesses on an AMap map, and draws a walking route to a
 * chosen business. Once the map loads, a marker goes at the demand point and the presenter loads
 * history. That history arrives in showHistory as business markers, framed symmetrically around
 * the demand. Tapping a business, or arriving with a business_id and a reorder-to-front flag, asks
 * RouteHelper for a walk route; onRouteReady then draws it and switches va_page to page 1. Back
 * from page 1 removes the route, while the fromHistory flag sends back to HistoryActivity instead.
 */
package com.valtavan.app.customer.ui.category;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.ObjectStore;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.Demand;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.history.HistoryActivity;
import com.valtavan.app.customer.ui.history.HistoryPresenter;
import com.valtavan.app.customer.ui.history.HistoryView;
import com.valtavan.app.customer.utils.location.LocationInfo;
import com.valtavan.app.customer.utils.location.RouteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryActivity extends BaseActivity implements AMap.InfoWindowAdapter, HistoryView,
        RouteHelper.RouteCallback {
    public static Intent newIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    HistoryPresenter<HistoryView> presenter;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.va_page)
    ViewAnimator va_page;
    /**
     * Taken from ObjectStore in onCreate. initMap and the map-loaded callback read its
     * coordinates, so it must be set before initMap runs.
     */
    private Demand demand;
    private AMap map;
    /**
     * Marker at the demand point, created in onMapLoaded. It is not in markers, so
     * setMarkersVisible never hides it.
     */
    private Marker currentMarker;
    private Polyline routeLine;
    View infoWindowView = null;
    private LatLngBounds businessBounds;
    /**
     * Id of the last tapped marker; setMarkersVisible leaves that marker as it is.
     */
    private String selectedMarkerId;
    private AMap.OnMarkerClickListener markerClickListener;
    private List<Marker> markers = new ArrayList<>();
    /**
     * Set by onNewIntent when the intent carries FLAG_ACTIVITY_REORDER_TO_FRONT. It changes how
     * back and finish behave.
     */
    private boolean fromHistory;

    // Builds bounds that contain every point and its mirror image around the center
    private LatLngBounds calculateBounds(LatLng center, List<LatLng> latLngList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null)
            for (int i = 0; i < latLngList.size(); i++) {
                LatLng latLng = latLngList.get(i);
                // Mirroring keeps center in the middle. With center (30.0, 120.0) and a business
                // at (30.01, 120.02), the mirror is (29.99, 119.98), so the bounds run 29.99–30.01
                // and 119.98–120.02. A null center adds nothing to the builder.
                LatLng opposite = new LatLng(
                        center.latitude * 2 - latLng.latitude,
                        center.longitude * 2 - latLng.longitude
                );
                builder.include(latLng);
                builder.include(opposite);
            }
        return builder.build();
    }

    private Marker addMarkerAt(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map));
        Marker marker = map.addMarker(markerOptions);
        if (!marker.isInfoWindowShown()) marker.showInfoWindow();
        // The bottom padding uses the second child of the page va_page currently shows, so the
        // marker stays clear of that child.
        View bottomSheet0 = ((ViewGroup) va_page.getCurrentView()).getChildAt(1);
        BitmapDescriptor bdDesc = BitmapDescriptorFactory.fromResource(R.drawable.ic_biz);
        int bgWidth = bdDesc.getWidth();
        int bgHeight = bdDesc.getHeight();
        // Padding is one icon width on the left and right, icon height plus the title bar on top,
        // and icon height plus that child's height below. With a 40x40 icon, a 56 px bar and a 200
        // px child, that gives 40, 40, 96 and 240.
        int top = bgHeight + getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        int pad = bgHeight + bottomSheet0.getMeasuredHeight();
        LatLngBounds oneMarker = new LatLngBounds(latLng, latLng);
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(oneMarker, bgWidth, bgWidth, top, pad));
        return marker;
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView gets the saved state here; its pause, resume, save and destroy calls are
        // forwarded from the activity's own callbacks.
        mMapView.onCreate(savedInstanceState);
        map = mMapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        map.setInfoWindowAdapter(this);
        // History is requested only after the demand marker exists, because showHistory frames the
        // businesses around currentMarker's position.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                System.out.println("onMapLoaded");
                double latitude = demand.getLatitude();
                double longitude = demand.getLongitude();
                currentMarker = addMarkerAt(latitude, longitude);
                presenter.loadHistory(demand.getDemandId());
            }
        });
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.latitude = demand.getLatitude();
        locationInfo.longitude = demand.getLongitude();
        // The demand point becomes the origin for every later walk request; each marker tap sets
        // only the destination.
        RouteHelper.getInstance(getApplicationContext()).setOrigin(locationInfo);
    }

    private void setMarkersVisible(boolean visible) {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            // Every business marker except the selected one is toggled, and all of them are
            // toggled when nothing is selected. Visibility is written only when it would change.
            if (TextUtils.isEmpty(selectedMarkerId) || !selectedMarkerId.equals(marker.getId())) {
                if (visible) {
                    if (!marker.isVisible()) marker.setVisible(true);
                } else {
                    if (marker.isVisible()) marker.setVisible(false);
                }
            }
        }
    }

    private void showRoute(List<LatLng> latLngList, LatLngBounds routeBounds) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(latLngList).width(getResources().getDimension(R.dimen.path));
        polylineOptions.color(getResources().getColor(R.color.salem_alpha_100));
        routeLine = map.addPolyline(polylineOptions);
        // Takes the first marker on screen and hides its info window while the route shows; this
        // needs a non-empty marker list.
        Marker currentBiz = map.getMapScreenMarkers().get(0);
        if (currentBiz != null && currentBiz.isInfoWindowShown())
            currentBiz.hideInfoWindow();
        setMarkersVisible(false);
        System.out.println("current = " + va_page.getDisplayedChild());
        // Page 1 is shown before measuring, so the bottom padding comes from page 1's second
        // child. The same padding rule as in addMarkerAt then frames the route.
        showPage(1);
        View bottomSheet0 = ((ViewGroup) va_page.getCurrentView()).getChildAt(1);
        BitmapDescriptor bdDesc = BitmapDescriptorFactory.fromResource(R.drawable.ic_biz);
        int bgWidth = bdDesc.getWidth();
        int bgHeight = bdDesc.getHeight();
        int top = bgHeight + getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        int pad = bgHeight + bottomSheet0.getMeasuredHeight();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(routeBounds, bgWidth, bgWidth, top, pad));
    }

    private void hideRoute(boolean animation) {
        if (routeLine != null && routeLine.isVisible()) routeLine.remove();
        Marker currentBiz = map.getMapScreenMarkers().get(0);
        if (currentBiz != null && !currentBiz.isInfoWindowShown())
            currentBiz.showInfoWindow();
        setMarkersVisible(true);
        // Back to page 0 from the route page 1, and no further when page 0 is shown.
        va_page.setDisplayedChild(0);
        moveToBounds(animation);
    }

    private void moveToBounds(boolean animation) {
        BitmapDescriptor bdDesc = BitmapDescriptorFactory.fromResource(R.drawable.ic_biz);
        int bgWidth = bdDesc.getWidth();
        int bgHeight = bdDesc.getHeight();
        int top = bgHeight + getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Unlike showRoute, this uses the bound bottom_sheet's height for the bottom padding.
        // businessBounds must already be set by showHistory.
        int pad = bgHeight + getBottomSheetHeight();
        if (animation) {
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(businessBounds, bgWidth, bgWidth, top, pad));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(businessBounds, bgWidth, bgWidth, top, pad));
        }
    }

    private void showPage(int page) {
        // Asking for the page already shown does nothing.
        if (va_page.getCurrentView() != va_page.getChildAt(page))
            va_page.setDisplayedChild(page);
    }

    private int getBottomSheetHeight() {
        return bottomSheet.getMeasuredHeight();
    }

    public void renderInfoWindow(Marker marker, View view) {
        TextView textView = view.findViewById(R.id.tv_invite);
        // The label combines the fixed format with demand.getSum(), so every marker's window shows
        // the same demand text.
        textView.setText(String.format(Locale.getDefault(),
                "看房邀请·%s", demand.getSum()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = HistoryActivity.newIntent(CategoryActivity.this);
                intent.putExtra("demand", demand.getDemandId());
                intent.putExtra("HistoryActivity", CategoryActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setUp() {

    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With fromHistory unset, back on the route page clears the route with animation, and back
        // on page 0 leaves. With fromHistory set, the route is cleared at once, the flag is reset
        // and HistoryActivity is reordered to the front instead of finishing.
        if (!fromHistory) {
            if (va_page.getDisplayedChild() == 1) {
                hideRoute(true);
            } else {
                super.onBackPressed();
            }
        } else {
            hideRoute(false);
            fromHistory = false;
            Intent intent = HistoryActivity.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The presenter is injected before attachView, views are bound before initMap uses
        // mMapView, and demand is read before initMap needs its coordinates.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        demand = (Demand) ObjectStore.getInstance().get("ORDER_ACTIVITY_DEMAND");
        initMap(savedInstanceState);
        setUp();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag is a single positive bit, so the > 0 test is true exactly when the flag is set.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            fromHistory = true;
            // Each business marker whose id matches business_id (0 when absent) is clicked through
            // the stored listener, the same as a tap. That listener exists only after showHistory
            // has added markers.
            int id = intent.getIntExtra("business_id", 0);
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                if (((Business) marker.getObject()).getBusinessId() == id) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Route results reach onRouteReady only between onResume and onPause.
        RouteHelper.getInstance(getApplicationContext()).removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        RouteHelper.getInstance(getApplicationContext()).addListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void showHistory(List<Business> businesses) {
        // A null or empty list leaves the existing markers and bounds untouched.
        if (businesses != null && businesses.size() > 0) {
            MarkerOptions options;
            List<LatLng> latLngList = new ArrayList<>();
            markers.clear();
            for (int i = 0; i < businesses.size(); i++) {
                Business business = businesses.get(i);
                double latitude = business.getLatitude();
                double longitude = business.getLongitude();
                options = new MarkerOptions();
                LatLng latLng = new LatLng(latitude, longitude);
                latLngList.add(latLng);
                options.position(latLng);
                options.anchor(0.5f, 0.5f);
                options.draggable(true);
                options.setFlat(true);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biz));
                Marker marker = map.addMarker(options);
                marker.setObject(business);
                markers.add(marker);
                // A new but equivalent listener replaces the previous one on each pass. The
                // listener from the final pass serves every marker and onNewIntent.
                markerClickListener = new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Every path returns true, so each tap is consumed. Taps are ignored while
                        // the route page shows. The demand marker starts no route, though
                        // selectedMarkerId is recorded before that check.
                        if (va_page.getDisplayedChild() == 1) return true;
                        selectedMarkerId = marker.getId();
                        if (selectedMarkerId.equals(currentMarker.getId())) return true;
                        LatLng latLng = marker.getPosition();
                        LocationInfo info = new LocationInfo();
                        info.latitude = latLng.latitude;
                        info.longitude = latLng.longitude;
                        // The resulting route reaches this activity through onRouteReady. The
                        // tapped Business is kept in ObjectStore under "business".
                        RouteHelper.getInstance(getApplicationContext()).setDestination(info);
                        RouteHelper.getInstance(getApplicationContext()).requestWalkRoute();
                        Business business = (Business) marker.getObject();
                        ObjectStore.getInstance().put("business", business);
                        return true;
                    }
                };
                map.setOnMarkerClickListener(markerClickListener);
            }
            // Mirroring around the demand marker keeps it centred while the camera fits every
            // business.
            businessBounds = calculateBounds(currentMarker.getPosition(), latLngList);
            moveToBounds(true);
        }
    }

    @Override
    public void onRouteReady(final List<LatLng> latLngList, final LatLngBounds routeBounds) {
        showRoute(latLngList, routeBounds);
    }

    @Override
    public void finish() {
        super.finish();
        // After finishing on KitKat or later, an activity that is not the task root and has
        // fromHistory set moves its task to the front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot() && fromHistory) {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            manager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the whole window to getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this).inflate(R.layout.rlt_info_window,
                    null);
        }
        renderInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }
}
