/*
 * Dagger factory that produces a fresh DiscountPresenterImpl on each get call. The presenter is
 * built from the current values of the DataManager, SchedulerProvider and CompositeDisposable
 * providers. It is then passed through the members injector, which returns that same instance.
 * Because the factory is generic in V, one factory serves any DiscountView subtype, and the static
 * create method is just a typed constructor call.
 */
package com.valtavan.app.customer.ui.discount;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class DiscountPresenter_Factory<V extends DiscountView>
        implements Factory<DiscountPresenterImpl<V>> {
    private final MembersInjector<DiscountPresenterImpl<V>> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public DiscountPresenter_Factory(
            MembersInjector<DiscountPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // These null checks run only with assertions enabled; otherwise a null provider fails
        // later, at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public DiscountPresenterImpl<V> get() {
        // Delegates to newPresenter; no instance is cached here.
        return newPresenter();
    }

    public static <V extends DiscountView> Factory<DiscountPresenterImpl<V>> create(
            MembersInjector<DiscountPresenterImpl<V>> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new DiscountPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    public DiscountPresenterImpl<V> newPresenter() {
        // Constructor injection comes first, then members injection on the new object; the three
        // provider values are read in argument order.
        return MembersInjectors.injectMembers(
                membersInjector,
                new DiscountPresenterImpl<V>(
                        dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get()));
    }
}
