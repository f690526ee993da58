package com.valtavan.app.customer.ui.home;

import android.util.Log;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.WsMessage;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.marker.Marker2;

/**
 * Home presenter that reads the current user and reacts to socket messages by type.
 */
public class HomePresenterImpl<V extends HomeView> extends BasePresenter<V> implements HomePresenter<V> {

    public HomePresenterImpl(DataManager dataManager, Marker2 schedulerProvider, io.a.b.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadUserInfo() {

        // Needs a current user; each field is read through its own getCurrentUser() call.
        getView().showUserInfo(getDataManager().getCurrentUser().getAvatar(), getDataManager().getCurrentUser().getName(), getDataManager().getCurrentUser().getSex());
    }

    @Override
    public void subscribeEvents() {

        io.a.b.b_2 disposable = WebSocketManager.observeWSMessage()
                .a(io.a.a.b.a_2.a())
                .a(new io.a.d.d_2<WsMessage>() {
                    @Override
                    public void a(WsMessage message) {

                        // Messages that arrive after the view is detached are dropped.
                        if (getView() == null)
                            return;

                        // Unknown types are ignored; "logout" only shows the message text here.
                        switch (message.getType()) {

                            case "index":

                                DemandSection demandSection = message.getDemandSection();

                                getView().showIndex(demandSection);
                                break;

                            case "business":
                                getView().showBusinesses(message.getBusinesses());
                                break;

                            case "notice":
                                getView().showNotice();
                                break;

                            case "logout":
                                getView().showSnackbar(message.getMessage());
                                break;
                        }
                    }
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {

                        Log.d("zzz", throwable.getMessage());

                        getView().showErrorDialog(throwable.getMessage());
                    }
                });

        // Tied to the composite disposable so it ends with the presenter's other subscriptions.
        getCompositeDisposable().a(new io.a.b.b_2[]{disposable});

    }
}
