/*
 * The callback the profile presenter uses to deliver avatar, name and gender strings for display.
 */
package com.valtavan.app.customer.ui.home.my;

import com.valtavan.app.customer.ui.base.MvpView;

public interface MyView extends MvpView {

    void showUserInfo(String userpic, String username, String gender);

}
