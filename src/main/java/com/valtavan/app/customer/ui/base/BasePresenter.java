package com.valtavan.app.customer.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.GsonBuilder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ErrorResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.home.AuthState;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.j_2;
import io.a.k_2;
import io.a.l;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final io.a.b.a_2 compositeDisposable;
    private V view; // 当前绑定的页面或者 fragment
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         io.a.b.a_2 compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * @param v: 这里是将当前的页面给保存。
     */
    @Override
    public void attachView(V v) {
        view = v;
    }

    @Override
    public void detachView() {
        compositeDisposable.s_();
        view = null;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public io.a.b.a_2 getCompositeDisposable() {
        return compositeDisposable;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onLogin(User user) {
        getDataManager().setAccessToken(user.getAccessToken());
        getDataManager().setUser(user);
        getDataManager().setAuthState(AuthState.LOGGED_IN);
        //设置im
        String username = AppUtils.md5(user.getUserId()).substring(8, 24);
        JMessageClient.login(username, username, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.d("zzz", "i = " + i + " ,s = " + s);
            }
        });
        JPushInterface.setAlias((Context) view, 0, username);
    }
    /**
     * @return 返回的是目前用户是否登录
     */
    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getDataManager().getAccessToken());
    }

    /**
     * 用户退出的话，就直接将所有的信息全部都清空；
     */
    @Override
    public void logout() {
        getDataManager().setAccessToken(null);
        getDataManager().setUser(null);
        getDataManager().setAuthState(AuthState.LOGGED_OUT);
        JMessageClient.logout();
    }

    @Override
    public void verifyPhone(String country, String phone) {
        getCompositeDisposable().a(getDataManager()
                .isConnected()
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean success) {
                        if (!success) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new io.a.d.g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean success) {
                        return success;
                    }
                })
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean success) {
                        getView().showLoading();
                    }
                })
                .a(new io.a.d.e_2<Boolean, j_2<Object>>() {
                    @Override
                    public j_2<Object> a(Boolean success) {
                        return j_2.a(new l<Object>() {
                            @Override
                            public void a(k_2<Object> emitter) {
                                EventHandler eventHandler = new EventHandler() {
                                    @Override
                                    public void afterEvent(int event, int result, Object data) {
                                        super.afterEvent(event, result, data);
                                        if (result == -1) {
                                            if (!emitter.r_()) {
                                                emitter.a(data);
                                            }
                                        } else { // 验证码发送失败
                                            if (!emitter.r_()) {
                                                emitter.a((Throwable) data);
                                            }
                                        }
                                        SMSSDK.unregisterEventHandler(this);
                                    }
                                };
                                SMSSDK.registerEventHandler(eventHandler);//注册短信回调
                                SMSSDK.getVerificationCode("7828468", country, phone);
                            }
                        });
                    }
                })
                .a(io.a.a.b.a_2.a())
                .a(new io.a.d.d_2<Object>() {
                    @Override
                    public void a(Object result) {
                        getView().hideLoading();
                        getView().onVerifySuccess();
                    }
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        String errorMsg;
                        try {
                            ErrorResponse errorResponse = new GsonBuilder().create().fromJson(throwable.getMessage(), ErrorResponse.class);
                            errorMsg = errorResponse.getDetail();
                        } catch (Exception e) {
                            errorMsg = e.getMessage();
                        }
                        Log.d("zzz", "errorMsg = " + errorMsg);
                        Log.d("zzz", "status = " + errorMsg);
                        getView().hideLoading();
                        getView().showErrorDialog(errorMsg);
                    }
                })
        );
    }

}
