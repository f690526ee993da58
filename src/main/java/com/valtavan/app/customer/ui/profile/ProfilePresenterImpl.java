/*
 * Loads and saves the signed-in user's profile for a ProfileView through the DataManager. Both
 * methods run the same reactive chain. It checks connectivity, shows a connection error and stops
 * if offline, shows loading, runs the request on the I/O scheduler with delivery on the main
 * thread, and then acts on the response code. A 200 either displays the fetched user or merges the
 * uploaded result into the stored user, and a 400 opens quick login. Each subscription is added to
 * the composite disposable held by the base presenter.
 */
package com.valtavan.app.customer.ui.profile;

import android.text.TextUtils;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.net.ssl.HttpsURLConnection;

public class ProfilePresenterImpl<V extends ProfileView> extends BasePresenter<V>
        implements ProfilePresenter<V> {
    public ProfilePresenterImpl(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateProfile(String avatarPath, String name, String sex, String age) {

        // Each value from isConnected starts one pass through the chain, so a source that emits
        // again starts another upload.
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
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>> apply(Boolean aBoolean)
                            throws Exception {
                        // The request runs on the io scheduler and its result is observed on the
                        // Android main thread, so the consumers below can update views.
                        return getDataManager()
                                .uploadUserData(getDataManager().getCurrentUser().getUserId(), avatarPath, name, sex, age)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> profileResponseApiResponse) {
                        System.out.println("apiResponse = " + profileResponseApiResponse);
                        // If the view has detached, the response is dropped without touching local
                        // data.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        // The server message is shown for every code, including success.
                        getView().showErrorDialog(profileResponseApiResponse.getMessage());
                        // Codes other than 200 and 400 get only the message dialog.
                        switch (profileResponseApiResponse.getCode()) {
                            case HttpsURLConnection.HTTP_OK:
                                User user = profileResponseApiResponse.getData();
                                // 更新本地用户信息
                                User authUser = getDataManager().getCurrentUser();
                                // Only non-empty returned fields overwrite the stored user. For
                                // example, a reply with a new name and an empty avatar changes the
                                // name and keeps the old avatar.
                                if (!TextUtils.isEmpty(user.getAvatar())) {
                                    authUser.setAvatar(user.getAvatar());
                                }
                                if (!TextUtils.isEmpty(user.getName())) {
                                    authUser.setName(user.getName());
                                }
                                if (!TextUtils.isEmpty(user.getSex())) {
                                    authUser.setSex(user.getSex());
                                }
                                if (!TextUtils.isEmpty(user.getAge())) {
                                    authUser.setAge(user.getAge());
                                }

                                // Writing the merged user back means later calls to getCurrentUser
                                // return the updated fields.
                                getDataManager().setCurrentUser(authUser);
                                break;
                            case HttpsURLConnection.HTTP_BAD_REQUEST:
                                getView().openQuickLogin();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request or mapping ends the chain; loading is hidden and the
                        // throwable's message is shown.
                        System.out.println("error = " + throwable.getMessage());
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void fetchProfile() {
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
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse<User>>>() {
                    @Override
                    public Observable<ApiResponse<User>> apply(Boolean aBoolean)
                            throws Exception {
                        // Fetches the current user's data on the io scheduler and delivers it on
                        // the main thread.
                        return getDataManager()
                                .getPersonalInfo(getDataManager().getCurrentUser().getUserId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse<User>>() {
                    @Override
                    public void accept(ApiResponse<User> profileResponseApiResponse) {
                        System.out.println("apiResponse = " + profileResponseApiResponse);
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        // Unlike an update, no message dialog is shown; a 200 hands the user to
                        // the view, which skips empty fields.
                        switch (profileResponseApiResponse.getCode()) {
                            case HttpsURLConnection.HTTP_OK:
                                getView().showUserProfile(profileResponseApiResponse.getData());
                                break;
                            case HttpsURLConnection.HTTP_BAD_REQUEST:
                                getView().openQuickLogin();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println("error = " + throwable.getMessage());
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
