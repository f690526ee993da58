/*
 * Reads the current user from the data manager and passes avatar, name and sex straight to the
 * view in one synchronous call.
 */
package com.valtavan.app.customer.ui.home.my;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public class MyPresenterImpl<V extends MyView> extends BasePresenter<V>
        implements MyPresenter<V> {

    public MyPresenterImpl(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadUserInfo() {
        // The user and the view are used without null checks, so this must run between attachView
        // and detachView while a user is stored.
        String userpic = getDataManager().getCurrentUser().getAvatar();
        String username = getDataManager().getCurrentUser().getName();
        String gender = getDataManager().getCurrentUser().getSex();

        getView().showUserInfo(userpic, username, gender);
    }

}
