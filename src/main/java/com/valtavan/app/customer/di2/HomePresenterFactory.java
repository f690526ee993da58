/*
 * Provides a HomePresenter for injection. get() first resolves a HomePresenterImpl, then lets the
 * module's provideHomePresenter return the interface-typed presenter, throwing
 * NullPointerException if that method returns null.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.HomePresenter;
import com.valtavan.app.customer.ui.home.HomePresenterImpl;
import com.valtavan.app.customer.ui.home.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter<HomeView>> {
    private final ActivityModule module;
    private final Provider<HomePresenterImpl<HomeView>> provider;

    public HomePresenterFactory(ActivityModule module, Provider<HomePresenterImpl<HomeView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Equivalent to calling the constructor; callers receive only the Factory type, so get() is
     * the way to use the result.
     */
    public static Factory<HomePresenter<HomeView>> create(ActivityModule module, Provider<HomePresenterImpl<HomeView>> provider) {
        return new HomePresenterFactory(module, provider);
    }

    @Override
    public HomePresenter<HomeView> get() {
        return Preconditions.checkNotNull(module.provideHomePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
