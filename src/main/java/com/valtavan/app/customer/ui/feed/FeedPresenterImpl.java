/*
 * Submits feedback by chaining onto the DataManager connectivity stream. Offline values are
 * printed and dropped; online values show loading and call submitOpinion with the current user's
 * id and access token plus the four form values. A 200 response makes the view show its result
 * page, and any other code shows the server's message in an error dialog. Errors hide loading and
 * show the throwable's message, and the subscription is kept in the CompositeDisposable held by
 * BasePresenter.
 */
package com.valtavan.app.customer.ui.feed;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class FeedPresenterImpl<V extends FeedView> extends BasePresenter<V> implements FeedPresenter<V> {

    public FeedPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitFeedback(final String subject, final String content, final String linkman, final String phone) {
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When offline, this console print is the only effect; the filter below
                        // then stops the chain before loading is shown.
                        if (!aBoolean) {
                            System.out.println("没有网络");
                        }
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        getView().showLoading();
                    }
                })
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean aBoolean) throws Exception {
                        System.out.println("请求网络数据");
                        // The current user is read when each request starts, so the user id and
                        // token belong to whoever is signed in at that moment.
                        return getDataManager().submitOpinion(getDataManager().getCurrentUser().getUserId(), getDataManager().getCurrentUser().getAccessToken(), subject, content, linkman, phone)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        System.out.println(apiResponse);
                        getView().hideLoading();
                        // Only 200 counts as success; any other code, 400 included, shows the
                        // server's message.
                        if (apiResponse.getCode() == 200) {
                            getView().showResult();
                        } else {
                            getView().showErrorDialog(apiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Also receives exceptions thrown upstream, such as those from getCurrentUser
                    // or submitOpinion inside the flatMap.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("error message = " + throwable.getMessage());
                        getView().hideLoading();
                        getView().showError(throwable.getMessage());
                    }
                }));
    }
}
