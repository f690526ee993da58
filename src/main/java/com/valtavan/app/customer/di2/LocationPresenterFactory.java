/*
 * Supplies a LocationMvpPresenter by taking a LocationPresenter from the provider and handing it
 * to the module's provideLocationPresenter on every get(). Sites that inject the
 * LocationMvpPresenter type receive whatever that module method returns, provided it is not null.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.location.LocationMvpPresenter;
import com.valtavan.app.customer.ui.location.LocationMvpView;
import com.valtavan.app.customer.ui.location.LocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<LocationMvpPresenter<LocationMvpView>> {
    private final ActivityModule module;
    private final Provider<LocationPresenter<LocationMvpView>> provider;

    public LocationPresenterFactory(ActivityModule module, Provider<LocationPresenter<LocationMvpView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<LocationMvpPresenter<LocationMvpView>> create(ActivityModule module, Provider<LocationPresenter<LocationMvpView>> provider) {
        return new LocationPresenterFactory(module, provider);
    }

    @Override
    public LocationMvpPresenter<LocationMvpView> get() {
        // Any exception from provider.get() propagates before the module is called; a null module
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLocationPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
