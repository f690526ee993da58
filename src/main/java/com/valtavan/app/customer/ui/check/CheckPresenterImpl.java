/*
 * Loads the account's records for an attached CheckView and routes the reply to the matching view
 * callback. loadChecks first checks connectivity, reports an offline state as an error, and goes
 * no further in that case. When online it requests the records with the stored access token on the
 * io scheduler and handles the reply on the main thread. The subscription joins the
 * CompositeDisposable from BasePresenter, so disposing that container cancels a pending load.
 */
package com.valtavan.app.customer.ui.check;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import java.util.List;

public class CheckPresenterImpl<V extends CheckView> extends BasePresenter<V>
        implements CheckPresenter<V>{
    public CheckPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override public void loadChecks() {
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        if (!isConnected){
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean networkStatus) {
                        // Only true passes, so a false status ends this load here and flatMap
                        // never requests data.
                        return  networkStatus;
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean status) {
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Boolean, Observable<ApiResponse<List<AccountInfo>>>>() {
                    @Override
                    public Observable<ApiResponse<List<AccountInfo>>> apply(Boolean status) {
                        // The access token is read when the connectivity value arrives, not when
                        // loadChecks is called.
                        return getDataManager().getAccountsInfo(getDataManager().getAccessToken())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ApiResponse<List<AccountInfo>>>() {
                    @Override
                    public void accept(ApiResponse<List<AccountInfo>>
                                                                                      postChecks) {
                        System.out.println(postChecks);
                        // Code 200 passes the data, which may be null, to showChecks, and 400
                        // opens quick login. Any other code, for example 500, shows the server
                        // message in a dialog and then calls showLoadFailed.
                        switch (postChecks.getCode()) {
                            case 200:
                                getView().showChecks(postChecks.getData());
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(postChecks.getMessage());
                                getView().showLoadFailed();
                                break;
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
