/*
 * Loads the businesses for an order and hands them to an InviteListView. loadInvites chains a
 * connectivity check, a getBusinesses request on the io scheduler, and a response switch on the
 * main thread, and the resulting subscription is added to the CompositeDisposable held by
 * BasePresenter. When offline, the view gets the connection error and no request is sent.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

public class InviteListPresenterImpl<V extends InviteListView>
        extends BasePresenter<V>
        implements InviteListPresenter<V> {

    public InviteListPresenterImpl(DataManager manager, SchedulerProvider provider,
                                   io.reactivex.disposables.CompositeDisposable disposables) {
        super(manager, provider, disposables);
    }

    @Override
    public void loadInvites(final int orderId) {

        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) {

                        // An offline value shows the error here and is then dropped by the filter
                        // below, so the request is made only for true values.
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
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean connected) {
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<List<Business>>>>() {
                    @Override
                    public Observable<ApiResponse<List<Business>>> apply(Boolean connected) {

                        // The access token is read each time a connected value arrives, and the
                        // result is delivered on the Android main thread so the view callbacks
                        // below run there; no loading indicator is shown for this request, so
                        // neither handler hides one.
                        return getDataManager().getBusinesses(orderId, getDataManager().getAccessToken())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<List<Business>>>() {
                    @Override
                    public void accept(ApiResponse<List<Business>> response) {

                        // Only code 200 counts as success and passes the data list to showInvites;
                        // every other code, including 400, shows the server message in a dialog,
                        // with no quick-login branch.
                        switch (response.getCode()) {

                            case 200:

                                getView().showInvites(response.getData());
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) {

                        // A network or stream error ends the subscription and shows the
                        // throwable's message.
                        getView().showError(err.getMessage());
                    }
                }));
    }
}
