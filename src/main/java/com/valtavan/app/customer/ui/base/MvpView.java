/*
 * Declares what a presenter may ask of a screen: error display, loading state, and navigation to
 * login or home. onVerifySuccess defaults to doing nothing. navigateToHome posts a LoginEvent on
 * the default EventBus before starting HomeActivity with clear-top.
 */
package com.valtavan.app.customer.ui.base;

import android.app.Activity;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.utils.AppUtils;

public interface MvpView {

    void showError(String error);

    void showErrorDialog(String error);

    void showErrorRes(int res);

    void showLoading();

    void hideLoading();

    default void onVerifySuccess() {}

    void openQuickLogin();

    /**
     * 发送登录事件并跳转到首页
     */
    default void navigateToHome(User user) {
        HomeActivity.LoginEvent event = new HomeActivity.LoginEvent();
        event.setAccount(user);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        // A support Fragment supplies its host activity; any other implementor must itself be an
        // Activity or the cast throws.
        AppUtils.startActivityClearTop(this instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) this).getActivity() : (Activity) this, HomeActivity.class);
    }

}
