/*
 * Dagger members injector for SignActivity. It holds the component's Provider and, on
 * injectMembers, writes a fresh provider.get() into the activity's presenter field. The assert
 * only runs when JVM assertions are enabled. A null instance throws before the provider is asked.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {

    private final
    Provider<SignPresenter<SignView>> presenterProvider;

    public SignActivity_MembersInjector(
            Provider<SignPresenter<SignView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignActivity> create(
            Provider<SignPresenter<SignView>> presenterProvider) {
        return new SignActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned directly, so the presenter field must stay non-private in this package.
        instance.presenter = presenterProvider.get();
    }
}
