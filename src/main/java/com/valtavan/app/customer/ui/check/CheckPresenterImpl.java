package com.valtavan.app.customer.ui.check;

import io.a.d.g_2;
import io.a.j_2;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import java.util.List;

public class CheckPresenterImpl<V extends CheckView> extends BasePresenter<V>
        implements CheckPresenter<V>{
    public CheckPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Registers the whole chain with the composite disposable from the constructor. The access
     * token is read when the request is built, not when the presenter is created.
     */
    @Override public void loadChecks() {
        getCompositeDisposable().a(getDataManager()
                .checkNetwork()
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean isNetWorkErr) {
                        // A false network result shows connection_error. The next predicate
                        // returns the same Boolean unchanged.
                        if (!isNetWorkErr){
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean networkStatus) {
                        return  networkStatus;
                    }
                })
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean status) {
                    }
                })
                .a(new io.a.d.e_2<Boolean, j_2<ApiResponse<List<AccountInfo>>>>() {
                    @Override
                    public j_2<ApiResponse<List<AccountInfo>>> a(Boolean status) {
                        // The request is built with the current stored token on each load.
                        return getDataManager().getChecks(getDataManager().getPreferencesHelper().getAccessToken())
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new io.a.d.d_2<ApiResponse<List<AccountInfo>>>() {
                    @Override
                    public void a(ApiResponse<List<AccountInfo>>
                                                                                      postChecks) {
                        System.out.println(postChecks);
                        // 200 hands the data, possibly null or empty, to showChecks. 400 routes to
                        // quick login. Any other code shows the server message and then marks the
                        // load failed so the refresh ends.
                        switch (postChecks.getCode()) {
                            case 200:
                                List<AccountInfo> checks = postChecks.getData();
                                getView().showChecks(checks);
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
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        // The throwable's message goes to showError, which also ends an active
                        // refresh in CheckActivity.
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
