/*
 * Implements Dagger's MembersInjector for RegisterActivity: create captures a provider of
 * RegisterPresenter, and injectMembers assigns what it returns to the activity's presenter field.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final
    Provider<RegisterPresenter<RegisterView>> presenterProvider;

    public RegisterActivity_MembersInjector(
            Provider<RegisterPresenter<RegisterView>> presenterProvider) {
        // Checked only with assertions enabled; otherwise a null provider fails inside
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(
            Provider<RegisterPresenter<RegisterView>> presenterProvider) {
        return new RegisterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // Rejected before touching the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
