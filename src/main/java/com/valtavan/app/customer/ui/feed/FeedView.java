/*
 * View contract the feedback presenter calls to show the result page after a successful
 * submission.
 */
package com.valtavan.app.customer.ui.feed;

import com.valtavan.app.customer.ui.base.MvpView;

public interface FeedView extends MvpView {

    void showResult();
}
