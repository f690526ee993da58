/*
 * Drives the registration and SMS sign-in screens: each public method builds one RxJava chain,
 * adds its Disposable to the shared CompositeDisposable, and reports back only through the
 * RegisterView. The two register chains check connectivity and the local form before showing the
 * loading indicator, so a rejected attempt never shows it. The network call runs on the io
 * scheduler and its result is observed on the Android main thread. There every outcome first hides
 * the loading indicator and then either advances the view or shows an error dialog. signIn skips
 * all checks and goes straight to the verify request.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public class SignPresenter<V extends RegisterView> extends BasePresenter<V> implements RegisterPresenter<V> {

    public SignPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Registers with phone and code only; a 200 response moves the view on through showNextStep
     * without reading the response data.
     */
    @Override
    public void registerAccount(String zone, String phone, String code) {
        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        // A false value shows the connection error here and then reaches the next
                        // filter, which drops it, so the error appears once per false value
                        // emitted and no request follows.
                        if (!ok) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        return ok;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        // The agreement is checked only after connectivity passes; when it is
                        // unchecked the dialog is shown and the value is dropped, so no request is
                        // sent and no loading indicator appears.
                        boolean checked = getView().isAgreementChecked();
                        if (!checked) {
                            getView().showErrorDialog("阅读并同意《示例服务协议》");
                        }
                        return checked;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        // Loading is shown only for values that passed every filter, so each
                        // showLoading is paired with the hideLoading in the result or error
                        // handler.
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>> apply(Boolean ok) {
                        return getDataManager()
                                .registerUser(zone, phone, code)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> response) {
                        getView().hideLoading();
                        // Only code 200 counts as success; any other code is shown to the user as
                        // the server's message in a dialog.
                        if (response.getCode() == 200) {
                            getView().showNextStep();
                        } else {
                            getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error handler ends this chain, so after a failure the user must
                        // trigger registerAccount again to retry.
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                }));

    }

    /**
     * Registers with a password as well; on 200 the returned User goes to showUser instead of
     * moving to a next step.
     */
    @Override
    public void registerAccountWithPassword(String zone, String phone, String code, String password) {

        getCompositeDisposable().add(getDataManager()
                .isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        if (!ok) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        return ok;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        boolean match;
                        boolean onlyNumber = password.matches("\\d+");
                        boolean onlyAlpha = password.matches("[a-zA-Z]+");
                        boolean ruler = password.matches("[a-zA-Z0-9]{6,12}");

                        // The password must be 6 to 12 ASCII letters or digits and contain at
                        // least one of each: "abc123" passes, "123456" fails as digits only,
                        // "abcdef" as letters only, "ab12" as too short, and "abc_123" because the
                        // underscore is outside the allowed characters.
                        match = !onlyNumber && !onlyAlpha && ruler;
                        if(!match) {
                            getView().showErrorDialog("6~12位的字母、数字组合");
                        }

                        return match;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean ok) {
                        // Confirmation is asked of the view only after the format check passes, so
                        // a malformed password shows a single dialog.
                        boolean match = getView().isPasswordConfirmed();
                        if (!match) {
                            getView().showErrorDialog("密码输入不一致");
                        }
                        return match;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        getView().showLoading();
                    }
                })
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean ok) {
                        return AppUtils.md5(password);
                    }
                })
                .flatMap(new Function<String, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>> apply(String encryptedPassword) {
                        return getDataManager()
                                .registerPostInfo(zone, phone, code, encryptedPassword)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> response) {
                        getView().hideLoading();
                        // getData() is handed to the view as is; showUser gets whatever User the
                        // 200 response carries.
                        if (response.getCode() == 200) {
                            getView().showUser(response.getData());
                        } else {
                            getView().showErrorDialog(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                }));
    }

    /**
     * SMS sign-in of SignActivity and SignDialog: the code logs the phone in
     * (consumer/user/verify, as quick login), and showUser hands the user on.
     */
    public void signIn(String zone, String phone, String code) {
        getCompositeDisposable().add(getDataManager()
                .verifyUser(zone, phone, code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getView().showLoading())
                .subscribe(response -> {
                    getView().hideLoading();
                    // The same rule as the register chains: only 200 reaches showUser, and
                    // anything else shows the server message.
                    if (response.getCode() == 200) {
                        getView().showUser(response.getData());
                    } else {
                        getView().showErrorDialog(response.getMessage());
                    }
                }, throwable -> {
                    getView().hideLoading();
                    getView().showErrorDialog(throwable.getMessage());
                }));
    }
}
