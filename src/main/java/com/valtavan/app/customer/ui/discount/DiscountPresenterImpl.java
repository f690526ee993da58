/*
 * Loads the current user's wallet bonus data and hands it to the DiscountView. loadDiscounts first
 * checks connectivity. It then calls getWalletDetail on the io scheduler, delivers the result on
 * the main thread, and maps the response code to a view callback. Unlike the publish flow, no
 * access-token check runs first and no loading indicator is shown; the screen's refresh spinner is
 * the only progress shown. The subscription joins the shared composite disposable.
 */
package com.valtavan.app.customer.ui.discount;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class DiscountPresenterImpl<V extends DiscountView>
        extends BasePresenter<V>
        implements DiscountPresenter<V> {

    public DiscountPresenterImpl(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadDiscounts() {
        getCompositeDisposable().add(
                getDataManager()
                        .isConnected()
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                // Offline shows the connection error here, and the filter below
                                // then stops the chain before any request is made.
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
                        .doOnNext(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                            }
                        })
                        .flatMap(new Function<Boolean, ObservableSource<ApiResponse<BonusResponse>>>() {
                            @Override
                            public ObservableSource<ApiResponse<BonusResponse>> apply(Boolean aBoolean) {
                                // Only the user id is sent with this request; no token is passed.
                                return getDataManager()
                                        .getWalletDetail(getDataManager().getCurrentUser().getUserId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .subscribe(new Consumer<ApiResponse<BonusResponse>>() {
                                       @Override
                                       public void accept(ApiResponse<BonusResponse> response) {
                                           System.out.println(response);
                                           // 200 passes the BonusResponse to showDiscounts; 400
                                           // goes to quick login, which DiscountActivity overrides
                                           // to stop its refresh; any other code shows the
                                           // server's message in a dialog.
                                           switch (response.getCode()) {
                                               case 200:
                                                   getView().showDiscounts(response.getData());
                                                   break;

                                               case 400:
                                                   getView().openQuickLogin();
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
                                        System.out.println("error message = " + throwable.getMessage());
                                        // Errors reach showError, which DiscountActivity overrides
                                        // to end the refresh and mark any pending load-more as
                                        // failed.
                                        getView().showError(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
