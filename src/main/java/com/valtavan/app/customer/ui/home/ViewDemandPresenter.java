/*
 * Cancels a demand over the network and hands out the current user. cancelDemand checks
 * connectivity first and, when offline, shows a connection error and stops. Otherwise it shows
 * loading, calls the data manager's cancel on the io scheduler, and maps the response code to a
 * view action on the main thread.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.reactivex.Observable;

public class ViewDemandPresenter<V extends HomeViewDemand> extends BasePresenter<V> implements DemandView<V> {
    public ViewDemandPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void cancelDemand(int demandId) {
        // Each Boolean from isConnected flows through the chain, so every true value starts its
        // own cancel request.
        getCompositeDisposable().add(getDataManager().isConnected().doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isConnected) {
                if (!isConnected) {
                    getView().showErrorRes(R.string.connection_error);
                }
            }
        }).filter(new io.reactivex.functions.Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                // Only true values pass; a false value stops here after the error shown above.
                return aBoolean;
            }
        }).doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                getView().showLoading();
            }
        }).flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse>>() {
            @Override
            public Observable<ApiResponse> apply(Boolean aBoolean) {
                // The second argument is passed as null. Results come back on the main thread
                // because the subscriber touches the view.
                return getDataManager().cancelDemand(demandId, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }).subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
            @Override
            public void accept(ApiResponse response) {
                getView().hideLoading();

                int code = response.getCode();
                // For example, code 200 closes the screen with success, 400 opens quick login, and
                // 500 or any other code shows the server's message in a dialog.
                switch (code) {

                    case 200:
                        getView().finishWithSuccess();
                        break;

                    case 400:
                        getView().openQuickLogin();
                        break;

                    default:
                        getView().showErrorDialog(response.getMessage());

                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failure anywhere in the chain ends loading before the throwable's message is
                // shown.
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        }));
    }

    @Override
    public User getUser() {
        return getDataManager().getCurrentUser();
    }
}
