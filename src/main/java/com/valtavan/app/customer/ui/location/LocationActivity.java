/*
 * Lets the user pick a nearby place and returns it to the caller. setUp reads the "city",
 * "longitude" and "latitude" extras and runs a category search around that point. Typing a keyword
 * hides the list and, after a 600 ms pause, runs a keyword search in the same city whose results
 * replace the shown items. Clearing the keyword restores the first result set, which showResults
 * caches once. Tapping a row's ll_poi view ends the screen with RESULT_OK and the chosen PoiItem
 * under "poi_item".
 */
package com.valtavan.app.customer.ui.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.location.adapter.PoiAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class LocationActivity extends BaseActivity implements LocationMvpView {

    @Inject
    LocationMvpPresenter<LocationMvpView> presenter;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.rv_poi)
    RecyclerView rv_poi;

    @BindView(R.id.et_keyword)
    EditText et_keyword;

    @Inject
    LinearLayoutManager layoutManager;

    /**
     * Passed to PoiAdapter in setUp, and after that only cleared and refilled, never reassigned,
     * so notifyDataSetChanged refreshes the list the adapter was given.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * Holds whichever result set reached showResults first. It is restored when the keyword box is
     * emptied.
     */
    private List<PoiItem> allPoiItems = new ArrayList<>();

    private PoiAdapter adapter;

    /**
     * Set after the first caching, so later results replace poiItems but never add to allPoiItems.
     */
    private boolean hasCachedAllItems;

    /**
     * Holds the timer of the latest pending keyword search. Every text change cancels it, so only
     * the task scheduled after the last edit runs.
     */
    private Timer searchTimer;

    public static Intent createIntent(Context context) {
        return new Intent(context, LocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location);

        // Injection fills presenter and layoutManager, and both are used below by attachView and
        // setUp.
        getComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        // Detaching happens before the base class tears down, while the presenter still refers to
        // this screen.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick
    void onCancelClick() {
        finish();
    }

    /**
     * Replaces the shown items in place. The refresh runs 200 ms later on the RecyclerView's UI
     * thread, unless the screen has closed and rv_poi is gone.
     */
    private void showResults(PoiResult poiResult) {
        poiItems.clear();
        poiItems.addAll(poiResult.getPois());
        // The first results are kept so they can be restored when the keyword is cleared
        if (!hasCachedAllItems) {
            allPoiItems.addAll(poiResult.getPois());
            // If the first search fails, its error callback does nothing, so the first successful
            // keyword result is the one cached instead.
            hasCachedAllItems = true;
        }
        if (rv_poi != null) rv_poi.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                if (rv_poi != null) {
                    rv_poi.setVisibility(View.VISIBLE);
                }
            }
        }, 200);
    }

    @Override
    protected void setUp() {
        // The same "city" extra is read again for the initial search and for every keyword search.
        tv_city.setText(getIntent().getStringExtra("city"));
        // The divider follows the orientation of the injected layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_gallery_1px));
        rv_poi.addItemDecoration(dividerItemDecoration);
        rv_poi.setLayoutManager(layoutManager);
        adapter = new PoiAdapter(poiItems);
        rv_poi.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_poi) {
                    // position indexes poiItems, which is the same list the adapter displays.
                    PoiItem item = poiItems.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("poi_item", item);
                    LocationActivity.this.setResult(Activity.RESULT_OK, intent);
                    LocationActivity.this.finish();
                }
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Timer.cancel discards tasks that have not run yet. A search whose task has
                // already started is not stopped, but its result is dropped by the keyword check
                // in accept.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input made only of spaces counts as empty and restores
                // the cached list.
                final String keyword = editable.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // The list stays hidden while a search is pending. It is shown again after a
                    // result arrives or the search fails.
                    if (rv_poi.getVisibility() == View.VISIBLE) {
                        rv_poi.setVisibility(View.GONE);
                    }
                    // Search only once typing has paused for 600 ms
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // No scheduler is applied, so subscribing, and with it starting the
                            // search, happens on the timer's own thread. Each run builds a fresh
                            // PoiSearchClient for the trimmed keyword.
                            Observable.create(PoiSearchClient.builder(LocationActivity.this)
                                    .setCity(getIntent().getStringExtra("city"))
                                    .setKeyword(keyword)
                                    .build().toObservable())
                                    .subscribe(new Consumer<PoiResult>() {
                                        @Override
                                        public void accept(PoiResult poiResult) {
                                            // A result for a keyword no longer typed, or for a
                                            // closed screen, is dropped.
                                            if (et_keyword != null && keyword.equals(et_keyword.getText().toString().trim())) showResults(poiResult);
                                        }
                                    }, new Consumer<Throwable>() {
                                        // A failed keyword search shows the error and the list as
                                        // it was.
                                        @Override
                                        public void accept(Throwable throwable) {
                                            showError(throwable.getMessage());
                                            if (rv_poi != null) rv_poi.setVisibility(View.VISIBLE);
                                        }
                                    });
                        }
                    }, 600);
                } else {
                    // An empty keyword needs no search: the cached first results come back at
                    // once.
                    poiItems.clear();
                    poiItems.addAll(allPoiItems);
                    adapter.notifyDataSetChanged();
                    rv_poi.setVisibility(View.VISIBLE);
                }
            }
        });
        String city = getIntent().getStringExtra("city");
        // Missing extras default to 0.0.
        double longitude = getIntent().getDoubleExtra("longitude", 0.00);
        double latitude = getIntent().getDoubleExtra("latitude", 0.00);
        System.out.println("city = " + city);
        System.out.println("longitude = " + longitude);
        System.out.println("latitude = " + latitude);
        // setLongitude and setLatitude must come before withBound, which reads them when it is
        // called. The error callback is empty, so a failure here leaves the list empty and nothing
        // cached.
        Observable.create(PoiSearchClient.builder(this)
                .setCity(city)
                .setLongitude(longitude)
                .setLatitude(latitude)
                .setCategory("住宿服务|住宅区")
                .withBound()
                .build().toObservable())
                .subscribe(new Consumer<PoiResult>() {
                    @Override
                    public void accept(PoiResult poiResult) {
                        showResults(poiResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

    }
}
