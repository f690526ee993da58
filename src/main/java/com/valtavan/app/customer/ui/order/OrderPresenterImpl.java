package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import io.a.j_2;

public class OrderPresenterImpl<V extends OrderView> extends BasePresenter<V> implements OrderPresenter<V> {

    public OrderPresenterImpl(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadOrders(final int status) {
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
                    public void a(Boolean isConnected)  {
                    }
                })
                .a(new io.a.d.e_2<Boolean, j_2<ApiResponse<Demands>>>() {
                    @Override
                    public j_2<ApiResponse<Demands>> a(Boolean isConnected) {
                        // Status 1 starts from 0; otherwise resume from the stored select time
                        long lastRequestTime = status == 1? 0 : getDataManager().getLongPreference("PREF_KEY_ST_DEMAND");
                        // getCurrentUser().getId() is read at request time; the user id, status
                        // and chosen start time are sent together.
                        return getDataManager().getDemands(getDataManager().getCurrentUser().getId(), status, lastRequestTime)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new io.a.d.d_2<ApiResponse<Demands>>() {
                    @Override
                    public void a(ApiResponse<Demands> result) {
                        switch (result.getCode()) {
                            case 200:
                                // Saving selectTime makes the next load with a status other than 1
                                // resume from this reply; a reply with selectTime 1500 makes a
                                // later status 2 load send 1500.
                                getDataManager().putLongPreference("PREF_KEY_ST_DEMAND", result.getData().getSelectTime());
                                getView().showOrderDemand(result.getData());
                                break;
                            case 400:
                                getView().onBadRequest();
                                break;
                        }
                    }
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        System.out.println("error message = " + throwable.getMessage());
                        // Failed loads leave the stored time untouched, so the next load reuses
                        // the previous value.
                        getView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void updateOrderStatus(final int orderId, final int status) {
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
                .a(new io.a.d.e_2<Boolean, j_2<ApiResponse>>() {
                    @Override
                    public j_2<ApiResponse> a(Boolean isConnected) {
                        return getDataManager().updateOrder(orderId)
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new io.a.d.d_2<ApiResponse>() {
                    @Override
                    public void a(ApiResponse result) {
                        // hideLoading runs first for every reply code, matching the showLoading
                        // above.
                        getView().hideLoading();
                        if (result.getCode() == 200) {
                            getView().showOrderError(status);
                        } else {
                            getView().showMessage(result.getMessage());
                        }
                    }
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        System.out.println(throwable.getMessage() );
                        // The error path also hides loading, so loading never stays shown after a
                        // failure.
                        getView().hideLoading();
                        getView().onError(throwable.getMessage());
                    }
                }));
    }
}
