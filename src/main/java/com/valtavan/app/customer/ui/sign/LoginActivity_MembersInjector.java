/*
 * Implements Dagger's MembersInjector for LoginActivity: injectMembers assigns the activity's
 * presenter field from the provider captured by create, and fails fast on a null activity.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginPresenter<LoginView>> presenterProvider;

    public LoginActivity_MembersInjector(
            Provider<LoginPresenter<LoginView>> presenterProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails inside
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter<LoginView>> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
