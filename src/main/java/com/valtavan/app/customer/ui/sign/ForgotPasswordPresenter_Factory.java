/*
 * Builds a new ForgotPasswordPresenterImpl on every get. It pulls a DataManager, SchedulerProvider
 * and CompositeDisposable from their providers and passes them to the constructor, then runs the
 * members injector on the finished object and returns it. create is the static entry point that
 * captures the four dependencies.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Factory without a type argument, which is why get is declared to return Object;
 * create returns the instance as a typed Factory.
 */
public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordView> implements
        Factory {

    private final MembersInjector<ForgotPasswordPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public ForgotPasswordPresenter_Factory(
            MembersInjector<ForgotPasswordPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These asserts only run with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException at the first provide.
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
    <V extends ForgotPasswordView> Factory<ForgotPasswordPresenterImpl<V>>
    create(
            MembersInjector<ForgotPasswordPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new ForgotPasswordPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public ForgotPasswordPresenterImpl<V> provide() {
        // Constructor injection happens first and member injection second, so members are set on a
        // fully built presenter; nothing is cached, so two calls give two presenters.
        return MembersInjectors.injectMembers(membersInjector,
                new ForgotPasswordPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    @Override
    public Object get() {
        return provide();
    }
}
