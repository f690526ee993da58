/*
 * Presenter for the settings screen. Its one method reads the current user's phone from the data
 * manager and passes it to the view's showSettingsInfo.
 */
package com.valtavan.app.customer.ui.settings;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class SettingsPresenterImpl<V extends SettingsView> extends BasePresenter<V> implements SettingsPresenter<V> {
    public SettingsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadUserPhone() {
        // The phone is forwarded unchanged; masking and the null or empty case are left to the
        // view.
        getView().showSettingsInfo(getDataManager().getCurrentUser().getPhone());
    }
}
