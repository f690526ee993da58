/*
 * Cancels a demand by chaining checks onto the DataManager connectivity stream before the cancel
 * request. Each connectivity value passes in turn through an offline error, a filter that drops
 * offline values, a filter that drops an empty reason after showing an error dialog, and a loading
 * indicator. It then reaches the request, whose response code chooses between success, quick login
 * and an error dialog. The subscription goes into the CompositeDisposable held by BasePresenter.
 */
package com.valtavan.app.customer.ui.edit;

import android.text.TextUtils;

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

public class CancelPresenterImpl<V extends CancelView> extends BasePresenter<V> implements CancelPresenter<V> {

    public CancelPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void cancelDemand(final int id, final String reason) {
        // The whole chain runs once for each value isConnected emits, so every true value that
        // passes the filters starts its own cancel request.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (TextUtils.isEmpty(reason)) {
                            getView().showErrorDialog("请选择取消原因");
                            return false;
                        }
                        return true;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean aBoolean) throws Exception {
                        // The request is subscribed on the io scheduler and its response is
                        // delivered on the main thread, so the view calls in the response handler
                        // run on the UI thread.
                        return getDataManager().cancelDemand(id, reason)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        getView().hideLoading();
                        // Code 200 reports success, 400 opens quick login, and any other code
                        // shows the server's message; for example, a response with code 500 puts
                        // its message in an error dialog.
                        switch (apiResponse.getCode()) {

                            case 200:
                                getView().showCancelSuccess();
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(apiResponse.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println(throwable.getMessage());
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
