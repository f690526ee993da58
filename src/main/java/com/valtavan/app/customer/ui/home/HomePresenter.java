/*
 * Presenter contract for the home screen: loading user info and subscribing to events.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface HomePresenter<V extends HomeView> extends MvpPresenter<V> {

    void loadUserInfo();
    void subscribeEvents();

}
