/*
 * Presenter for the place-picker screen with no behavior of its own. It only passes the data
 * manager, scheduler provider and disposable container to BasePresenter. The screen's POI searches
 * run in LocationActivity, not through this class.
 */
package com.valtavan.app.customer.ui.location;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class LocationPresenter<V extends LocationMvpView> extends BasePresenter<V>
        implements LocationMvpPresenter<V> {
    public LocationPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


}
