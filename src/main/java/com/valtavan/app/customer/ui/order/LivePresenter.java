/*
 * Declares the presenter calls for the live order screen: fetch live info by key, and complete an
 * order.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface LivePresenter<V extends LiveView> extends MvpPresenter<V> {
    void fetchLiveInfo(String key);
    void completeOrder(int orderId, long endTime, String code, int businessId, int status);
}
