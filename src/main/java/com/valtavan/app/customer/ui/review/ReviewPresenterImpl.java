package com.valtavan.app.customer.ui.review;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Review;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.d.d_2;
import io.a.d.e_2;
import io.a.d.g_2;
import io.a.j_2;

import java.util.Date;

public class ReviewPresenterImpl<V extends ReviewView> extends BasePresenter<V> implements ReviewPresenter<V> {
    public ReviewPresenterImpl(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitReview(int orderId, int rating, String tag, String content) {
        // When offline, the connection error is shown and the filter ends the chain before
        // anything is sent. When online, loading is shown and then the update is sent. The
        // subscription is kept in the composite disposable.
        getCompositeDisposable().a(getDataManager().isConnected()
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean aBoolean) {
                        if(!aBoolean)
                            getView().showErrorRes(R.string.connection_error);
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean aBoolean) {
                        getView().showLoading();
                    }
                })
                .a(new e_2<Boolean, j_2<ApiResponse>>() {
                    @Override
                    public j_2<ApiResponse> a(Boolean aBoolean) {
                        // The user token is read at submit time, and the review time is the
                        // current epoch milliseconds.
                        return getDataManager().updateOrderState(orderId,
                                getDataManager().getUser().getToken(), rating, tag, content, new Date().getTime())
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse>() {
                    @Override
                    public void a(ApiResponse res) {
                        System.out.println("rlt = " + res);
                        getView().hideLoading();
                        // On 200 the Review is built from the submitted values, not from the
                        // response. On 400 quick login opens. Any other code only hides the
                        // loading indicator.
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
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable e) {
                        System.out.println(e.getMessage());
                        getView().hideLoading();
                        getView().showError(e.getMessage());
                    }
                })
        );
    }
}
