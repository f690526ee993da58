/*
 * Dagger factory that builds SetLoginPwdPresenterImpl. Each get call takes a data manager, a
 * scheduler provider and a composite disposable from their providers, constructs the presenter
 * with them, then runs the members injector over it before returning it. The static create method
 * is how a component obtains the factory; the constructor only stores the four collaborators.
 */
package com.valtavan.app.customer.ui.setpwd;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class SetLoginPwdPresenterFactory<V extends SetLoginPwdView> implements dagger.internal.Factory {
    private final dagger.MembersInjector<SetLoginPwdPresenterImpl<V>> membersInjector;
    private final javax.inject.Provider<DataManager> dataManagerProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public SetLoginPwdPresenterFactory(
            dagger.MembersInjector<SetLoginPwdPresenterImpl<V>> membersInjector,
            javax.inject.Provider<DataManager> dataManagerProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider goes
        // unnoticed until get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SetLoginPwdView> dagger.internal.Factory<SetLoginPwdPresenterImpl<V>> create(
            dagger.MembersInjector<SetLoginPwdPresenterImpl<V>> membersInjector,
            javax.inject.Provider<DataManager> dataManagerProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new SetLoginPwdPresenterFactory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Nothing is cached: every call builds a new presenter from whatever the providers return at
     * that moment.
     */
    public  SetLoginPwdPresenterImpl<V> get() {
        // injectMembers runs the injector on the freshly built instance and returns that same
        // instance.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new SetLoginPwdPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }
}
