/*
 * Presenter contract for publishing a demand: publish takes the form fields plus city, coordinates
 * and two timestamps, and reports back through PublishView.
 */
package com.valtavan.app.customer.ui.detail;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface PublishPresenter<V extends PublishView> extends MvpPresenter<V> {
    void publish(String location, String budget, String category, long checkInDate, String city,
                 double longitude, double latitude, long time, String people, String description,
                 String decoration);
}
