/*
 * Presenter contract for the discount screen: a single request to load the user's vouchers.
 */
package com.valtavan.app.customer.ui.discount;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface DiscountPresenter<V extends DiscountView> extends MvpPresenter<V> {
    void loadDiscounts();
}
