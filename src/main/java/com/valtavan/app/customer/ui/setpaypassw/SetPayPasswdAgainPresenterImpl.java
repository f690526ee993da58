/*
 * Submits the hashed payment password through one reactive chain built on the data manager's
 * connectivity stream. A disconnected emission shows a connection error and is filtered out. A
 * connected one shows the loading dialog and starts the setPayPassword request for the current
 * user's id on the io scheduler, with results observed on the main thread. The response code then
 * decides which view method ends the flow. The subscription is added to the composite disposable
 * held by the base presenter.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class SetPayPasswdAgainPresenterImpl<V extends SetPayPasswdAgainView> extends BasePresenter<V> implements SetPayPasswdAgainPresenter<V> {

    public SetPayPasswdAgainPresenterImpl(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setPayPassword(final String password) {
        // Every emission of isConnected reruns the stages below, so each true value starts a new
        // request.
        getCompositeDisposable().add(getDataManager()
                .isConnected()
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
                    public void accept(Boolean aBoolean) {
                        getView().showLoadingDialog();
                    }
                })
                .flatMap(new Function<Boolean, io.reactivex.Observable<ApiResponse>>() {
                    @Override
                    public io.reactivex.Observable<ApiResponse> apply(Boolean isConnected) {
                        return getDataManager()
                                .setPayPassword(getDataManager().getCurrentUser().getUserId(), password)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        System.out.println(response);
                        int code = response.getCode();
                        switch(code) {
                            // On 200 the dialog is left open, because showPaySuccess needs it
                            // visible to switch to the success page and dismisses it itself later.
                            case 200:
                                getView().showPaySuccess();
                                break;
                            // 400 closes the dialog and sends the user to quick login. Any other
                            // code closes it and shows the server's message.
                            case 400:
                                getView().hideLoadingDialog();
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().hideLoadingDialog();
                                getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error from either the connectivity stream or the request ends the
                        // subscription; the dialog is closed and the throwable's message is shown.
                        System.out.println("error message = " + throwable.getMessage());
                        getView().hideLoadingDialog();
                        getView().showError(throwable.getMessage());
                    }
                })
        );

    }

}
