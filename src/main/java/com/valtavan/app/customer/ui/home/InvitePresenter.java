/*
 * Runs the order, payment and coupon requests for a HousingView. Every method builds the same
 * chain: isConnected reports the connection error and filters out offline values, the DataManager
 * call runs on the io scheduler, and its ApiResponse is handled on the Android main thread; the
 * subscription joins the CompositeDisposable held by BasePresenter. cancelOrder and createOrder
 * show loading before the request and hide it on their failure paths; in createOrder, code 200
 * leaves loading shown while startPayment runs. Code 400 opens quick login in cancelOrder,
 * createOrder and loadCoupons.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

/**
 * The view type is bound to HousingView, so every view call made here must belong to that
 * interface.
 */
public class InvitePresenter<V extends HousingView>
        extends BasePresenter<V>
        implements HousingPresenter<V> {

    /**
     * Hands the data manager, scheduler provider and disposable container to BasePresenter; this
     * class keeps no fields of its own.
     */
    public InvitePresenter(DataManager manager, SchedulerProvider provider,
                           io.reactivex.disposables.CompositeDisposable disposables) {
        super(manager, provider, disposables);
    }

    /**
     * Sends cancelOrder(orderId). Code 200 reports the cancellation, 400
     * opens quick login, and any other code shows the server message.
     */
    @Override
    public void cancelOrder(final int orderId) {
        // Because the subscription is added to the shared CompositeDisposable, disposing that
        // container cancels a pending request together with its view callbacks.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {

                        // Offline, the error is shown and the filter stops the chain, so
                        // showLoading never runs and no hideLoading is needed.
                        if (!connected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                }).filter(new Predicate<Boolean>() {

                    @Override
                    public boolean test(Boolean connected) {

                        return connected;
                    }
                }).doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {
                        // Loading is shown only after the filter lets a connected value through;
                        // both result handlers below hide it first.
                        getView().showLoading();
                    }
                }).flatMap(new Function<Boolean, Observable<ApiResponse>>() {

                    @Override
                    public Observable<ApiResponse>
                    apply(Boolean connected) {

                        // The cancel request carries only the order id; no access token is passed
                        // here, unlike createOrder and loadCoupons.
                        return getDataManager().cancelOrder(orderId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Consumer<ApiResponse>() {

                    @Override
                    public void accept(ApiResponse response) {

                        // hideLoading runs before the switch, so every response code clears the
                        // indicator.
                        getView().hideLoading();
                        switch (response.getCode()) {

                            case 200:

                                getView().onOrderCancelled();

                                break;
                            case 400:

                                getView().openQuickLogin();

                                break;
                            default:

                                getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable err) {

                        // A thrown error, such as a failed request, also clears loading before the
                        // message is shown.
                        getView().hideLoading();
                        getView().showError(err.getMessage());
                    }
                }));
    }

    /**
     * Creates an order with the given appointment times, bonus and trade number, and on success
     * starts payment for tradeNo; the three long values are passed to the DataManager unchanged
     * and in the same order.
     */
    @Override
    public void createOrder(final int orderId, final String orderCode,
                            final String bonusId, final long appointStartTime,
                            final long appointEndTime, final long time,
                            final String tradeNo) {

        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {

                        // Offline handling is the same as in cancelOrder: the error is shown, the
                        // chain is filtered and loading is never shown.
                        if (!connected) {

                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                }).filter(new Predicate<Boolean>() {

                    @Override
                    public boolean test(Boolean connected) {

                        return connected;
                    }
                }).doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {

                        getView().showLoading();
                    }
                }).flatMap(new Function<Boolean, Observable<ApiResponse>>() {

                    @Override
                    public Observable<ApiResponse>
                    apply(Boolean connected) {

                        // The access token is read when this step runs, not when createOrder was
                        // called. A token saved in between is the one sent.
                        return getDataManager().createOrder(getDataManager().getAccessToken(),
                                orderId, orderCode, bonusId, appointStartTime, appointEndTime, time, tradeNo)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Consumer<ApiResponse>() {

                    @Override
                    public void accept(ApiResponse response) {

                        // This presenter does not hide the loading indicator on code 200; only
                        // 400, other codes and thrown errors hide it here.
                        switch (response.getCode()) {

                            case 200:

                                // Payment starts with the trade number sent, not anything from the
                                // response.
                                getView().startPayment(tradeNo);
                                break;
                            // Code 400 hides loading and opens quick login instead of showing the
                            // server message.
                            case 400:

                                getView().hideLoading();
                                getView().openQuickLogin();
                                break;
                            default:

                                getView().hideLoading();
                                getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable err) {

                        getView().hideLoading();
                        getView().showError(err.getMessage());
                    }
                }));
    }

    /**
     * Reports a payment (trade no., type, amount) with no access token. The response does not reach
     * the view; the offline message and an error do.
     */
    @Override
    public void notifyPaySuccess(final String tradeNo, final int payType, final int payMoney) {
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {

                        // Offline still shows the connection error, even though a successful
                        // payment report is never shown at all.
                        if (!connected) {

                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {

                    @Override
                    public boolean test(Boolean connected) {

                        return connected;
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {

                    @Override
                    public Observable<ApiResponse>
                    apply(Boolean connected) {

                        // tradeNo, payType and payMoney go to payAppoint exactly as given; no
                        // conversion or check happens here.
                        return getDataManager().payAppoint(tradeNo, payType, payMoney)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {

                    @Override
                    public void accept(ApiResponse response) {
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable err) {
                        // Errors still reach the view as a message, even though success is silent.
                        getView().showError(err.getMessage());
                    }
                }));
    }

    /**
     * Fetches the wallet with the current access token and shows its BonusBundle as coupons; code
     * 400 opens quick login.
     */
    @Override
    public void loadCoupons() {
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {

                        if (!connected) {

                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                }).filter(new Predicate<Boolean>() {

                    @Override
                    public boolean test(Boolean connected) {

                        return connected;
                    }
                }).doOnNext(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean connected) {
                    }
                }).flatMap(new Function<Boolean, Observable<ApiResponse<BonusBundle>>>() {

                    @Override
                    public Observable<ApiResponse<BonusBundle>>
                    apply(Boolean connected) {

                        return getDataManager().getWallet(getDataManager().getAccessToken())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Consumer<ApiResponse<BonusBundle>>() {

                    @Override
                    public void accept(ApiResponse<BonusBundle> response) {

                        // Code handling matches cancelOrder, except that no branch calls
                        // hideLoading.
                        switch (response.getCode()) {

                            case 200:

                                // On code 200 the BonusBundle data is handed to showCoupons.
                                getView().showCoupons(response.getData());
                                break;
                            case 400:

                                getView().openQuickLogin();
                                break;
                            default:

                                getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable err) {

                        // Unlike the other methods, there is no hideLoading here, since loadCoupons
                        // never shows loading.
                        getView().showError(err.getMessage());
                    }
                }));
    }
}
