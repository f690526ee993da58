// Stand-in for the AMap search SDK's PoiSearch: the real one asks AMap's servers, which cannot be
// reached here. This one answers from the stand-ins' POI file (see PoiData): a keyword search
// matches names and addresses within the query's city; a search with a bound keeps the POIs within
// its radius, nearest first; both keep only POIs of the query's categories, if it names any, and
// at most a page of them. As in the real SDK, searchPOIAsyn delivers the result on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    private final Query query;

    private SearchBound bound;

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result = new PoiResult(PoiData.find(query.keyword, query.category, query.city,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radius, query.pageSize));
        // The code passed is always CODE_AMAP_SUCCESS; the real SDK passes an error code when its
        // server request fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {

        private final String keyword;

        private final String category;

        private final String city;

        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;

        private final int radius;

        /** The stand-in always sorts by distance. */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }
}
