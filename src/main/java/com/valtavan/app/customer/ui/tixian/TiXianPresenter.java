/*
 * Presenter contract for the withdrawal screen: submit an amount for a user.
 */
package com.valtavan.app.customer.ui.tixian;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface TiXianPresenter<V extends TiXianView> extends MvpPresenter<V> {
    void submitWithdraw(String userId, String amount);
}
