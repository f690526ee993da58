package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import io.a.d.d_2;
import io.a.d.e_2;
import io.a.d.g_2;
import io.a.j_2;

import java.util.List;

/**
 * Presenter for InviteListView. It shows no loading indicator, and it has no separate 400 branch,
 * unlike InvitePresenter.
 */
public class InviteListPresenterImpl<V extends InviteListView>
        extends BasePresenter<V>
        implements InviteListPresenter<V> {

    public InviteListPresenterImpl(DataManager manager, SchedulerProvider provider,
                                   io.a.b.a_2 disposables) {
        super(manager, provider, disposables);
    }

    @Override
    public void loadInvites(final int orderId) {

        getCompositeDisposable().a(getDataManager().isConnected()
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean connected) {

                        // When offline, only this error reaches the view.
                        if (!connected) {
                            getView().showErrorRes(R.string.connection_error);
                        }
                    }
                })
                .a(new g_2<Boolean>() {
                    @Override
                    public boolean a(Boolean connected) {

                        return connected;
                    }
                })
                .a(new d_2<Boolean>() {
                    @Override
                    public void a(Boolean connected) {
                    }
                })
                .a(new e_2<Boolean, j_2<ApiResponse<List<Business>>>>() {
                    @Override
                    public j_2<ApiResponse<List<Business>>> a(Boolean connected) {

                        // Both orderId and the stored access token are sent. The token is read
                        // when this step runs.
                        return getDataManager().getOrderItems(orderId, getDataManager().getPreferencesHelper().getAccessToken())
                                .b(io.a.i.a_2.b())
                                .a(io.a.a.b.a_2.a());
                    }
                })
                .a(new d_2<ApiResponse<List<Business>>>() {
                    @Override
                    public void a(ApiResponse<List<Business>> response) {

                        switch (response.getCode()) {

                            case 200:

                                getView().showInvites(response.getData());
                                break;
                            // Every code other than 200, 400 included, shows the server message in
                            // a dialog.
                            default:
                                getView().showErrorDialog(response.getMessage());
                                break;
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable err) {

                        // getMessage() on a Throwable can be null, and it is passed on unchanged.
                        getView().showError(err.getMessage());
                    }
                }));
    }
}
