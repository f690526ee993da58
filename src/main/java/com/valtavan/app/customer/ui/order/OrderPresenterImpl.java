/*
 * Implements the order list presenter with two RxJava chains that begin with DataManager's
 * connectivity Observable. A false value shows a connection error and stops; a true one switches
 * to a request run on the io scheduler and observed on the Android main thread. loadOrders fetches
 * a page of Demands and keeps the reply's selectTime in the long preference PREF_KEY_ST_DEMAND, so
 * a later non-first page sends whatever time the last successful load stored. deleteDemand removes
 * one demand on the server and then tells the view which list position to drop.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.Observable;

public class OrderPresenterImpl<V extends OrderView> extends BasePresenter<V> implements OrderPresenter<V> {

    /**
     * The constructor only forwards its dependencies to the superclass; both chains reach them
     * through the inherited getters.
     */
    public OrderPresenterImpl(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadOrders(final int page) {
        // Unlike deleteDemand, this chain never calls showLoading or hideLoading, so page loads
        // show no progress indicator from this class.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        // When offline the error resource is shown and the filter below drops the
                        // value, so no request is sent and no stored time is read.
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
                    public void accept(Boolean isConnected)  {
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse<Demands>>>() {
                    // Only a page of exactly 1 sends 0. Page 0 or a negative page also sends the
                    // stored time; for example it sends 900 if the last successful load returned a
                    // selectTime of 900.
                    @Override
                    public Observable<ApiResponse<Demands>> apply(Boolean isConnected) {
                        // Page 1 starts from 0; otherwise resume from the stored select time
                        long lastRequestTime = page == 1? 0 : getDataManager().getLongPreference("PREF_KEY_ST_DEMAND");
                        // getCurrentUser().getId() is read at request time; the user id, page
                        // and chosen start time are sent together.
                        return getDataManager().getDemands(getDataManager().getCurrentUser().getUserId(), page, lastRequestTime)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse<Demands>>() {
                    @Override
                    public void accept(ApiResponse<Demands> result) {
                        // Only codes 200 and 400 are handled; any other code leaves the view
                        // untouched and the stored select time unchanged, with no message shown.
                        switch (result.getCode()) {
                            case 200:
                                // Saving selectTime makes the next load of a page other than 1
                                // resume from this reply; a reply with selectTime 1500 makes a
                                // later page 2 load send 1500.
                                getDataManager().setLongPreference("PREF_KEY_ST_DEMAND", result.getData().getSelectTime());
                                // The preference is written before showOrderDemand, so anything
                                // the view starts from this callback already sees the new select
                                // time.
                                getView().showOrderDemand(result.getData());
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error is printed to standard output as well as shown. No time is
                        // stored on failure, so the next non-first page reuses the previous value.
                        System.out.println("error message = " + throwable.getMessage());
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteDemand(final int demandId, final int position) {
        // Same connectivity gate as loadOrders, but this chain shows loading once online and hides
        // it in both subscriber callbacks.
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
                .flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean isConnected) {
                        // Only demandId goes to the server; position stays local and is handed
                        // back to the view unchanged when the reply arrives.
                        return getDataManager().deleteDemand(demandId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse result) {
                        getView().hideLoading();
                        // Any code other than 200, including 400, shows the server message in a
                        // dialog rather than opening quick login as loadOrders does.
                        if (result.getCode() == 200) {
                            getView().removeDemand(position);
                        } else {
                            getView().showErrorDialog(result.getMessage());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println(throwable.getMessage() );
                        // The message is printed before loading is hidden and the error shown;
                        // this handler also receives failures of the connectivity Observable.
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
