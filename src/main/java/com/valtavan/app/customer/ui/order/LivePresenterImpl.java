package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.j_2;

/**
 * Each request checks the network and then calls DataManager; reply code 200 means success, 400
 * goes to onBadRequest, and any other code shows the server message.
 */
public class LivePresenterImpl<V extends LiveView> extends BasePresenter<V> implements LivePresenter<V> {

    public LivePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                      io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitOrder(final int businessId, final long orderPrice, final String productName, final int productQuantity, final int markPrice) {
        getCompositeDisposable().a(getDataManager().checkNetwork()
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean isConnected) {
                        // Unboxing a null Boolean here throws NullPointerException instead of
                        // counting as disconnected.
                        if (!isConnected) {
                            getView().showError(R.string.connection_error);
                        }
                    }
                })
                .a(new io.a.d.g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean isConnected) {
                        return isConnected;
                    }
                })
                .a(new io.a.d.d_2<Boolean>() {
                    @Override
                    public void a(Boolean isConnected) {
                        // showLoading is paired with hideLoading in both the result and error
                        // callbacks; dropping either leaves loading shown.
                        getView().showLoading();
                    }
                })
                .a(new io.a.d.e_2<Boolean, j_2<ApiResponse>>() {
                    @Override
                    public j_2<ApiResponse> a(Boolean isConnected) {
                        // The request is built only inside this callback, after the connection
                        // callbacks above have run.
                        return getDataManager().createOrder(businessId, orderPrice, productName, productQuantity, markPrice)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new io.a.d.d_2<ApiResponse>() {
                    @Override
                    public void a(ApiResponse result) {
                        getView().hideLoading();

                        switch (result.getCode()) {
                            case 200:
                                getView().showOrderSuccess();
                                break;
                            case 400:
                                getView().onBadRequest();
                                break;
                            default:
                                getView().showMessage(result.getMessage());
                        }
                    }
                }, new io.a.d.d_2<Throwable>() {
                   @Override
                    public void a(Throwable throwable) {
                       getView().hideLoading();
                       // getMessage() may return null; it reaches onError unchanged.
                       getView().onError(throwable.getMessage());
                    }
                }));
    }

     @Override
    public void fetchLiveInfo(final String code) {
        getCompositeDisposable().a(getDataManager().checkNetwork()
                        .a(new io.a.d.d_2<Boolean>() {
                            @Override
                            public void a(Boolean isConnected) {
                                if (!isConnected) {
                                    getView().showError(R.string.connection_error);
                                }
                            }
                        })
                        .a(new io.a.d.g_2<Boolean>() {
                            @Override
                            public boolean a(Boolean isConnected) {
                                return isConnected;
                            }
                        })
                        .a(new io.a.d.d_2<Boolean>() {
                            @Override
                            public void a(Boolean isConnected) {
                                getView().showLoading();
                            }
                        })
                        .a(new io.a.d.e_2<Boolean, j_2<ApiResponse<Business>>>() {
                            @Override
                            public j_2<ApiResponse< Business>> a(Boolean isConnected) {
                                // getCurrentUser() is read when this callback runs; if it returns
                                // null, getId() throws NullPointerException.
                                return getDataManager().getBusinessInfo(getDataManager().getCurrentUser().getId(), code)
                                    .b(io.a.i.a_2.b())
                                    .a(io.a.a.b.a_2.a());
                            }
                        })
                        .a(new io.a.d.d_2<ApiResponse< Business>>() {
                                       @Override
                                       public void a(ApiResponse<Business> result) {
                                           getView().hideLoading();
                                           switch (result.getCode()) {
                                               case 200:
                                                   // Only code 200 hands result.getData() on, so
                                                   // showLiveInfo never sees the data of a failed
                                                   // reply.
                                                   getView().showLiveInfo(result.getData());
                                                   break;
                                               case 400:
                                                   getView().onBadRequest();
                                                   break;
                                               default:
                                                   getView().showMessage(result.getMessage());
                                           }
                                       }
                                   }, new io.a.d.d_2<Throwable>() {
                                       @Override
                                       public void a(Throwable throwable) {
                                           getView().hideLoading();
                                           getView().onError( throwable.getMessage());
                                       }
                                   }
                        ));
    }
}
