package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.d.d_2;
import io.a.d.e_2;
import io.a.d.g_2;
import io.a.j_2;

public class QuickLoginPresenterImpl<V extends QuickLoginView> extends BasePresenter<V> implements
        QuickLoginPresenter<V> {

    public QuickLoginPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
            io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void quickLogin(final String number, final String code, final String captcha) {
        getCompositeDisposable().a(getDataManager().isConnected()
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean isConnected) {
                        if (!isConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean isConnected) {
                        return isConnected;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean isValid) {
                        getView().showLoading();
                    }
                })
                .a(new e_2<Boolean, j_2<ApiResponse<User>>>() {
                    @Override
                    public j_2<ApiResponse<User>>
                    a(Boolean isValid) {
                        return getDataManager().register(number, code, captcha)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse<User>>() {
                    @Override
                    public void a(ApiResponse<User> resp) {
                        getView().hideLoading();
                        if (resp.getCode() == 200) {
                            getView().onLoginSuccess(resp.getData());
                        } else {
                            getView().showErrorDialog(resp.getMessage());
                        }

                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                })
        );
    }
}
