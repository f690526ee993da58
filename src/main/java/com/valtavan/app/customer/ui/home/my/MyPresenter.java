/*
 * Adds to the base presenter one call that pushes stored user details to the view.
 */
package com.valtavan.app.customer.ui.home.my;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface MyPresenter<V extends MyView> extends MvpPresenter<V> {

    void loadUserInfo();

}
