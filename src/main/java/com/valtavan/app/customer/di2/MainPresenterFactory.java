/*
 * Provides MainPresenter instances: get() resolves a MainPresenterImpl, lets provideMainPresenter
 * return it as the interface type, and refuses null. The factory stores only its two constructor
 * arguments and builds nothing itself.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.main.MainPresenter;
import com.valtavan.app.customer.ui.main.MainPresenterImpl;
import com.valtavan.app.customer.ui.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter<MainView>> {
    private final ActivityModule module;
    private final Provider<MainPresenterImpl<MainView>> provider;

    /**
     * The asserts are skipped at runtime unless assertions are enabled, so in that case null
     * arguments are not rejected here.
     */
    public MainPresenterFactory(ActivityModule module, Provider<MainPresenterImpl<MainView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<MainPresenter<MainView>> create(ActivityModule module, Provider<MainPresenterImpl<MainView>> provider) {
        return new MainPresenterFactory(module, provider);
    }

    @Override
    public MainPresenter<MainView> get() {
        return Preconditions.checkNotNull(module.provideMainPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
