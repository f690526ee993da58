/*
 * Wallet presenter that hands its data manager, scheduler provider and disposable container to
 * BasePresenter and adds no behavior of its own, so all attach and detach handling is inherited.
 */
package com.valtavan.app.customer.ui.mywallet;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class MyWalletPresenterImpl<V extends MyWalletView>
        extends BasePresenter<V>
        implements MyWalletPresenter<V> {

    public MyWalletPresenterImpl(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


}
