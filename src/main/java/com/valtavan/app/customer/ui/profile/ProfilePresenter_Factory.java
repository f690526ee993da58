/*
 * Builds ProfilePresenterImpl instances for injection. Each provide call takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers and constructs the presenter
 * with them. It then runs the members injector on the new presenter and returns it. get delegates
 * to provide, so each request yields a new presenter, though the providers may still hand out
 * shared dependencies.
 */
package com.valtavan.app.customer.ui.profile;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<V extends ProfileView> implements Factory {
    private final MembersInjector<ProfilePresenterImpl<V>> presenterLazy;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProfilePresenter_Factory(MembersInjector<ProfilePresenterImpl<V>> presenterLazy,
                                    Provider<DataManager> dataManagerProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        // These checks run only when Java assertions are enabled.
        assert presenterLazy != null;
        this.presenterLazy = presenterLazy;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point that wraps the four providers, where the type parameter fixes only the
     * presenter's view type.
     */
    public static <V extends ProfileView> Factory<ProfilePresenterImpl<V>> create(
            MembersInjector<ProfilePresenterImpl<V>> presenterLazy,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable>
                    compositeDisposableProvider) {
        return new ProfilePresenter_Factory<>(
                presenterLazy, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public ProfilePresenterImpl<V> provide() {
        return MembersInjectors.injectMembers(
                presenterLazy,
                new ProfilePresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    @Override
    public Object get() {
        // Returns the new presenter typed as Object, because the class implements Factory without
        // a type argument.
        return provide();
    }
}
