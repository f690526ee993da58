/*
 * Marker view interface for the wallet screen, with no methods beyond MvpView.
 */
package com.valtavan.app.customer.ui.mywallet;

import com.valtavan.app.customer.ui.base.MvpView;

public interface MyWalletView extends MvpView {

}
