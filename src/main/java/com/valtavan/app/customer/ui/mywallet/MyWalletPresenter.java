/*
 * Presenter contract for the wallet screen; adds nothing beyond MvpPresenter.
 */
package com.valtavan.app.customer.ui.mywallet;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface MyWalletPresenter<V extends MyWalletView> extends MvpPresenter<V> {

}
