/*
 * Builds a DiscountPresenter on demand: get() pulls a DiscountPresenterImpl from the injected
 * provider, passes it to the module's provideDiscountPresenter, and returns the result after a
 * null check. No instance is kept between calls, so any sharing of instances comes from the
 * provider or module.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.discount.DiscountPresenter;
import com.valtavan.app.customer.ui.discount.DiscountPresenterImpl;
import com.valtavan.app.customer.ui.discount.DiscountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscountPresenterFactory implements Factory<DiscountPresenter<DiscountView>> {
    private final ActivityModule module;
    private final Provider<DiscountPresenterImpl<DiscountView>> provider;

    public DiscountPresenterFactory(ActivityModule module, Provider<DiscountPresenterImpl<DiscountView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static entry point that only wraps the constructor, returning the instance typed as Factory.
     */
    public static Factory<DiscountPresenter<DiscountView>> create(ActivityModule module, Provider<DiscountPresenterImpl<DiscountView>> provider) {
        return new DiscountPresenterFactory(module, provider);
    }

    @Override
    public DiscountPresenter<DiscountView> get() {
        return Preconditions.checkNotNull(module.provideDiscountPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
