/*
 * Submits a withdrawal for the TiXian screen: submitWithdraw checks connectivity, sends
 * applyWithdrawal on the io scheduler and routes the response to the view on the Android main
 * thread. The subscription joins the shared CompositeDisposable, so disposing that container stops
 * delivery of a pending result. Unlike the register flows, this chain never shows or hides a
 * loading indicator.
 */
package com.valtavan.app.customer.ui.tixian;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public class TiXianPresenterImpl<V extends TiXianView> extends BasePresenter<V> implements TiXianPresenter<V>{
    public TiXianPresenterImpl(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitWithdraw(String userId, String amount) {
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        // A false value shows the connection error and is then dropped by the
                        // filter below, so no request is sent while offline.
                        if (!ok) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        return ok;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean ok) {
                        // userId and amount are passed on as received, with no parsing; amount is
                        // the text the activity already validated.
                        return getDataManager()
                                .applyWithdrawal(userId, amount)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        System.out.println(response);
                        // 200 triggers onWithdrawSuccess, 400 sends the user to quick login
                        // through openQuickLogin, and any other code shows the server message in a
                        // dialog.
                        switch (response.getCode()) {
                            case 200:
                                getView().onWithdrawSuccess();


                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        // Thrown errors go to showError rather than the dialog used for server
                        // codes, and they end the chain.
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
