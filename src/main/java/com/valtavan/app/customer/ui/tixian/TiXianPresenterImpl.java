package com.valtavan.app.customer.ui.tixian;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.d.d_2;
import io.a.d.e_2;
import io.a.d.g_2;
import io.a.j_2;

public class TiXianPresenterImpl<V extends TiXianView> extends BasePresenter<V> implements TiXianPresenter<V>{
    public TiXianPresenterImpl(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitWithdraw(String userId, String amount) {
        getCompositeDisposable().a(getDataManager()
                .isConnected()
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean ok) {
                        if (!ok) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean ok) {
                        return ok;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean ok) {
                    }
                })
                .a(new e_2<Boolean, j_2<ApiResponse>>() {
                    @Override
                    public j_2<ApiResponse> a(Boolean ok) {
                        return getDataManager()
                                .bindAccount(userId, amount)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse>() {
                    @Override
                    public void a(ApiResponse response) {
                        System.out.println(response);
                        switch (response.getCode()) {
                            case 200:
                                getView().onWithdrawSuccess();


                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                                break;
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
