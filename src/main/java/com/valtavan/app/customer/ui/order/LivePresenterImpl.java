/*
 * Implements the live order presenter with two RxJava chains of the same shape. Each chain starts
 * from DataManager's connectivity Observable. A false value reports a connection error and stops;
 * a true value shows loading and switches to a DataManager request that runs on the io scheduler
 * and is observed on the Android main thread. The reply's code then picks the view method, and an
 * error hides loading and shows the throwable's message. Both subscriptions go into the
 * CompositeDisposable passed to the constructor, so disposing it stops their results from reaching
 * the view.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.Observable;

/**
 * Each request checks the network and then calls DataManager; reply code 200 means success, 400
 * goes to openQuickLogin, and any other code shows the server message.
 */
public class LivePresenterImpl<V extends LiveView> extends BasePresenter<V> implements LivePresenter<V> {

    /**
     * The constructor only forwards its dependencies to the superclass; both chains reach them
     * through the inherited getDataManager, getView and getCompositeDisposable.
     */
    public LivePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                      io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void completeOrder(final int orderId, final long endTime, final String code, final int businessId, final int status) {
        // Adding the subscription to the shared container keeps it cancelable. The order
        // parameters are final so the anonymous flatMap function can capture them.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        // On a false value only the error resource is shown; the filter below then
                        // drops the value, so neither loading nor the request happens.
                        if (!isConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new io.reactivex.functions.Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isConnected) {
                        return isConnected;
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        // Loading is shown only after the filter passes, so each reply that
                        // reaches the subscriber follows a showLoading.
                        getView().showLoading();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean isConnected) {
                        // flatMap starts one completeOrder request for each true connectivity
                        // value, and all five arguments pass through unchanged.
                        return getDataManager().completeOrder(orderId, endTime, code, businessId, status)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse result) {
                        // hideLoading runs before the code is examined, so the indicator is
                        // cleared for every reply code, including 400 before quick login opens.
                        getView().hideLoading();

                        switch (result.getCode()) {
                            case 200:
                                getView().showOrderSuccess();
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(result.getMessage());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                   @Override
                    public void accept(Throwable throwable) {
                       // This handler also receives errors from the connectivity Observable
                       // itself, in which case hideLoading runs even though showLoading never did.
                       getView().hideLoading();
                       getView().showError(throwable.getMessage());
                    }
                }));
    }

     @Override
    public void fetchLiveInfo(final String code) {
        // Same chain as completeOrder, but the request returns a Business and is keyed by the
        // current user's id together with the given code.
        getCompositeDisposable().add(getDataManager().isConnected()
                        .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isConnected) {
                                if (!isConnected) {
                                    getView().showErrorRes(R.string.connection_error);
                                }
                            }
                        })
                        .filter(new io.reactivex.functions.Predicate<Boolean>() {
                            @Override
                            public boolean test(Boolean isConnected) {
                                return isConnected;
                            }
                        })
                        .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isConnected) {
                                getView().showLoading();
                            }
                        })
                        .flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse<Business>>>() {
                            @Override
                            public Observable<ApiResponse< Business>> apply(Boolean isConnected) {
                                // The current user is read when the connection check passes, not
                                // when fetchLiveInfo is called, so a user change in between
                                // affects the request.
                                return getDataManager().getLivingOrders(getDataManager().getCurrentUser().getUserId(), code)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            }
                        })
                        .subscribe(new io.reactivex.functions.Consumer<ApiResponse< Business>>() {
                                       @Override
                                       public void accept(ApiResponse<Business> result) {
                                           getView().hideLoading();
                                           switch (result.getCode()) {
                                               case 200:
                                                   // On 200 the Business payload goes to the view as it
                                                   // is; the 400 and other branches match
                                                   // completeOrder.
                                                   getView().showLiveInfo(result.getData());
                                                   break;
                                               case 400:
                                                   getView().openQuickLogin();
                                                   break;
                                               default:
                                                   getView().showErrorDialog(result.getMessage());
                                           }
                                       }
                                   }, new io.reactivex.functions.Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) {
                                           // Like completeOrder's handler, a failed request clears
                                           // loading and passes the raw throwable message to
                                           // showError.
                                           getView().hideLoading();
                                           getView().showError( throwable.getMessage());
                                       }
                                   }
                        ));
    }
}
