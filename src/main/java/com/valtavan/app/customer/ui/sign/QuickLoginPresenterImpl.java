/*
 * Logs in with a zone, phone and code through one RxJava chain kept in the shared
 * CompositeDisposable. It checks DataManager.isConnected, shows loading, sends the three values to
 * DataManager.verifyUser off the main thread, and passes the returned User to the view on code
 * 200. No local validation runs, so empty strings are sent as they are.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public class QuickLoginPresenterImpl<V extends QuickLoginView> extends BasePresenter<V> implements
        QuickLoginPresenter<V> {

    public QuickLoginPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void quickLogin(final String zone, final String phone, final String code) {
        // An offline value shows the connection error and is dropped by the filter before the
        // spinner appears.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        if (!isConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isConnected) {
                        return isConnected;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValid) {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>>
                    apply(Boolean isValid) {
                        // zone, phone and code are forwarded unchanged; the request runs on the io
                        // scheduler and reports on the main thread.
                        return getDataManager().verifyUser(zone, phone, code)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> resp) {
                        // Loading is hidden before branching; only code 200 calls onLoginSuccess,
                        // with resp.getData(), and any other code shows the server message.
                        getView().hideLoading();
                        if (resp.getCode() == 200) {
                            getView().onLoginSuccess(resp.getData());
                        } else {
                            getView().showErrorDialog(resp.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from any step end the subscription after clearing the spinner, so
                        // each retry needs a new quickLogin call.
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                })
        );
    }
}
