/*
 * Lets the dependency graph request an InviteListPresenter; the factory holds no presenter itself
 * and leaves creation to the provider and module on every get().
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.InviteListPresenter;
import com.valtavan.app.customer.ui.home.InviteListPresenterImpl;
import com.valtavan.app.customer.ui.home.InviteListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this supplies an InviteListPresenter built from an
 * InviteListPresenterImpl through provideInviteListPresenter.
 */
public final class HomeScreenFactory implements Factory<InviteListPresenter<InviteListView>> {
    private final ActivityModule module;
    private final Provider<InviteListPresenterImpl<InviteListView>> provider;

    /**
     * Takes the module whose provideInviteListPresenter does the binding and the provider that
     * yields the implementation passed to it; the asserts guard against null only with assertions
     * enabled.
     */
    public HomeScreenFactory(ActivityModule module, Provider<InviteListPresenterImpl<InviteListView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<InviteListPresenter<InviteListView>> create(ActivityModule module, Provider<InviteListPresenterImpl<InviteListView>> provider) {
        return new HomeScreenFactory(module, provider);
    }

    @Override
    public InviteListPresenter<InviteListView> get() {
        // Evaluation order is provider.get(), then the module call, then the null check.
        return Preconditions.checkNotNull(module.provideInviteListPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
