/*
 * Runs the two steps of the SMS check. verifyPhone asks SMSSDK to send a code, and
 * checkVerificationCode sends the typed code and the stored phone number to the data manager. Both
 * start from isConnected. A false value shows a connection error and is then filtered out, so no
 * request is made without a connection. Each subscription is added to the CompositeDisposable
 * supplied through BasePresenter. Results go back to the attached view: startCountDown after a
 * send, and after a check either showSetPayPasswd, openQuickLogin or an error dialog.
 */
package com.valtavan.app.customer.ui.setpaypwd;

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

public class SetPayPwdPresenterImpl<V extends SetPayPwdMvpView> extends BasePresenter<V> implements SetPayPwdMvpPresenter<V> {

    public SetPayPwdPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void verifyPhone(String area, String phone) {
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnect) throws Exception {
                        if(!isConnect) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isConnect) throws Exception {
                        // Only true passes, so the loading indicator and the SMS request happen
                        // only when connected; a false value ends after the error shown above.
                        return isConnect;
                    }
                }).doOnNext((new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnect) throws Exception {
                        // Loading is shown here and hidden in both subscriber callbacks below, on
                        // success and on failure.
                        getView().showLoading();
                    }
                })).flatMap(new Function<Boolean, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(Boolean isConnect) throws Exception {
                        // Wraps SMSSDK's callback in an Observable. The handler is registered
                        // before the code is requested so the result event can't arrive with no
                        // listener.
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) {
                                SMSSDK.registerEventHandler(new EventHandler() {
                                    @Override
                                    public void afterEvent(int event, int result, Object data) {
                                        super.afterEvent(event, result, data);
                                        // A complete result forwards the event data as the next
                                        // value. Any other result casts data to Throwable and
                                        // sends it as the error, which reaches the error consumer
                                        // below. The isDisposed checks keep both from emitting
                                        // after the subscription has been disposed.
                                        if(result == SMSSDK.RESULT_COMPLETE){
                                            if(!emitter.isDisposed())
                                                emitter.onNext(data);
                                        } else{
                                            if(!emitter.isDisposed())
                                                emitter.onError((Throwable) data);
                                        }
                                        // The handler removes itself after the first event it
                                        // sees, so each verifyPhone call leaves no handler
                                        // registered once a result has arrived.
                                        SMSSDK.unregisterEventHandler(this);
                                    }
                                });
                                SMSSDK.getVerificationCode("7828468", area,phone);

                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) throws Exception {
                        // Runs on the main thread because of observeOn above; the view then
                        // disables the send link and starts the 60-second countdown.
                        getView().hideLoading();
                        getView().startCountDown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println(throwable.getMessage());

                        // The message is parsed as JSON for its detail. Any parse failure,
                        // including non-JSON text, shows the failure's own message instead.
                        String message = "";
                        try {
                            Gson gson = new GsonBuilder().create();
                            ErrorResponse errorResponse = gson.fromJson(throwable.getMessage(), ErrorResponse.class);
                            message = errorResponse.getDetail();
                        } catch (Exception e) {
                            message = throwable.getMessage();
                        }
                        // Loading is hidden on failure too, matching the show step that ran before
                        // the request.
                        getView().hideLoading();
                        getView().showError(message);
                    }
                }));
    }

    @Override
    public void checkVerificationCode(String code, String zone) {
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnect) throws Exception {
                        // Same connection gate as verifyPhone, but this path shows no loading
                        // indicator, so neither callback below hides one.
                        if(isConnect == false) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isConnect) throws Exception {
                        return isConnect;
                    }
                }).doOnNext((new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnect) throws Exception {
                    }
                })).flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean isConnect) throws Exception {
                        // The phone number comes from the current user, not from the caller; zone
                        // is whatever the activity passed, 86 there. The request runs on the io
                        // scheduler and delivers its result on the main thread.
                        return getDataManager().verifyPayPasswordCode (
                                getDataManager().getCurrentUser().getPhone(),
                                code,
                                zone
                        ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                    }
                }).subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) throws Exception {
                        System.out.println(response);
                        // Dispatches on the response code: 200 opens the pay password screen and
                        // 400 opens quick login. Any other code, for example 500, shows the
                        // response's message in a dialog.
                        switch (response.getCode()){
                            case 200:
                                getView().showSetPayPasswd();
                                break;
                            case 400:
                                getView().openQuickLogin();
                                break;
                            default:
                                getView().showErrorDialog(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("error message = "+throwable.getMessage());
                        // Shows the raw failure message, with none of the JSON detail parsing that
                        // verifyPhone's error path does.
                        getView().showError(throwable.getMessage());

                    }
                }));
    }
}
