/*
 * Builds ChangePhonePresenter instances for dependency injection. It holds providers for the data
 * manager, scheduler provider and composite disposable, plus a members injector. Each get() call
 * takes one value from every provider, constructs a new presenter with them, and passes it through
 * the members injector before returning it. create is a static shortcut for the constructor.
 */
package com.valtavan.app.customer.ui.changephone;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePhonePresenter_Factory<V extends ChangePhoneView> implements Factory<ChangePhonePresenter<V>> {
    private final MembersInjector<ChangePhonePresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChangePhonePresenter_Factory(MembersInjector<ChangePhonePresenter<V>> membersInjector,
                                        Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when assertions are enabled with java -ea; otherwise a null
        // argument shows up later as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ChangePhoneView> Factory<ChangePhonePresenter<V>> create(MembersInjector<ChangePhonePresenter<V>> membersInjector,
                                                                                      Provider<DataManager> dataManagerProvider,
                                                                                      Provider<SchedulerProvider> schedulerProvider,
                                                                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChangePhonePresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public ChangePhonePresenter<V> get() {
        // Nothing is cached, so each call returns a new presenter with a fresh value from each
        // provider. Any sharing of presenters comes from the scope of the binding that calls this
        // factory.
        return MembersInjectors.injectMembers(
                membersInjector, new ChangePhonePresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
