/*
 * Presenter contract that adds review submission for an order to the base MVP presenter.
 */
package com.valtavan.app.customer.ui.review;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface ReviewPresenter<V extends ReviewView> extends MvpPresenter<V> {
    void submitReview(int orderId, int rating, String tag, String content);
}
