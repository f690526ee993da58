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

public class SignPresenter<V extends RegisterView> extends BasePresenter<V> implements RegisterPresenter<V> {

    public SignPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void registerAccount(String phone, String invitationCode, String token) {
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
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean ok) {
                        boolean checked = getView().isAgreementChecked();
                        if (!checked) {
                            getView().showErrorDialog("阅读并同意《示例服务协议》");
                        }
                        return checked;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean ok) {
                        getView().showLoading();
                    }
                })
                .a(new e_2<Boolean, j_2<ApiResponse<User>>>() {
                    @Override
                    public j_2<ApiResponse<User>> a(Boolean ok) {
                        return getDataManager()
                                .resetPassword(phone, invitationCode, token)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse<User>>() {
                    @Override
                    public void a(ApiResponse<User> response) {
                        getView().hideLoading();
                        if (response.getCode() == 200) {
                            getView().showNextStep();
                        } else {
                            getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void registerAccountWithPassword(String phone, String invitationCode, String token, String password) {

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
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean ok) {
                        boolean match;
                        boolean onlyNumber = password.matches("\\d+");
                        boolean onlyAlpha = password.matches("[a-zA-Z]+");
                        boolean ruler = password.matches("\\w{6,12}");

                        match = !onlyNumber && !onlyAlpha && ruler;
                        if(!match) {
                            getView().showErrorDialog("6~12位的字母、数字组合");
                        }

                        return match;
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean ok) {
                        boolean match = getView().isPasswordConfirmed();
                        if (!match) {
                            getView().showErrorDialog("密码输入不一致");
                        }
                        return match;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean ok) {
                        getView().showLoading();
                    }
                })
                .b(new e_2<Boolean, String>() {
                    @Override
                    public String a(Boolean ok) {
                        return AppUtils.md5(password);
                    }
                })
                .a(new e_2<String, j_2<ApiResponse<User>>>() {
                    @Override
                    public j_2<ApiResponse<User>> a(String encryptedPassword) {
                        return getDataManager()
                                .verifyCode(phone, invitationCode, token, encryptedPassword)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse<User>>() {
                    @Override
                    public void a(ApiResponse<User> response) {
                        getView().hideLoading();
                        if (response.getCode() == 200) {
                            getView().showUser(response.getData());
                        } else {
                            getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                }));
    }
}
