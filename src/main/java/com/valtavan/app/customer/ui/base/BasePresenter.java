/*
 * Holds the shared presenter logic: the attached view, the DataManager and a CompositeDisposable,
 * with login, logout and SMS phone verification built on them. attachView must come before any
 * call that uses getView. detachView disposes every subscription added through
 * getCompositeDisposable and then drops the view. onLogin stores the token and user, then logs in
 * to JMessage and sets a JPush alias from one md5-derived name; isLoggedIn checks only that a
 * token is stored. verifyPhone chains a connectivity check, a loading indicator and an SMSSDK code
 * request into one Rx stream and reports the outcome to the view.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    /**
     * Receives every subscription this presenter starts; detachView disposes it, and by RxJava's
     * rules anything added after that is disposed at once.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private V view; // 当前绑定的页面或者 fragment
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         io.reactivex.disposables.CompositeDisposable compositeDisposable) {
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
        compositeDisposable.dispose();
        view = null;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onLogin(User user) {
        // The token is stored first; isLoggedIn reads only the token, so the user counts as logged
        // in from here on.
        getDataManager().setAccessToken(user.getAccessToken());
        getDataManager().setCurrentUser(user);
        getDataManager().setAuthState(AuthState.LOGGED_IN);
        //设置im
        String username = AppUtils.md5(user.getUserId()).substring(8, 24);
        JMessageClient.login(username, username, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The login code and message are only written to the debug log; a failed IM login
                // leaves the stored session in place.
                Log.d("zzz", "i = " + i + " ,s = " + s);
            }
        });
        // The context comes from the view: a support Fragment supplies getContext, and any other
        // view is cast to Context, so the attached view must be one of the two.
        JPushInterface.setAlias(view instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) view).getContext() : (Context) view, 0, username);
    }
    /**
     * @return 返回的是目前用户是否登录
     */
    @Override
    public boolean isLoggedIn() {
        // A null or empty token counts as logged out; the stored user and auth state are not
        // consulted.
        return !TextUtils.isEmpty(getDataManager().getAccessToken());
    }

    /**
     * 用户退出的话，就直接将所有的信息全部都清空；
     */
    @Override
    public void logout() {
        // Clears token, user and auth state, then logs out of JMessage; the push alias set in
        // onLogin is not changed here.
        getDataManager().setAccessToken(null);
        getDataManager().setCurrentUser(null);
        getDataManager().setAuthState(AuthState.LOGGED_OUT);
        JMessageClient.logout();
    }

    @Override
    public void verifyPhone(String country, String phone) {
        // Added to the composite so that detachView cancels a request still in flight.
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        // When offline, the view gets connection_error and the filter below drops
                        // the false value, so neither the loading dialog nor the SMS request
                        // happens.
                        if (!success) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new io.reactivex.functions.Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean success) {
                        return success;
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        getView().showLoading();
                    }
                })
                .flatMap(new io.reactivex.functions.Function<Boolean, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(Boolean success) {
                        // Wraps the SMSSDK callback API in an Observable; the handler is
                        // registered before the code request so it is in place when the result
                        // arrives.
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) {
                                EventHandler eventHandler = new EventHandler() {
                                    @Override
                                    public void afterEvent(int event, int result, Object data) {
                                        super.afterEvent(event, result, data);
                                        // RESULT_COMPLETE emits the data as the success value; any
                                        // other result casts the data to Throwable. The disposal
                                        // checks keep events from reaching a detached stream.
                                        if (result == SMSSDK.RESULT_COMPLETE) {
                                            if (!emitter.isDisposed()) {
                                                emitter.onNext(data);
                                            }
                                        } else { // 验证码发送失败
                                            if (!emitter.isDisposed()) {
                                                emitter.onError((Throwable) data);
                                            }
                                        }
                                        // Each handler unregisters itself after its first event,
                                        // so handlers do not pile up across repeated verifyPhone
                                        // calls.
                                        SMSSDK.unregisterEventHandler(this);
                                    }
                                };
                                SMSSDK.registerEventHandler(eventHandler);//注册短信回调
                                SMSSDK.getVerificationCode("7828468", country, phone);
                            }
                        });
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        getView().hideLoading();
                        getView().onVerifySuccess();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        String errorMsg;
                        try {
                            // The message is parsed as ErrorResponse JSON and its detail is shown.
                            // If parsing throws, the raw message is used. With a null message,
                            // Gson returns null, getDetail throws, and errorMsg ends up null,
                            // which showErrorDialog turns into some_error.
                            ErrorResponse errorResponse = new GsonBuilder().create().fromJson(throwable.getMessage(), ErrorResponse.class);
                            errorMsg = errorResponse.getDetail();
                        } catch (Exception e) {
                            errorMsg = throwable.getMessage();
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
