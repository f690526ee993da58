/*
 * Submits an order review. It checks connectivity, sends the review with the current user's access
 * token and a timestamp, and reports the outcome to the attached ReviewView. The subscription is
 * added to the CompositeDisposable from BasePresenter.
 */
package com.valtavan.app.customer.ui.review;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Review;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.Date;

/**
 * Generic in the view type, so it can drive any ReviewView; data and view access go through
 * getDataManager and getView.
 */
public class ReviewPresenterImpl<V extends ReviewView> extends BasePresenter<V> implements ReviewPresenter<V> {
    public ReviewPresenterImpl(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitReview(int orderId, int rating, String tag, String content) {
        // isConnected emits a Boolean. False shows a connection error and is then filtered out, so
        // loading and the request happen only for true.
        getCompositeDisposable().add(getDataManager().isConnected()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if(!aBoolean)
                            getView().showErrorRes(R.string.connection_error);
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
                .flatMap(new Function<Boolean, Observable<ApiResponse>>() {
                    @Override
                    public Observable<ApiResponse> apply(Boolean aBoolean) {
                        // The request runs on the io scheduler and delivers on the main thread, so
                        // the view calls below run on the UI thread; the last argument is the
                        // current time in milliseconds.
                        return getDataManager().reviewOrder(orderId,
                                getDataManager().getCurrentUser().getAccessToken(), rating, tag, content, new Date().getTime())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse res) {
                        System.out.println("rlt = " + res);
                        getView().hideLoading();
                        // Code 200 builds the Review from the submitted values, not from the
                        // response body, and passes it with the server message. Code 400 opens
                        // quick login, and any other code only hides loading.
                        switch (res.getCode()) {
                            case 200:
                                Review review = new Review();
                                review.setRating(rating);
                                review.setTag(tag);
                                review.setContent(content);
                                getView().onReviewSuccess(review, res.getMessage());
                                break;

                            case 400:
                                getView().openQuickLogin();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any error in the chain ends the stream; loading is hidden and the
                        // throwable's message is shown.
                        System.out.println(e.getMessage());
                        getView().hideLoading();
                        getView().showError(e.getMessage());
                    }
                })
        );
    }
}
