/*
 * Runs password recovery as two RxJava chains, each added to the shared CompositeDisposable so
 * that disposing it cancels a pending request. checkVerificationCode sends zone, phone and code to
 * DataManager.resetPassword and, on code 200, moves the view to its reset step. resetPassword
 * checks the new password locally, asks the view whether the confirmation matches, then sends the
 * md5 of the password to DataManager.changePassword. Both start from DataManager.isConnected and
 * show loading only after every local check has passed.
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

public class ForgotPasswordPresenterImpl<V extends ForgotPasswordView> extends BasePresenter<V> implements
        ForgotPasswordPresenter<V> {

    public ForgotPasswordPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void checkVerificationCode(final String zone, final String phone, final String code) {
        // Each true value from isConnected starts its own request through flatMap; a false value
        // shows the connection error and is dropped by the filter, so nothing below runs.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConnected) {
                        if (!isConnected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isConnected) {
                        return isConnected;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isPassed) {
                        // Placed after the filter so an offline attempt never shows a spinner.
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                       @Override
                       public Observable<ApiResponse<User>> apply(Boolean isPassed) {
                           // The request runs on the io scheduler and reports on the Android main
                           // thread, so the callbacks below may touch the view.
                           return getDataManager().resetPassword(zone, phone, code)
                                   .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                   .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                       }
                   }
                )
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> resp) {
                        // Hidden before branching so both outcomes clear the spinner; any code
                        // other than 200, such as 500, shows the server's message instead of
                        // advancing.
                        getView().hideLoading();
                        if (resp.getCode() == 200) {
                            getView().showResetPasswordStep();
                        } else {
                            getView().showErrorDialog(resp.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error raised in the chain, including a failed request, ends here and
                        // terminates the subscription, so retrying means calling the method again.
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void resetPassword(final String number, final String password) {
        // Filters run in the order connectivity, password rule, confirmation; the first to fail
        // shows its own message and drops the value, so one attempt shows at most one error and
        // sends nothing.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValid) {
                        if (!isValid) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isValid) {
                        return isValid;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        // The password must be 6 to 12 ASCII letters or digits and neither all
                        // digits nor all letters: 'abc123' passes, '123456' and 'abcdef' fail the
                        // first two tests, 'ab1' fails the length, and 'abc_12' fails since
                        // underscore is outside the class.
                        boolean isValid = !password.matches("\\d+")
                                && !password.matches("[a-zA-Z]+")
                                && password.matches("[a-zA-Z0-9]{6,12}");
                        if (!isValid) {
                            getView().showErrorDialog("6~12位的字母、数字组合");
                        }
                        return isValid;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        // Whether both entries match is decided by the view; the presenter never
                        // sees the second entry.
                        boolean isValid = getView().isPasswordConfirmed();
                        if (!isValid) {
                            getView().showErrorDialog("密码输入不一致");
                        }
                        return isValid;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValid) {
                        getView().showLoading();
                    }
                })
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean isValid) {
                        return AppUtils.md5(password);
                    }
                })
                .flatMap(new Function<String, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse>
                    apply(String md5) {
                        // Only the md5 value from the previous step is sent, with number
                        // identifying the account; the request runs on the io scheduler and
                        // reports on the main thread.
                        return getDataManager().changePassword(number, md5)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse resp) {
                        getView().hideLoading();
                        if (resp.getCode() == 200) {
                            getView().showResetSuccess();
                        } else {
                            getView().showErrorDialog(resp.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getView().hideLoading();
                        getView().showErrorDialog(throwable.getMessage());
                    }
                })
        );
    }
}
