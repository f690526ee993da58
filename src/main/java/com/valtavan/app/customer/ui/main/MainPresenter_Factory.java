/*
 * Builds MainPresenterImpl instances on demand: each get draws a DataManager, SchedulerProvider
 * and CompositeDisposable from its providers, constructs the presenter with them, then runs the
 * members injector on it before returning it. The static create method is the entry point that
 * wires the four collaborators together.
 */
package com.valtavan.app.customer.ui.main;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainView> implements Factory {
    /**
     * Applied after construction, so any fields it injects are still unset while the BasePresenter
     * constructor runs.
     */
    private final MembersInjector<MainPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenterImpl<V>> membersInjector,
                                 Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProviderProvider,
                                 Provider<CompositeDisposable> disposableProvider) {
        // These assertions run only when the JVM has assertions enabled, so otherwise a null
        // provider is stored and only fails later with a NullPointerException in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends MainView> Factory<MainPresenterImpl<V>> create(MembersInjector<MainPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> disposableProvider) {
        return new MainPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProviderProvider, disposableProvider);
    }

    public MainPresenterImpl<V> createPresenter() {
        // Providers are read in constructor-argument order, and each call builds a new presenter;
        // whether the collaborators are shared across presenters depends on how each provider is
        // scoped.
        return MembersInjectors.injectMembers(membersInjector, new MainPresenterImpl<>(dataManagerProvider.get(), schedulerProviderProvider.get(), disposableProvider.get()));
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
