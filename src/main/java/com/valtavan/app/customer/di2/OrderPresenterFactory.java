/*
 * Gives the graph an OrderPresenter: the provider yields an OrderPresenterImpl, the module's
 * provideOrderPresenter maps it to the interface type, and a null result is turned into a
 * NullPointerException.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.order.OrderPresenter;
import com.valtavan.app.customer.ui.order.OrderPresenterImpl;
import com.valtavan.app.customer.ui.order.OrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter<OrderView>> {
    private final ActivityModule module;
    private final Provider<OrderPresenterImpl<OrderView>> provider;

    public OrderPresenterFactory(ActivityModule module, Provider<OrderPresenterImpl<OrderView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static creator that just calls the constructor; the declared return type hides the concrete
     * factory class.
     */
    public static Factory<OrderPresenter<OrderView>> create(ActivityModule module, Provider<OrderPresenterImpl<OrderView>> provider) {
        return new OrderPresenterFactory(module, provider);
    }

    @Override
    public OrderPresenter<OrderView> get() {
        // The provider is invoked afresh on each call; this class keeps no reference to earlier
        // results.
        return Preconditions.checkNotNull(module.provideOrderPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
