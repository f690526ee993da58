/*
 * Dagger factory that builds a new SetPayPasswdAgainPresenterImpl on every get(). It pulls a
 * DataManager, SchedulerProvider and CompositeDisposable from their providers and passes them to
 * the constructor. It then runs the members injector on the new instance before returning it.
 * Nothing is cached here, so any sharing of the presenter or its dependencies depends on the
 * providers given to create. The constructor's asserts reject null arguments only when Java
 * assertions are enabled.
 */
package com.valtavan.app.customer.ui.setpaypassw;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SetPayPasswdAgainPresenter_Factory<V extends SetPayPasswdAgainView> implements Factory<SetPayPasswdAgainPresenterImpl<V>> {
    private final MembersInjector<SetPayPasswdAgainPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SetPayPasswdAgainPresenter_Factory(MembersInjector<SetPayPasswdAgainPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider,
                                              Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SetPayPasswdAgainPresenterImpl<V> get() {
        // Constructor arguments are fetched in declaration order. MembersInjectors.injectMembers
        // returns the same instance after injecting it, so callers receive a fully injected
        // presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new SetPayPasswdAgainPresenterImpl<V>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that only forwards its arguments. V is inferred at the call site, so one
     * class serves any view type extending SetPayPasswdAgainView.
     */
    public static <V extends SetPayPasswdAgainView> Factory<SetPayPasswdAgainPresenterImpl<V>> create(MembersInjector<SetPayPasswdAgainPresenterImpl<V>> membersInjector,
                                                                                                     Provider<DataManager> dataManagerProvider,
                                                                                                     Provider<SchedulerProvider> schedulerProvider,
                                                                                                     Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SetPayPasswdAgainPresenter_Factory<>(membersInjector, dataManagerProvider,
                schedulerProvider, compositeDisposableProvider);
    }
}
