/*
 * Runs the two network steps of changing the account phone as RxJava chains, each added to the
 * shared CompositeDisposable. Both chains start from the connectivity check and stop with a
 * message when offline. They then compare the input with the stored user's phone: the new number
 * must differ from it and the old number must equal it. Only after those checks is loading shown.
 * requestCode then asks the SMS service for a code and starts the view's countdown, while
 * changePhone submits the code with the user's access token and acts on the response code.
 */
package com.valtavan.app.customer.ui.changephone;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.ErrorResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter<V extends ChangePhoneView> extends BasePresenter<V>
        implements ChangePhoneMvpPresenter<V> {
    public ChangePhonePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void requestCode(final String countryCode, final String phoneNo, final String oldPhoneNumber) {
        // No subscribe scheduler is set here, so the checks and their dialogs run on whatever
        // thread isConnected emits on.
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isNetworkConnected) throws Exception {
                        // An offline value still reaches the next filter, which drops it, so after
                        // the message the chain ends without any further call.
                        if (!isNetworkConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isNetworkConnected) throws Exception {
                        return isNetworkConnected;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean flag) throws Exception {
                        // Plain string equality with the stored phone. The screen has already
                        // removed whitespace, but any other difference, such as a dash, makes the
                        // two unequal.
                        final boolean isEquals = getDataManager().getCurrentUser().getPhone().equals(phoneNo);
                        if (isEquals)  {
                            getView().showErrorDialog("新手机号码与原手机号码相同");
                        }
                        return !isEquals;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean flag) throws Exception {
                        // This runs only if the previous filter passed. When the new number equals
                        // the stored one and the old number is also wrong, only the first dialog
                        // appears.
                        final boolean isEquals = getDataManager().getCurrentUser().getPhone().equals(oldPhoneNumber);
                        if(!isEquals)  {
                            getView().showErrorDialog("不正确的原手机号码");
                        }
                        return isEquals;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean flag) throws Exception {
                        // Loading is shown only after every check has passed, so rejected input
                        // never leaves a spinner that would need hiding.
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(Boolean flag) throws Exception {
                        // Turns the SMS SDK's callback into an Observable. The handler is
                        // registered before the request is sent, so it is already in place when
                        // the result event arrives.
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Object> emitter) {
                                SMSSDK.registerEventHandler(new EventHandler() {
                                    @Override
                                    public void afterEvent(int event, int result, Object data) {
                                        super.afterEvent(event, result, data);
                                        // A complete result forwards the payload. Any other result
                                        // casts the payload to Throwable and errors the chain, and
                                        // the error consumer below turns that into a message.
                                        if (result == SMSSDK.RESULT_COMPLETE) {
                                            // Skips emitting once the subscription has been
                                            // disposed, for example after the composite disposable
                                            // was cleared.
                                            if (!emitter.isDisposed()) {
                                                emitter.onNext(data);
                                            }
                                        } else {
                                            if (!emitter.isDisposed()) {
                                                emitter.onError((Throwable) data);
                                            }
                                        }
                                        // The handler unregisters itself after its first event, so
                                        // it serves this single request and does not stay
                                        // registered for later ones.
                                        SMSSDK.unregisterEventHandler(this);
                                    }
                                });
                                // The code is sent to the new number, not the old one.
                                SMSSDK.getVerificationCode("7828468", countryCode, phoneNo);
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        getView().hideLoading();
                        // The view's resend lock starts only after the SDK reports the send as
                        // complete.
                        getView().startCountDown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println(throwable.getMessage());

                        String message;

                        // The error message is parsed as JSON into ErrorResponse for its detail.
                        // If parsing fails, the failure's own message is shown instead.
                        try {
                            Gson gson = new GsonBuilder().create();
                            ErrorResponse errorResponse = gson.fromJson(throwable.getMessage(), ErrorResponse.class);
                            message = errorResponse.getDetail();
                        } catch (Exception e) {
                            message = throwable.getMessage();
                        }
                        getView().hideLoading();
                        getView().showError(message);
                    }
                }));
    }

    @Override
    public void changePhone(final String countryCode, final String phoneNo, String verificationCode, final String oldPhoneNumber) {
        // The same connectivity and number checks as requestCode run again, because either number
        // field can be edited after the code was sent.
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isNetworkConnected) throws Exception {
                        if (!isNetworkConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isNetworkConnected) throws Exception {
                        return isNetworkConnected;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean flag) throws Exception {
                        final boolean isEquals = getDataManager().getCurrentUser().getPhone().equals(phoneNo);
                        if (isEquals)  {
                            getView().showErrorDialog("新手机号码与原手机号码相同");
                        }
                        return !isEquals;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean flag) throws Exception {
                        final boolean isEquals = getDataManager().getCurrentUser().getPhone().equals(oldPhoneNumber);
                        if(!isEquals)  {
                            getView().showErrorDialog("不正确的原手机号码");
                        }
                        return isEquals;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean flag) throws Exception {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean flag) {
                        // The update call is subscribed on the io scheduler and observed on the
                        // main thread, so the response handling below touches the view on the main
                        // thread.
                        return getDataManager()
                                .updatePhone(getDataManager().getCurrentUser().getAccessToken(), countryCode, phoneNo, verificationCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        System.out.println(apiResponse);
                        getView().hideLoading();
                        // Code 200 leads to logout and the result page through showVerifySuccess,
                        // 400 opens quick login, and any other code shows the server's message in
                        // a dialog.
                        if (apiResponse.getCode() == 200) {
                            getView().showVerifySuccess();
                        } else if (apiResponse.getCode() == 400) {
                            getView().openQuickLogin();
                        } else {
                            getView().showErrorDialog(apiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("error message = " + throwable.getMessage());
                        // Unlike requestCode, the raw throwable message is shown without any JSON
                        // parsing.
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
