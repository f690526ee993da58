/*
 * Presenter contract for the demand screen: it exposes the current user and cancels a demand by
 * its id.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface DemandView<V extends HomeViewDemand> extends MvpPresenter<V> {
    User getUser();

    void cancelDemand(int demandId);
}
