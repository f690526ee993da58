/*
 * Defines what the home screen must display: the index demand section, the user's avatar, nickname
 * and sex, a list of businesses, a notice prompt and a logged-out state.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.base.MvpView;

import java.util.List;

/**
 * Receives socket-driven updates; showLoggedOut carries the logout message text.
 */
public interface HomeView extends MvpView {

    void showIndex(DemandSection demandSection);
    void showUserInfo(String avatar, String nickname, String sex);
    void showBusinesses(List<Business> businesses);
    void showLoggedOut(String message);
    void showNotice();
}
