/*
 * Wraps an AMap POI search in a builder and exposes it as an RxJava subscription source. Callers
 * set a city, a keyword or a category, and optionally a circular search bound. They then call
 * build and pass toObservable() to Observable.create. The constructor reads the builder's values
 * once into a PoiSearch.Query and a PoiSearch.
 */
package com.valtavan.app.customer.ui.location;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import io.reactivex.ObservableOnSubscribe;

public class PoiSearchClient {

    private PoiSearch poiSearch;

    private PoiSearchClient(PoiSearchClientBuilder builder) {
        // Unset keyword, category or city values arrive as null. The keyword search leaves
        // category null, and the nearby search leaves keyword null.
        PoiSearch.Query query = new PoiSearch.Query(builder.getKeyword(), builder.getCategory(), builder.getCity());
        query.setPageSize(builder.getPageSize());
        poiSearch = new PoiSearch(builder.getContext(), query);
        // The bound stays null unless withBound was called, so a keyword search is not limited to
        // a circle.
        poiSearch.setBound(builder.getBound());
    }

    public static PoiSearchClientBuilder builder(Context context) {
        return new PoiSearchClientBuilder(context);
    }

    public ObservableOnSubscribe<PoiResult> toObservable() {
        // Every call wraps the same PoiSearch, so each subscription registers its listener on that
        // one object.
        return new PoiSearchOnSubscribe(poiSearch);
    }

    public static class PoiSearchClientBuilder {

        private Context context;

        private String city;

        private double longitude;

        private double latitude;

        private PoiSearch.SearchBound searchBound;

        private String keyword;

        private String category;

        private int pageSize;

        private int radius;

        public PoiSearchClientBuilder(Context context) {
            this.context = context;
            // Defaults: 20 results per page and a bound radius of 1000. Neither has a setter, so
            // every search uses them.
            this.pageSize = 20;
            this.radius = 1000;
        }

        public Context getContext() {
            return context;
        }

        public PoiSearchClientBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public PoiSearchClientBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public double getLongitude() {
            return longitude;
        }

        public PoiSearchClientBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public PoiSearchClientBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        public PoiSearchClientBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public String getCity() {
            return city;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRadius() {
            return radius;
        }

        public String getCategory() {
            return category;
        }

        public PoiSearch.SearchBound getBound() {
            return searchBound;
        }

        /**
         * Latitude and longitude are read when this is called, so they must be set first. Calling
         * withBound before the setters centres the circle on 0, 0.
         */
        public PoiSearchClientBuilder withBound() {
            LatLonPoint latLonPoint = new LatLonPoint(getLatitude(), getLongitude());
            searchBound = new PoiSearch.SearchBound(latLonPoint, getRadius(), true);
            return this;
        }

        public PoiSearchClient  build() {
            return new PoiSearchClient(this);
        }
    }
}
