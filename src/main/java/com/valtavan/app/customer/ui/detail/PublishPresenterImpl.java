/*
 * Sends a filled-in demand to the backend through DataManager and reports the outcome to the
 * attached PublishView. publish builds a single Rx chain in this order: a connectivity check, a
 * login check on the stored access token, a loading indicator, the sendDemand network call on the
 * io scheduler, and a switch on the response code that picks the view callback. The subscription
 * is added to the composite disposable from BasePresenter, so disposing that container cancels a
 * publish still in flight.
 */
package com.valtavan.app.customer.ui.detail;

import android.text.TextUtils;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class PublishPresenterImpl<V extends PublishView>
        extends BasePresenter<V>
        implements PublishPresenter<V> {

    /**
     * The dependencies go straight to BasePresenter, which hands them back through getDataManager
     * and getCompositeDisposable.
     */
    public PublishPresenterImpl(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void publish(String location, String budget, String category, long checkInDate,
                        String city, double longitude, double latitude, long time, String people, String description, String decoration) {
        // Each publish call adds its own subscription to the shared container.
        getCompositeDisposable().add(
                getDataManager()
                        .isConnected()
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                // An offline emission shows the connection error here, and the
                                // filter right after drops it, so no request is sent.
                                if (!aBoolean) {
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
                        .filter(new Predicate<Boolean>() {
                            @Override
                            public boolean test(Boolean aBoolean) {
                                // Login is judged only by a non-empty stored access token; with
                                // none, the view opens quick login and the chain stops before
                                // loading is shown.
                                boolean isAvailable = !TextUtils.isEmpty(getDataManager().getAccessToken());
                                if (!isAvailable) {
                                    getView().openQuickLogin();
                                }
                                return isAvailable;
                            }
                        })
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                // Loading is shown only after both checks pass; the success
                                // consumer and the error consumer below both call hideLoading.
                                getView().showLoading();
                            }
                        })
                        .flatMap(new Function<Boolean, ObservableSource<ApiResponse<DemandSection>>>() {
                            @Override
                            public ObservableSource<ApiResponse<DemandSection>> apply(Boolean aBoolean) {
                                // The user id and token sent come from getCurrentUser, not from
                                // the getAccessToken value checked above; the request runs on the
                                // io scheduler and delivers on the main thread, so the view calls
                                // below happen on the UI thread.
                                return getDataManager()
                                        .sendDemand(getDataManager().getCurrentUser().getUserId(),
                                                getDataManager().getCurrentUser().getAccessToken(),
                                                location,
                                                budget,
                                                category,
                                                checkInDate,
                                                city,
                                                longitude,
                                                latitude,
                                                time,
                                                people,
                                                description,
                                                decoration)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .subscribe(new Consumer<ApiResponse<DemandSection>>() {
                                       @Override
                                       public void accept(ApiResponse<DemandSection> response) {
                                           getView().hideLoading();
                                           // Code 200 passes the returned DemandSection with a
                                           // fixed waiting message; 400 is treated as a lost
                                           // login; 201 shows a fixed dialog text for a demand
                                           // already in progress; any other code shows the
                                           // server's own message in a dialog.
                                           switch (response.getCode()) {

                                               case 200:
                                                   getView().showPublishResult("请等待看房邀请",response.getData());
                                                   break;
                                               case 400:
                                                   getView().openQuickLogin();
                                                   break;

                                               case 201:
                                                   getView().showErrorDialog("已有需求发布中");
                                                   break;

                                               default:
                                                   getView().showErrorDialog(response.getMessage());
                                                   break;
                                           }
                                       }
                                   },

                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Errors from any step in the chain arrive here; loading
                                        // is hidden before the message is shown, and getMessage
                                        // can return null for some throwables.
                                        System.out.println("error message = " + throwable.getMessage());
                                        getView().hideLoading();
                                        getView().showError(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
