/*
 * Presenter that drives SMS verification through RxJava chains. Both methods first check
 * connectivity through the data manager, report a resource error and stop when offline, and add
 * their subscription to the shared composite disposable so it is held with the presenter's other
 * work. verifyPhone turns the SMS SDK's callback into an Observable and, on success, tells the
 * view to hide loading and start its countdown. checkVerificationCode sends the code with the
 * stored user's phone to the backend and routes the response code to a view action.
 */
package com.valtavan.app.customer.ui.setpwd;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.GsonBuilder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.ErrorResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SetLoginPwdPresenterImpl<V extends SetLoginPwdView> extends BasePresenter<V> implements SetLoginPwdPresenter<V> {
    public SetLoginPwdPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void verifyPhone(final String countryCode, final String phone) {
        // Each true emission from isConnected runs the rest of the chain again, starting another
        // SMS request.
        getCompositeDisposable().add(getDataManager().isConnected().doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // Offline is reported here because the filter below then drops the value and
                // nothing downstream runs.
                if (!aBoolean) {
                    getView().showErrorRes(R.string.connection_error);
                }
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                return aBoolean;
            }
        }).doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                getView().showLoading();
            }
        }).flatMap(new Function<Boolean, Observable<Object>>() {
            @Override
            public Observable<Object> apply(Boolean aBoolean) {
                // Observable.create defers the SDK call until the chain subscribes to this inner
                // Observable.
                return Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) {
                        // A new handler is registered per request and unregisters itself after its
                        // first event, so handlers do not pile up across requests.
                        SMSSDK.registerEventHandler(new EventHandler() {
                            @Override
                            public void afterEvent(int event, int result, Object data) {
                                super.afterEvent(event, result, data);

                                // A complete result emits the SDK's data; any other result treats
                                // data as a Throwable and ends the stream with it. The isDisposed
                                // checks skip delivery once the subscriber has gone.
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    if (!emitter.isDisposed()) {
                                        emitter.onNext(data);

                                    }
                                }else {
                                    if (!emitter.isDisposed())  {
                                        emitter.onError((Throwable) data);
                                    }
                                }

                                SMSSDK.unregisterEventHandler(this);
                            }
                        });
                        // Sends the request for this country code and phone; its outcome arrives
                        // later through the handler registered above.
                        SMSSDK.getVerificationCode("7828468", countryCode, phone);
                    }
                });
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Object>() {
                         @Override
                         public void accept(Object response) {
                             // Runs on the main thread because of the observeOn just before
                             // subscribe, so calling the view here is allowed.
                             getView().hideLoading();
                             getView().startCountDown();
                         }
                     }, new io.reactivex.functions.Consumer<Throwable>() {
                         @Override
                         public void accept(Throwable throwable) {
                             System.out.println(throwable.getMessage());
                             String error;
                             try {
                                 // The message is parsed as ErrorResponse JSON. If parsing throws,
                                 // the failure's own message is shown instead.
                                 ErrorResponse errorResponse = new GsonBuilder().create().fromJson(throwable.getMessage(), ErrorResponse.class);
                                 // A null message makes fromJson return null, so getDetail throws
                                 // a NullPointerException, which the catch handles as well by
                                 // showing the raw message.
                                 error = errorResponse.getDetail();
                             } catch (Exception e) {
                                 error = throwable.getMessage();
                             }

                             // Loading is hidden on failure as well as on success, matching the
                             // showLoading call made before the request.
                             getView().hideLoading();
                             getView().showError(error);
                         }
                     }
        ));

    }

    @Override
    public void checkVerificationCode(final String code, final String countryCode) {
        getCompositeDisposable().add(getDataManager().isConnected().doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // Offline is reported here and the filter then stops the chain, the same as in
                // verifyPhone.
                if (!aBoolean) {
                    getView().showErrorRes(R.string.connection_error);
                }
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                return aBoolean;
            }
        }).doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
            // Unlike verifyPhone, no loading indicator is shown before this request.
            @Override
            public void accept(Boolean aBoolean) {
            }
        }).flatMap(new Function<Boolean, Observable<ApiResponse>>() {
            @Override
            public Observable<ApiResponse> apply(Boolean aBoolean) {
                // Uses the stored user's phone, not a value from the view; the request runs on the
                // io scheduler and delivers on the main thread, so the handlers below run on the
                // UI thread.
                return getDataManager().verifyLoginPasswordCode(getDataManager().getCurrentUser().getPhone(), code, countryCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }).subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
            @Override
            public void accept(ApiResponse apiResponse) {
                System.out.println(apiResponse);
                // 200 moves on to the password screen, 400 opens quick login, and any other code
                // shows the server's message in a dialog.
                switch (apiResponse.getCode()) {
                    case 200:
                        getView().goToSetLoginPasswd();
                        break;
                    case 400:
                        getView().openQuickLogin();
                        break;
                    default:
                        getView().showErrorDialog(apiResponse.getMessage());
                        break;
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                System.out.println("error message = " + throwable.getMessage());
                // Failures from the connectivity check or the request show their raw message;
                // there is no loading indicator to hide because none was shown.
                getView().showError(throwable.getMessage());
            }
        }));
    }
}
