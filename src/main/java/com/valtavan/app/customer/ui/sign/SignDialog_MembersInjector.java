/*
 * Dagger members injector for SignDialog, the same as SignActivity's. injectMembers rejects a null
 * dialog, then sets its presenter field from the provider. The constructor's assert only runs when
 * assertions are enabled.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDialog_MembersInjector implements MembersInjector<SignDialog> {

    private final
    Provider<SignPresenter<SignView>> presenterProvider;

    public SignDialog_MembersInjector(
            Provider<SignPresenter<SignView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignDialog> create(
            Provider<SignPresenter<SignView>> presenterProvider) {
        return new SignDialog_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A direct field write, so SignDialog.presenter must stay non-private in this package.
        instance.presenter = presenterProvider.get();
    }
}
