/*
 * Turns one asynchronous AMap POI search into an RxJava Observable. subscribe registers a new
 * PoiSearchListener holding the emitter on the PoiSearch and then starts the search. When AMap
 * reports back through onPoiSearched, the listener either emits the result and completes, or
 * signals an error.
 */
package com.valtavan.app.customer.ui.location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

public class PoiSearchOnSubscribe implements ObservableOnSubscribe<PoiResult> {

    private PoiSearch poiSearch;

    public PoiSearchOnSubscribe(PoiSearch poiSearch) {
        this.poiSearch = poiSearch;
    }

    @Override
    public void subscribe(ObservableEmitter<PoiResult> emitter) throws Exception {
        // A new listener is created per subscription and replaces any listener already set on the
        // same PoiSearch.
        PoiSearchListener listener = new PoiSearchListener(emitter);
        poiSearch.setOnPoiSearchListener(listener);
        // The search returns at once. Its result arrives later through the listener's
        // onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    /**
     * Receives the search callbacks. Only the result of the list search feeds the emitter, and
     * onPoiItemSearched does nothing.
     */
    public static final class PoiSearchListener extends MainThreadDisposable
            implements PoiSearch.OnPoiSearchListener {

        private ObservableEmitter<PoiResult> emitter;

        private PoiSearchListener(ObservableEmitter<PoiResult> emitter) {
            this.emitter = emitter;
        }

        @Override
        protected void onDispose() {

        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int resultCode) {
            System.out.println("onPoiSearched");
            // Only the success code emits a result, and then completes. Any other code becomes an
            // error without a message.
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                emitter.onNext(poiResult);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

        }
    }
}
