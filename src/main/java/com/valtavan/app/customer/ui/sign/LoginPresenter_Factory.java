/*
 * Creates a fresh LoginPresenterImpl on each get. It pulls a DataManager, SchedulerProvider and
 * CompositeDisposable from their providers, constructs the presenter, then runs the members
 * injector on it before returning it.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements raw Factory, hence get returns Object, while create hands callers a typed Factory;
 * the SuppressWarnings hides the unchecked conversion this requires.
 */
@SuppressWarnings("ALL")
public final class LoginPresenter_Factory<V extends LoginView> implements Factory {

    private final MembersInjector<LoginPresenterImpl<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // Asserts only fire with assertions enabled; a null provider would otherwise fail at the
        // first provide call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends LoginView> Factory<LoginPresenterImpl<V>> create(MembersInjector<LoginPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new LoginPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public LoginPresenterImpl<V> provide() {
        // No caching: every call builds a new presenter, and member injection always follows
        // construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LoginPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    @Override
    public Object get() {
        return provide();
    }
}
