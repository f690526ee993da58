package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.ui.base.MvpPresenter;

/**
 * Order actions of the housing screen: cancel, create and report the payment of an order, and
 * load the wallet's coupons.
 */
public interface HousingPresenter<V extends HousingView> extends MvpPresenter<V> {

    void cancelOrder(int orderId);
    void notifyPaySuccess(String tradeNo, int payType, int payMoney);
    void createOrder(int orderId, String orderCode, String bonusId, long appointStartTime, long appointEndTime, long time, String tradeNo);
    void loadCoupons();

}
