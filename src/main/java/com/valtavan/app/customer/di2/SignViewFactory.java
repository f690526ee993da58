/*
 * Makes a LoginPresenter available to injection sites, relying on the provider for the
 * implementation and on the module for the returned object on each get(); no instance is retained.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.sign.LoginPresenter;
import com.valtavan.app.customer.ui.sign.LoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this supplies a LoginPresenter from a LoginPresenterImpl via
 * provideLoginPresenter.
 */
public final class SignViewFactory implements Factory<LoginPresenter<LoginView>> {
    private final ActivityModule module;
    private final Provider<LoginPresenterImpl<LoginView>> provider;

    /**
     * Keeps the module and provider as final fields; the asserts check them only with assertions
     * enabled.
     */
    public SignViewFactory(ActivityModule module, Provider<LoginPresenterImpl<LoginView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<LoginPresenter<LoginView>> create(ActivityModule module, Provider<LoginPresenterImpl<LoginView>> provider) {
        return new SignViewFactory(module, provider);
    }

    @Override
    public LoginPresenter<LoginView> get() {
        // Provider first, then module, then the null check, which throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideLoginPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
