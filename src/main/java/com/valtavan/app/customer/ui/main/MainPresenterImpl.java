/*
 * Main-screen presenter that passes its data manager, scheduler provider and disposable container
 * to BasePresenter and adds only an empty start.
 */
package com.valtavan.app.customer.ui.main;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class MainPresenterImpl<V extends MainView>
        extends BasePresenter<V>
        implements MainPresenter<V> {

    public MainPresenterImpl(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * MainActivity.setUp calls this right after attachView; the body is empty, so starting has no
     * effect.
     */
    @Override
    public void start() {
    }
}
