/*
 * Fetches a ForgotPasswordPresenterImpl from its provider on every get() and returns the module's
 * result for it, typed as the presenter interface. Both collaborators are final fields fixed in
 * the constructor and read only by get().
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenter;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenterImpl;
import com.valtavan.app.customer.ui.sign.ForgotPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ForgotPasswordPresenter through provideForgotPasswordPresenter. SignViewFactory in this package
 * is the one that supplies LoginPresenter.
 */
public final class SignPresenterFactory2 implements Factory<ForgotPasswordPresenter<ForgotPasswordView>> {
    private final ActivityModule module;
    private final Provider<ForgotPasswordPresenterImpl<ForgotPasswordView>> provider;

    /**
     * The non-null asserts take effect only with assertions enabled; without them a null argument
     * is stored and first fails as a NullPointerException inside get().
     */
    public SignPresenterFactory2(ActivityModule module, Provider<ForgotPasswordPresenterImpl<ForgotPasswordView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<ForgotPasswordPresenter<ForgotPasswordView>> create(ActivityModule module, Provider<ForgotPasswordPresenterImpl<ForgotPasswordView>> provider) {
        return new SignPresenterFactory2(module, provider);
    }

    @Override
    public ForgotPasswordPresenter<ForgotPasswordView> get() {
        // The provider is called before the module method, and a null module result throws with
        // this message.
        return Preconditions.checkNotNull(module.provideForgotPasswordPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
