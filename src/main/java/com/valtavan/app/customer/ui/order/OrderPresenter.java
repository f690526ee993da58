package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.ui.base.MvpPresenter;

/**
 * loadOrders with status 1 requests from time 0; other statuses resume.
 */
public interface OrderPresenter<V extends OrderView> extends MvpPresenter<V> {
    void loadOrders(int status);
    void updateOrderStatus(int demandId, int status);
}
