package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.ui.base.MvpView;

/**
 * Housing screen view; the coupons arrive as a single BonusBundle.
 */
public interface HousingView extends MvpView {

    void showCoupons(BonusBundle bonusBundle);
    void startPayment(String orderNo);
    void onOrderCancelled();

}
