/*
 * Drives the home screen from two sources. loadUserInfo pushes the stored current user's avatar,
 * name and sex to the view. subscribeEvents listens to the web socket message stream and routes
 * each message, by its type, to one view method. The subscription is kept in the shared composite
 * disposable, so it lives until that container is cleared or disposed.
 */
package com.valtavan.app.customer.ui.home;

import android.util.Log;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.WsMessage;
import com.valtavan.app.customer.ui.base.BasePresenter;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public class HomePresenterImpl<V extends HomeView> extends BasePresenter<V> implements HomePresenter<V> {

    public HomePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadUserInfo() {

        // This reads the current user three times, so all three getters must see the same non-null
        // user.
        getView().showUserInfo(getDataManager().getCurrentUser().getAvatar(), getDataManager().getCurrentUser().getName(), getDataManager().getCurrentUser().getSex());
    }

    @Override
    public void subscribeEvents() {

        // Messages are handled on the main thread because every branch touches the view.
        io.reactivex.disposables.Disposable disposable = WebSocketKt.observeWSMessage()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<WsMessage>() {
                    @Override
                    public void accept(WsMessage message) {

                        // Messages that arrive after the view is detached are dropped.
                        if (getView() == null)
                            return;

                        // Switching on a String needs a non-null type; types other than the four
                        // below are ignored.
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
                                getView().showLoggedOut(message.getMessage());
                                break;
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        Log.d("zzz", String.valueOf(throwable.getMessage()));

                        getView().showErrorDialog(throwable.getMessage());
                    }
                });

        getCompositeDisposable().add(disposable);

    }
}
