/*
 * Shows search info only when an access token is stored, reading three values from the current
 * user and handing them to the view. The return value tells the caller whether anything was shown.
 */
package com.valtavan.app.customer.ui.home.search;

import android.text.TextUtils;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public class SearchPresenterImpl<V extends SearchView> extends BasePresenter<V>
        implements SearchPresenter<V> {

    public SearchPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                               io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean submitSearch() {
        boolean searchOk = true;
        // TextUtils.isEmpty treats a null token and a zero-length token alike, so both return
        // false and skip the view call.
        if (TextUtils.isEmpty(getDataManager().getAccessToken())) {
            searchOk = false;
        }

        if (searchOk) {
            // The current user and the view are used without null checks, so a stored token must
            // come with a stored user and an attached view.
            getView().showSearchInfo(getDataManager().getCurrentUser().getName(),
                    getDataManager().getCurrentUser().getAvatar(),
                    getDataManager().getCurrentUser().getSex());
        }

        return searchOk;
    }
}
