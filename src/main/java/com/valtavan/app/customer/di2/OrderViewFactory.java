package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.order.LivePresenter;
import com.valtavan.app.customer.ui.order.LivePresenterImpl;
import com.valtavan.app.customer.ui.order.LiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this supplies a LivePresenter, built from a LivePresenterImpl through
 * provideLivePresenter.
 */
public final class OrderViewFactory implements Factory<LivePresenter<LiveView>> {
    private final ActivityModule module;
    private final Provider<LivePresenterImpl<LiveView>> provider;

    public OrderViewFactory(ActivityModule module, Provider<LivePresenterImpl<LiveView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<LivePresenter<LiveView>> create(ActivityModule module, Provider<LivePresenterImpl<LiveView>> provider) {
        return new OrderViewFactory(module, provider);
    }

    @Override
    public LivePresenter<LiveView> get() {
        // Provider first, then module. A null result from provideLivePresenter throws
        // NullPointerException instead of reaching the injection site.
        return Preconditions.checkNotNull(module.provideLivePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
