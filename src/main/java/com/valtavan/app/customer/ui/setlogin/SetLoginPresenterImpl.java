/*
 * Sends the new password to the server for the current user. setPassword first waits for the
 * DataManager's connectivity value: false shows a connection error and stops, while true shows the
 * loading dialog and fires the request with the current user's access token. The response code
 * decides which view callback runs. A thrown error goes to showError, which also closes the
 * dialog.
 */
package com.valtavan.app.customer.ui.setlogin;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class SetLoginPresenterImpl<V extends SetLoginView>
        extends BasePresenter<V>
        implements SetLoginPresenter<V> {


    public SetLoginPresenterImpl(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }




    @Override
    public void setPassword(final String password) {
        // The subscription is added to the shared composite disposable held by BasePresenter.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When offline, the view gets the connection error before the filter below
                        // drops the value, so no dialog is shown and no request is sent.
                        if (!aBoolean)
                            getView().showErrorRes(R.string.connection_error);
                    }

                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        getView().showLoadingDialog();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean aBoolean) throws Exception {

                        // The request runs on the io scheduler and is observed on the Android main
                        // thread, so the view callbacks below touch the UI from the main thread. A
                        // request is sent for each true connectivity value that reaches flatMap.
                        return getDataManager()
                                .setLoginPassword(getDataManager().getCurrentUser().getAccessToken(), password)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) throws Exception {

                        System.out.println(response);
                        // 200 leads to the success flow, and 400 sends the user to quick login.
                        // Any other code shows the server's message and then closes the loading
                        // dialog.
                        switch (response.getCode()) {
                            case 200:
                                getView().onPasswordSet();
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                                getView().hideLoadingDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("error message = " + throwable.getMessage());
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
