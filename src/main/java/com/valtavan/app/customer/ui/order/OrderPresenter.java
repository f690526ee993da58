package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.ui.base.MvpPresenter;

/**
 * loadOrders of page 1 requests from time 0; later pages resume.
 */
public interface OrderPresenter<V extends OrderView> extends MvpPresenter<V> {
    void loadOrders(int page);
    void deleteDemand(int demandId, int position);
}
