package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.d.d_2;
import io.a.d.e_2;
import io.a.d.g_2;
import io.a.j_2;

public class LoginPresenterImpl<V extends LoginView> extends BasePresenter<V> implements LoginPresenter<V> {


    public LoginPresenterImpl(DataManager dataManager,
            SchedulerProvider schedulerProvider,
            io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void login(final String number, final String password) {
        getCompositeDisposable().a(getDataManager().isConnected()
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean isValid) {
                        if (!isValid) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean isValid) {
                        return isValid;
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean aBoolean) {
                        boolean isValid = !password.matches("\\d+")
                                && !password.matches("[a-zA-Z]+")
                                && password.matches("\\w{6,12}");
                        if (!isValid) {
                            getView().showErrorDialog("6~12位的字母、数字组合");
                        }
                        return isValid;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean isValid) {
                        getView().showLoading();
                    }
                })
                .b(new e_2<Boolean, String>() {
                    @Override
                    public String a(Boolean isValid) {
                        return AppUtils.md5(password);
                    }
                })
                .a(new e_2<String, j_2<ApiResponse<User>>>() {
                    @Override
                    public j_2<ApiResponse<User>>
                    a(String md5) {
                        return getDataManager().login(number, md5)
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
