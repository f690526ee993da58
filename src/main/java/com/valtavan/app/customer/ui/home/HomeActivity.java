package com.valtavan.app.customer.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.androidadvance.topsnackbar.TSnackbar;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.Demand;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.HouseDetail;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.custom.decoration.SpaceItemDecoration;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.LoggedOutDialog;
import com.valtavan.app.customer.ui.easydialog.NewVersionComingDialog;
import com.valtavan.app.customer.ui.easydialog.NotificationDialog;
import com.valtavan.app.customer.ui.feed.FeedActivity;
import com.valtavan.app.customer.ui.history.HistoryAdapter;
import com.valtavan.app.customer.ui.im.activity.MainActivity;
import com.valtavan.app.customer.ui.location.LocationActivity;
import com.valtavan.app.customer.ui.mywallet.MyWalletActivity;
import com.valtavan.app.customer.ui.order.OrderActivity;
import com.valtavan.app.customer.ui.profile.ProfileActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.RadarOverlay;
import com.valtavan.app.customer.utils.location.GeocodeHelper;
import com.valtavan.app.customer.utils.location.LocationCallback;
import com.valtavan.app.customer.utils.location.LocationInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements AMapLocationListener, AMap.InfoWindowAdapter, LocationSource, HomeView, LocationCallback {

    /**
     * Static, so every instance of this activity shares it. Unread counts refresh only while it is
     * true.
     */
    private static boolean isForeground;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.tv_service_unavailable)
    TextView tv_service_unavailable;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.va_page)
    ViewAnimator va_page;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    private HistoryAdapter historyAdapter;
    private HomeInfoWindowAdapter markerController;
    private AMap aMap;
    private View infoWindowView;
    private AMapLocationClient locationClient;
    private OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption;
    private GeocodeHelper locationHelper;
    private Marker locationMarker;
    /**
     * city, latitude, longitude and address describe the selected place, from a fix, a geocode or
     * the picker. The my* fields hold only the device fix.
     */
    private MapState mapState = new MapState();
    private boolean cameraQueryEnabled = true;
    private Marker rangeMarker;
    private RadarOverlay radarAnimator;
    private LatLng myLocation;
    private LatLngBounds bounds;
    /**
     * Holds the center marker's title until the marker is created.
     */
    private String locationTitle = "获取位置中";
    private Demand demand;
    private DemandSection demandDetail;
    @Inject
    HomePresenter<HomeView> presenter;

    /**
     * The selected-place fields are what the picker and publish screens receive.
     */
    private class MapState {
        public String city;
        public double latitude;
        public double longitude;
        public String address;

        public String locationCity;
        public double myLatitude;
        public double myLongitude;

        public String poiTitle;
    }

    private void updateUnreadCount() {
        int count = JMessageClient.getAllUnReadMsgCount();
        // The view may be null if this runs before binding.
        if (tv_message != null) {
            if (count > 0) {
                tv_message.setVisibility(View.VISIBLE);
                // Counts of 100 or more are shown as "99+".
                if (count < 100) {
                    tv_message.setText(String.valueOf(count));
                } else {
                    tv_message.setText(String.format(Locale.getDefault(), "%d+", 99));
                }
            } else {
                tv_message.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Builds bounds that contain every point and keep the given center at their midpoint, so
     * fitting them leaves the center in the middle of the padded area.
     */
    private LatLngBounds computeBounds(LatLng center, List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                // Reflecting each point through the center keeps the center in the middle of the
                // bounds. For example, center (39.90, 116.40) and point (39.92, 116.43) give the
                // mirror (39.88, 116.37). With a null center or no points, nothing is included.
                LatLng mirror = new LatLng(2 * center.latitude - point.latitude, 2 * center.longitude - point.longitude);
                builder.include(point);
                builder.include(mirror);
            }
        }
        return builder.build();
    }

    private void fitBounds(boolean animate, final Runnable callback) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_current_housing);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        // Half the icon width is used as side padding so markers on the edge of the bounds are not
        // cut off.
        int padding = markerIcon.getWidth() / 2;

        int height = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        int[] location = new int[2];
        rv_history.getLocationInWindow(location);

        Log.d("zzz", "rv_history = " + rv_history.getMeasuredHeight());
        // The top inset is the title bar height and the bottom inset is the list's measured
        // height, so the fitted area lies between the title bar and the card list. The list must
        // already be laid out for this height to be valid.
        int bottom = rv_history.getMeasuredHeight();

        if (animate) {
            // The callback runs only when the animation finishes. A cancelled animation and the
            // non-animated path never run it.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, height, bottom), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.run();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, height, bottom));
        }
    }

    /**
     * Skips setDisplayedChild when the page is already shown, so the page animation is not
     * replayed.
     */
    private void showPage(int index) {
        if (va_page.getCurrentView() != va_page.getChildAt(index)) {
            va_page.setDisplayedChild(index);
        }
    }

    /**
     * Page 0 centers on the device fix. Other pages center on the demand location. Both use zoom
     * 17.
     */
    private void goTo() {
        if (va_page.getDisplayedChild() == 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapState.myLatitude, mapState.myLongitude), 17));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17));
        }
    }

    private void showHousingsOnMap() {
        if (radarAnimator != null && radarAnimator.isRunning()) {
            radarAnimator.stop();
        }

        // Points are collected in list order, so list positions and marker order match.
        List<LatLng> points = new ArrayList<>();
        final List<Business> housings = historyAdapter.getData();
        for (int i = 0; i < housings.size(); i++) {
            HouseDetail house = housings.get(i).getHouse();
            double latitude = house.getLatitude();
            double longitude = house.getLongitude();
            points.add(new LatLng(latitude, longitude));
        }

        bounds = computeBounds(myLocation, points);
        fitBounds(true, new Runnable() {
            @Override
            public void run() {
                // An existing range marker is reused and restyled rather than added a second time.
                if (rangeMarker != null && !rangeMarker.isRemoved()) {
                    rangeMarker.setAnchor(0.5f, 0.5f);
                    rangeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_range)));
                } else {
                    MarkerOptions markerOptions = new MarkerOptions().setFlat(true).anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_range)))
                            .position(myLocation);
                    rangeMarker = aMap.addMarker(markerOptions);
                    // The range marker has no int object, so it must stay unclickable.
                    rangeMarker.setClickable(false);
                }

                markerController.showBusinesses(housings);
            }
        });
    }

    private void showInvitationSnackbar() {
        TSnackbar snackbar = TSnackbar.make(drawerLayout, "新的看房邀请，返回查看", 0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void setupMapListeners() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            private boolean skipFirstChange = true;

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The first finished camera move is ignored, so it never starts a reverse geocode.
                if (skipFirstChange) {
                    skipFirstChange = false;
                    return;
                }

                // Reverse geocoding of the map center happens only on page 0, where the center
                // marker is shown.
                if (va_page.getDisplayedChild() > 0) {
                    return;
                }

                // When the flag is false, one camera move is skipped and the flag is set back to
                // true. This keeps a place picked from the list from being overwritten by a
                // geocode of the same spot.
                if (cameraQueryEnabled) {
                    locationHelper.reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
                } else {
                    cameraQueryEnabled = true;
                }
            }
        });

        // The center marker is placed by pixels using the map view size, so it is added only after
        // the map has loaded. Presenter events are subscribed only after that marker exists.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();

                presenter.subscribeEvents();
            }
        });

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every clickable marker must carry an int object, because it is cast and used as
                // the list position. The range marker is made unclickable in the code below, so it
                // never reaches this cast.
                int position = (int) marker.getObject();
                rv_history.smoothScrollToPosition(position);
                markerController.selectMarker(position, marker);
                // Returning true consumes the click, so the map's own default marker-click
                // handling is not applied.
                return true;
            }
        };

        AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Intent intent = LocationActivity.createIntent(HomeActivity.this);
                intent.putExtra("city", mapState.city);
                intent.putExtra("latitude", mapState.latitude);
                intent.putExtra("longitude", mapState.longitude);
                startActivityForResult(intent, 233);
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);

        locationHelper = new GeocodeHelper(getApplicationContext());
        locationHelper.setCallback(this);
    }

    private void setupMapUi() {
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // This activity acts as the location source, so the map receives fixes through activate
        // and onLocationChanged.
        aMap.setLocationSource(this);

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // A stroke width and fill color of 0 hide the accuracy circle around the location icon.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_place)));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void addCenterMarker() {
        // The marker is pinned to screen pixels at the center of the map, so it stays centered
        // while the map pans. The camera target under it is what gets geocoded.
        MarkerOptions markerOptions = new MarkerOptions().position(null)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_map)))
                .title(locationTitle);
        locationMarker = aMap.addMarker(markerOptions);
        locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        locationMarker.setZIndex(1f);
        // The marker click listener reads this object as an int list position.
        locationMarker.setObject(0);
        locationMarker.showInfoWindow();
    }

    /**
     * One inflated view is reused for every marker's info window.
     */
    private void ensureInfoWindowView() {
        if (infoWindowView == null) {
            infoWindowView = getLayoutInflater().inflate(R.layout.my_info_window, null);
        }
    }

    private void resetToLocation() {
        // A visible center marker means the screen is already in location mode, so nothing is
        // reset.
        if (locationMarker != null && locationMarker.isVisible()) {
            return;
        }

        if (rangeMarker != null) {
            rangeMarker.remove();
        }
        
        if (markerController != null) {
            markerController.clearMarkers();
        }

        if (radarAnimator != null && radarAnimator.isRunning()) {
            radarAnimator.stop();
        }

        if (locationMarker != null) {
            if (!locationMarker.isVisible()) {
                locationMarker.setVisible(true);
            }

            if (!locationMarker.isInfoWindowShown()) {
                locationMarker.showInfoWindow();
            }
        }

        MyLocationStyle style = aMap.getMyLocationStyle();
        if (!style.isMyLocationShowing()) {
            style.showMyLocation(true);
        }
        aMap.setMyLocationStyle(style);

        historyAdapter.getData().clear();

        // The page must be set to 0 before goTo, because goTo picks its target from the displayed
        // page.
        showPage(0);

        goTo();
    }

    private void resetView() {
        resetToLocation();
    }

    public void fillInfoWindow(Marker marker, View view) {
        final String location = marker.getTitle();
        TextView locationView = view.findViewById(R.id.tv_location);
        locationView.setText(location);
    }

    @Override
    public void showIndex(DemandSection demandSection) {
        demandDetail = demandSection;

        // 隐藏位置指示器
        if (locationMarker != null) {
            if (locationMarker.isInfoWindowShown()) {
                locationMarker.hideInfoWindow();
            }

            if (locationMarker.isVisible()) {
                locationMarker.setVisible(false);
            }
        }

        MyLocationStyle style = aMap.getMyLocationStyle();
        if (style.isMyLocationShowing()) {
            style.showMyLocation(false);
            aMap.setMyLocationStyle(style);
        }

        demand = demandSection.getDemand();

        // From here on, myLocation holds the demand's coordinates, not the device fix.
        myLocation = new LatLng(demand.getLatitude(), demand.getLongitude());

        List<Business> histories = demandSection.getBusiness();
        if (histories != null && histories.size() > 0) {
            List<Business> originalList = historyAdapter.getData();
            // A list whose size equals the incoming size is treated as unchanged. Otherwise the
            // incoming items are appended to the current ones, not swapped in, and then sorted
            // newest first by time.
            if (originalList.size() != histories.size()) {
                originalList.addAll(histories);
                Collections.sort(originalList, new Comparator<Business>() {
                    @Override
                    public int compare(Business o1, Business o2) {
                        return Long.compare(o2.getTime(), o1.getTime());
                    }
                });

                historyAdapter.notifyDataSetChanged();

                showPage(2);

                // Posted so it runs after the list has been laid out, because the bounds fitting
                // reads its measured height.
                rv_history.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyNewHousing();
                    }
                });
            }
        } else {
            // When there are no businesses, page 1 is shown. After the camera reaches the demand
            // location, a marker and a pulsing radar overlay are drawn there.
            showPage(1);

            aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLocation), new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    MarkerOptions markerOptions = new MarkerOptions().setFlat(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ic_map)))
                            .position(myLocation);
                    rangeMarker = aMap.addMarker(markerOptions);
                    // The demand's pin has no int object either, so it stays unclickable too.
                    rangeMarker.setClickable(false);
                    radarAnimator = new RadarOverlay(aMap, myLocation, HomeActivity.this)
                            .setWaveCount(4)
                            .setFillColor(Color.parseColor("#80A3D2E4"))
                            .setDuration(2000L)
                            .setDelay(6000L)
                            .setMaxRadius(500.0)
                            .setStrokeWidth(0);
                    radarAnimator.start();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void onResult(LocationInfo info) {
        if (info != null) {
            mapState.city = info.city;
            mapState.latitude = info.latitude;
            mapState.longitude = info.longitude;
            mapState.address = info.placeName;

            // Before the center marker exists, the title is kept in locationTitle, and
            // addCenterMarker uses it.
            if (locationMarker == null) {
                locationTitle = info.placeName;
                return;
            }
            locationMarker.setTitle(info.placeName);
        } else {
            if (locationMarker == null) {
                locationTitle = "获取位置失败";
                return;
            }
            locationMarker.setTitle("获取位置失败");
        }

        locationMarker.showInfoWindow();
    }

    @Override
    public void showUserInfo(String icon, String username, String gender) {
        if (!TextUtils.isEmpty(icon)) {
            com.bumptech.glide.Glide.with(this)
                    .load(icon)
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_profile_pic))
                    .into(iv_profile_pic);
        } else {
            com.bumptech.glide.Glide.with(this)
                    .clear(iv_profile_pic);
        }

        tv_username.setText(username);
        AppUtils.setGenderIcon(tv_username, gender);
    }

    @Override
    public void showBusinesses(List<Business> businesses) {
        if (businesses != null && businesses.size() > 0) {
            // On page 0 no demand is being shown, so new businesses only raise a snackbar.
            if (va_page.getDisplayedChild() != 0) {
                List<Business> originalList = historyAdapter.getData();
                originalList.addAll(businesses);
                Collections.sort(originalList, new Comparator<Business>() {
                    @Override
                    public int compare(Business o1, Business o2) {
                        return Long.compare(o2.getTime(), o1.getTime());
                    }
                });

                // demandDetail has been set by showIndex, which is the only place that first
                // leaves page 0. The merged list is copied into it so housingList passes the
                // current set.
                List<Business> preBusinesses = demandDetail.getBusiness();
                if (preBusinesses != null && preBusinesses.size() > 0) {
                    preBusinesses.clear();
                } else {
                    preBusinesses = new ArrayList<>();
                    demandDetail.setBusiness(preBusinesses);
                }
                preBusinesses.addAll(originalList);

                historyAdapter.notifyDataSetChanged();

                showPage(2);

                rv_history.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyNewHousing();
                    }
                });
            } else {
                showInvitationSnackbar();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;

        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();

            locationClient.setLocationListener(this);

            // Requests a single high-accuracy fix. The client is built once and reused until
            // deactivate clears it.
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and clears it, so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void showLoggedOut(String msg) {
        // Logs out before the dialog is shown. Dismissing the dialog opens quick login.
        presenter.logout();
        LoggedOutDialog loggedOutDialog = LoggedOutDialog.newInstance(msg);
        loggedOutDialog.setDismissListener(new LoggedOutDialog.DismissListener() {
            @Override
            public void onDismissed() {
                openQuickLogin();
            }
        });
        loggedOutDialog.show(getSupportFragmentManager());
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        ensureInfoWindowView();
        fillInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }

    public void goTo(View view) {
        goTo();
    }

    public void housingList(View view) {
        Intent intent = InviteActivity.newIntent(this);
        intent.putExtra("demand_section", demandDetail);
        startActivity(intent);
    }

    @Override
    protected void setUp() {
        // The EventBus registration delivers LoginEvent to onLoggedInEvent. The JMessage
        // registration delivers the two onEventMainThread handlers.
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
        updateUnreadCount();

        // 检查app更新
        new com.github.javiersantos.appupdater.AppUpdaterUtils(this)
                .setUpdateFrom(com.github.javiersantos.appupdater.enums.UpdateFrom.JSON)
                .setUpdateJSON(AppUtils.server("https://appc.homeapp.example/consumer/version/versionUpdate"))
                .withListener(new com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onFailed(com.github.javiersantos.appupdater.enums.AppUpdaterError e) {
                    }

                    @Override
                    public void onSuccess(com.github.javiersantos.appupdater.objects.Update data, Boolean isAutoInstall) {
                        // The version dialog is shown only when the activity is still alive and
                        // the flag is true.
                        if (!isFinishing() && isAutoInstall) {
                            NewVersionComingDialog dialog = NewVersionComingDialog.newInstance(
                                    data.getLatestVersion(), data.getLatestVersionCode(), data.getReleaseNotes(), data.getUrlToDownload(), data.getTitle()
                            );
                            dialog.show(HomeActivity.this.getSupportFragmentManager());
                        }
                    }
                })
                .start();

        // aMap is already set here, because onCreate runs setupMapListeners before setUp.
        markerController = new HomeInfoWindowAdapter(this, aMap);

        historyAdapter = new HistoryAdapter(new ArrayList<Business>());
        rv_history.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = HousingActivity.getStartIntent(HomeActivity.this);
                intent.putExtra("business", historyAdapter.getData().get(position));
                intent.putExtra("demand", demand);
                intent.putExtra("position", position);
                // The result for 238 carries back the position and "rlt". An rlt of 0 sets that
                // item's status to 2.
                startActivityForResult(intent, 238);
            }
        });

        historyAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rv_history.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(LinearLayoutManager.HORIZONTAL);
        spaceItemDecoration.setSpace(getResources().getDimensionPixelSize(R.dimen.space));
        spaceItemDecoration.setIncludeFirst(false);
        spaceItemDecoration.setIncludeLast(false);
        rv_history.addItemDecoration(spaceItemDecoration);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_history);

        rv_history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the marker for the snapped index is selected. Negative
                // indexes are skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (index > -1) {
                        Log.d("zzz", "current position = "+index);
                        markerController.selectMarkerAt(index);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK. 233 is the location picker, 234 settings, 236
        // messages, 237 view demand and 238 the housing detail.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233: {
                    // Cleared before the camera animates, so the move that follows does not
                    // geocode and replace the picked title.
                    cameraQueryEnabled = false;

                    PoiItem poiItem = data.getParcelableExtra("poi_item");
                    LatLonPoint point = poiItem.getLatLonPoint();
                    mapState.city = poiItem.getCityName();
                    mapState.longitude = point.getLongitude();
                    mapState.latitude = point.getLatitude();
                    mapState.address = poiItem.getTitle();
                    locationMarker.setTitle(poiItem.getTitle());
                    locationMarker.showInfoWindow();
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(point.getLatitude(), point.getLongitude())));
                    break;
                }
                case 234: {
                    // A sign-out from settings closes the drawer and returns the map to location
                    // mode.
                    if (data.getBooleanExtra("sign_out", false)) {
                        if (drawerLayout.isDrawerOpen(Gravity.START)) {
                            drawerLayout.closeDrawer(Gravity.START);
                        }

                        resetView();
                    }
                    break;
                }
                case 236: {
                    updateUnreadCount();
                    break;
                }
                case 237: {
                    resetView();
                    break;
                }
                case 238: {
                    if (data != null) {
                        int pos = data.getIntExtra("position", -1);
                        if (pos > -1) {
                            int result = data.getIntExtra("rlt", -1);
                            if (result == 0) {
                                historyAdapter.getData().get(pos).setStatus(2);
                                historyAdapter.notifyItemChanged(pos);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_contact)
    void onContactClick() {
        ConfirmDialog.newInstance()
                .setTitle("致电客服")
                .setHint("400-1234-567")
                .setDismissListener(new ConfirmDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        AppUtils.callPhone(HomeActivity.this, "4001234567");
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        // mapView.onCreate must run before getMap in setupMapListeners. setUp must come after
        // that, because it hands aMap to the marker controller.
        mapView.onCreate(savedInstanceState);
        setupMapListeners();

        setUp();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);

        presenter.detachView();

        mapView.onDestroy();
        super.onDestroy();

        if (locationClient != null) {
            locationClient.onDestroy();
        }

        if (radarAnimator != null && radarAnimator.isRunning()) {
            radarAnimator.stop();
        }
    }

    public void onEventMainThread(OfflineMessageEvent event){
        if (isForeground) {
            updateUnreadCount();
        }
    }

    public void onEventMainThread(MessageEvent event){
        if (isForeground) {
            updateUnreadCount();
        }
    }

    @OnClick(R.id.btn_feedback)
    void onFeedbackClick() {
        startActivity(FeedActivity.createIntent(this));
    }

    @OnClick(R.id.btn_find)
    void onFindClick() {
        Intent intent = PublishActivity.createIntent(HomeActivity.this);
        intent.putExtra("city", mapState.city);
        intent.putExtra("latitude", mapState.latitude);
        intent.putExtra("longitude", mapState.longitude);
        intent.putExtra("address", mapState.address);
        startActivity(intent);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix. A fix that arrives after deactivate, when the listener
        // is null, is handled like a failure below.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (locationListener != null) {
                locationListener.onLocationChanged(aMapLocation);
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

                // The title falls back from AOI name to POI name to description to address,
                // skipping empty values.
                locationTitle = aMapLocation.getAoiName();
                if (TextUtils.isEmpty(locationTitle)) {
                    locationTitle = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(locationTitle)) {
                    locationTitle = aMapLocation.getDescription();
                }
                if (TextUtils.isEmpty(locationTitle)) {
                    locationTitle = aMapLocation.getAddress();
                }

                // A fix sets both the device position and the selected place, so a picked place is
                // replaced by the next fix.
                mapState.locationCity = aMapLocation.getCity();
                mapState.myLatitude = aMapLocation.getLatitude();
                mapState.myLongitude = aMapLocation.getLongitude();
                mapState.poiTitle = locationTitle;
                mapState.city = aMapLocation.getCity();
                mapState.latitude = aMapLocation.getLatitude();
                mapState.longitude = aMapLocation.getLongitude();
                mapState.address = locationTitle;
                if (locationMarker != null) {
                    locationMarker.setTitle(locationTitle);
                    locationMarker.showInfoWindow();
                }

                // The notice is shown for any city other than this one, and nothing here hides it
                // again.
                if (!mapState.locationCity.equals("北京市") && tv_service_unavailable.getVisibility() != View.VISIBLE) {
                    tv_service_unavailable.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        if (locationMarker == null) {
            locationTitle = "获取位置失败";
        } else {
            locationMarker.setTitle("获取位置失败");
            locationMarker.showInfoWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoggedInEvent(LoginEvent event) {
        AppUtils.showSuccessToast(this, "登录成功");
        presenter.onLogin(event.getAccount());
        presenter.loadUserInfo();
    }

    @OnClick(R.id.ib_menu)
    void onMenuClick() {
        if (presenter.isLoggedIn()) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        } else {
            openQuickLogin();
        }
    }

    @OnClick(R.id.ib_message)
    void onMessageClick() {
        if (presenter.isLoggedIn()) {
            if (JMessageClient.getMyInfo() != null) {
                Intent conversation = new Intent(HomeActivity.this, MainActivity.class);
                startActivityForResult(conversation, 236);
            } else {
                es.dmoral.toasty.Toasty.normal(this, "未登录").show();
            }
        } else {
            openQuickLogin();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("com.valtavan.app.customer.ACTION_CHANGED")) {
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }

                    openQuickLogin();
                }
            }
        }
    }

    @OnClick(R.id.btn_order)
    void onOrderClick() {
        startActivity(OrderActivity.newIntent(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location is stopped on every pause.
        deactivate();
        isForeground = false;
    }

    @OnClick(R.id.iv_profile_pic)
    void onProfileClick() {
        startActivity(ProfileActivity.newIntent(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        if (presenter.isLoggedIn()) {
            presenter.loadUserInfo();
        }
        isForeground = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_settings)
    void onSettingsClick() {
        Intent intent = SettingsActivity.newIntent(this);
        startActivityForResult(intent, 234);
    }

    @OnClick(R.id.btn_wallet)
    void onWalletClick() {
        startActivity(MyWalletActivity.newIntent(this));
    }

    /**
     * Plays the default notification sound, then redraws the housing markers.
     */
    public void notifyNewHousing() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        r.play();

        showHousingsOnMap();
    }

    @Override
    public void showNotice() {
        NotificationDialog.newInstance().show(getSupportFragmentManager());
    }

    public void viewDemand(View view) {
        Intent intent = ViewDemandActivity.newIntent(this);
        intent.putExtra("demand", demand);
        startActivityForResult(intent, 237);
    }

    /**
     * Posted on EventBus after login and handled on the main thread by onLoggedInEvent.
     */
    public static class LoginEvent {
        private User account;

        public User getAccount() {
            return account;
        }

        public void setAccount(User account) {
            this.account = account;
        }
    }
}
