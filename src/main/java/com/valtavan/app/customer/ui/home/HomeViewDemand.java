/*
 * Demand details view; its one callback reports success and closes.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.ui.base.MvpView;

public interface HomeViewDemand extends MvpView {

    void finishWithSuccess();
}
