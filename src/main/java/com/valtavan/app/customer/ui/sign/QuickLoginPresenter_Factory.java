/*
 * Builds a new QuickLoginPresenterImpl on each get. The three constructor dependencies come from
 * their providers at that moment, and the members injector then runs on the constructed presenter
 * before it is returned.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Factory without a type argument, so get returns Object; create returns the instance
 * as a typed Factory for callers.
 */
public final class QuickLoginPresenter_Factory<V extends QuickLoginView> implements
        Factory {

    /**
     * Applied after construction to fill any injected members of the presenter.
     */
    private final MembersInjector<QuickLoginPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public QuickLoginPresenter_Factory(
            MembersInjector<QuickLoginPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These checks only run with assertions enabled; with them off, a null provider fails at
        // the first provide.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static
    <V extends QuickLoginView> Factory<QuickLoginPresenterImpl<V>> create(
            MembersInjector<QuickLoginPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new QuickLoginPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public QuickLoginPresenterImpl<V> provide() {
        // Nothing is cached, so two calls yield two presenters that share only what the providers
        // themselves share.
        return MembersInjectors
                .injectMembers(membersInjector, new QuickLoginPresenterImpl<V>(dataManagerProvider.get(),
                        schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    @Override
    public Object get() {
        return provide();
    }
}
