/*
 * Produces a HousingPresenter<HousingView> whose input is an InvitePresenter<HousingView> from the
 * provider rather than a HousingPresenter implementation; the module's provideHousingPresenter
 * does the conversion each time get() is called, and nothing is cached.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.HousingPresenter;
import com.valtavan.app.customer.ui.home.HousingView;
import com.valtavan.app.customer.ui.home.InvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HousingPresenter<HousingView>> {
    private final ActivityModule module;
    private final Provider<InvitePresenter<HousingView>> provider;

    /**
     * Both dependencies are final and fixed at construction; the asserts check for null only when
     * assertions are enabled.
     */
    public HomeViewFactory(ActivityModule module, Provider<InvitePresenter<HousingView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Wraps the constructor and returns the Factory interface type.
     */
    public static Factory<HousingPresenter<HousingView>> create(ActivityModule module, Provider<InvitePresenter<HousingView>> provider) {
        return new HomeViewFactory(module, provider);
    }

    @Override
    public HousingPresenter<HousingView> get() {
        // provideHousingPresenter receives the provider's InvitePresenter. A null from the module throws
        // with this message.
        return Preconditions.checkNotNull(module.provideHousingPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
