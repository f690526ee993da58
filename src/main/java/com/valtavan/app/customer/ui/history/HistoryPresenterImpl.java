/*
 * Loads a demand's business list for a HistoryView through one Rx chain kept in the composite
 * disposable. It checks connectivity first, reporting a connection error and going no further when
 * offline. Otherwise it shows loading and fetches with the stored access token on the io
 * scheduler, delivering on the main thread. Code 200 passes the data to showHistory, 400 opens
 * quick login, and an error hides loading and shows its message.
 */
package com.valtavan.app.customer.ui.history;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import java.util.List;

public class HistoryPresenterImpl<V extends HistoryView>
        extends BasePresenter<V> implements HistoryPresenter<V> {
    public HistoryPresenterImpl(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadHistory(final int demandId) {
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean has) throws Exception {
                        // A true value passes on silently; a false one shows connection_error here
                        // and is then dropped by the filter, so loading is never shown offline.
                        if (has)
                            return;
                        getView().showErrorRes(R.string.connection_error);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean has) throws Exception {
                        return has;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean has) throws Exception {
                        // Shown before the request starts and hidden in both subscribe callbacks.
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<List<Business>>>>() {
                    @Override
                    public Observable<ApiResponse<List<Business>>> apply(Boolean has) throws Exception {
                        // The access token is read anew for each connected emission; observing on
                        // the main thread lets the callbacks below update the view directly.
                        return getDataManager().getBusinesses(demandId, getDataManager().getAccessToken())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<List<Business>>>() {
                    @Override
                    public void accept(ApiResponse<List<Business>> response) throws Exception {
                        System.out.println(response);
                        getView().hideLoading();
                        // Any code other than 200 or 400 only hides loading.
                        switch (response.getCode()) {
                            case 200:
                                getView().showHistory(response.getData());
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the subscription, so later connectivity emissions are not
                        // handled; calling loadHistory again starts a new chain.
                        System.out.println("error message = " + throwable.getMessage());
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                })
        );
    }
}
