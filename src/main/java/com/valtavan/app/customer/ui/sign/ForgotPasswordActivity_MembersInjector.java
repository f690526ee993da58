/*
 * Sets the presenter field of a ForgotPasswordActivity from a Provider, implementing Dagger's
 * MembersInjector; create wraps the provider, and each injectMembers call asks that provider again
 * for the value to assign.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {

    private final Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider;

    public ForgotPasswordActivity_MembersInjector(
            Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider first
        // fails inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgotPasswordActivity> create(
            Provider<ForgotPasswordPresenter<ForgotPasswordView>> presenterProvider) {
        return new ForgotPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
