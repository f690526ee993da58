/*
 * View callback receiving the built review and server message after success.
 */
package com.valtavan.app.customer.ui.review;

import com.valtavan.app.customer.data.model.Review;
import com.valtavan.app.customer.ui.base.MvpView;

public interface ReviewView extends MvpView {
    void onReviewSuccess(Review review, String message);
}
