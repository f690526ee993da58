/*
 * Contract for the feedback presenter: sends a subject, content, linkman and phone as one
 * submission.
 */
package com.valtavan.app.customer.ui.feed;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface FeedPresenter<V extends FeedView> extends MvpPresenter<V> {

    void submitFeedback(String subject, String content, String linkman, String phone);
}
