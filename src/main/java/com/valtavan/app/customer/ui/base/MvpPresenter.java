/*
 * Declares the presenter contract BasePresenter implements: view attachment, phone verification,
 * login, logout and login state.
 */
package com.valtavan.app.customer.ui.base;

import com.valtavan.app.customer.data.model.User;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

    void verifyPhone(String country, String phone);
    // 用来存放本地数据以及登录信息
    void onLogin(User user);

    void logout();

    boolean isLoggedIn();
}
