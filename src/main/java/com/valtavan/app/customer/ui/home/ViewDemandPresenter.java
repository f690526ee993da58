package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.marker.Marker2;
import io.a.j_2;

/**
 * Sends a demand cancellation once the network reports connected, then routes the response code to
 * the view.
 */
public class ViewDemandPresenter<V extends HomeViewDemand> extends BasePresenter<V> implements DemandView<V> {
    public ViewDemandPresenter(DataManager dataManager, Marker2 schedulerProvider, io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // Added to the composite disposable so it is cleared with the presenter's other
        // subscriptions.
        getCompositeDisposable().a(getDataManager().observeNetworkState().a(new io.a.d.d_2<Boolean>() {
            @Override
            public void a(Boolean isConnected) {
                // Every disconnected emission shows an error; the filter below passes only
                // connected states.
                if (!isConnected) {
                    getView().showErrorRes(R.string.connection_error);
                }
            }
        }).a(new io.a.d.g_2<Boolean>() {
            @Override
            public boolean a(Boolean aBoolean) {
                return aBoolean;
            }
        }).a(new io.a.d.d_2<Boolean>() {
            @Override
            public void a(Boolean aBoolean) {
                getView().showLoading();
            }
        }).a(new io.a.d.e_2<Boolean, j_2<ApiResponse>>() {
            @Override
            public j_2<ApiResponse> a(Boolean aBoolean) {
                // selectedIndex holds the demand id passed in by ViewDemandActivity.
                return getDataManager().cancelDemand(selectedIndex, null).b(io.a.i.a_2.b()).a(io.a.a.b.a_2.a());
            }
        }).a(new io.a.d.d_2<ApiResponse>() {
            @Override
            public void a(ApiResponse response) {
                // Loading is hidden on both the success and the error path before any other view
                // call.
                getView().hideLoading();

                int code = response.getCode();
                // 200 closes the screen with RESULT_OK, 400 opens quick login, and any other code
                // shows the server message.
                switch (code) {

                    case 200:
                        getView().finishWithSuccess();
                        break;

                    case 400:
                        getView().openQuickLogin();
                        break;

                    default:
                        getView().showErrorDialog(response.getMessage());

                }
            }
        }, new io.a.d.d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        }));
    }

    @Override
    public User getUser() {
        return getDataManager().getCurrentUser();
    }
}
