/*
 * Builds AboutPresenter instances for injection. Each provide call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from the stored providers and constructs the
 * presenter. It then runs the members injector on it before returning it. get delegates to
 * provide, so callers using the untyped Factory interface receive a presenter built the same way.
 */
package com.valtavan.app.customer.ui.about;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class AboutPresenter_Factory<V extends AboutMvpView> implements Factory {
    private final MembersInjector<AboutPresenter<V>> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AboutPresenter_Factory(MembersInjector<AboutPresenter<V>> membersInjector,
                                  Provider<DataManager> dataManagerProvider,
                                  Provider<SchedulerProvider> schedulerProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts only fire when the JVM runs with assertions enabled. Otherwise a null
        // provider is stored and fails later, when provide calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends AboutMvpView> Factory<AboutPresenter<V>> create(
            MembersInjector<AboutPresenter<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AboutPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public AboutPresenter<V> provide() {
        // The constructor arguments are fetched first, and member injection runs only after the
        // constructor returns. Any injected fields are therefore still unset while BasePresenter's
        // constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AboutPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    @Override
    public Object get() {
        return provide();
    }
}
