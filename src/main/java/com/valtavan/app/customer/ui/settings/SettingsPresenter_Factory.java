/*
 * Dagger factory that produces SettingsPresenterImpl instances. Each call to get builds a new
 * presenter from the current values of the data manager, scheduler and disposable providers, then
 * runs the members injector on it before returning it. No instance is cached here, so any sharing
 * of presenters depends on how the component scopes this factory.
 */
package com.valtavan.app.customer.ui.settings;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Generic over the view type so one factory can serve any SettingsView subtype the component asks
 * for.
 */
public final class SettingsPresenter_Factory<V extends SettingsView> implements Factory<SettingsPresenterImpl<V>> {
    private final MembersInjector<SettingsPresenterImpl<V>> presenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public SettingsPresenter_Factory(MembersInjector<SettingsPresenterImpl<V>> presenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> disposableProvider) {
        // These non-null checks run only when assertions are enabled; otherwise a null provider
        // fails later, in get.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends SettingsView> Factory<SettingsPresenterImpl<V>> create(MembersInjector<SettingsPresenterImpl<V>> presenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> disposableProvider) {
        // Static creation point used by the component; it only forwards its arguments to the
        // constructor.
        return new SettingsPresenter_Factory<V>(presenterMembersInjector, dataManagerProvider, schedulerProviderProvider, disposableProvider);
    }

    @Override
    public SettingsPresenterImpl<V> get() {
        // The constructor receives its dependencies first, and the members injector then fills any
        // injectable fields of that same instance, which is returned.
        return MembersInjectors.injectMembers(presenterMembersInjector, new SettingsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), disposableProvider.get()));
    }
}
