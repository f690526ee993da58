/*
 * Supplies ChangePhoneActivity's presenter field from a provider. create wraps the provider, and
 * injectMembers rejects a null target with a NullPointerException, then assigns the
 * package-visible field.
 */
package com.valtavan.app.customer.ui.changephone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
    private final Provider<ChangePhoneMvpPresenter<ChangePhoneView>> presenterProvider;

    public ChangePhoneActivity_MembersInjector(Provider<ChangePhoneMvpPresenter<ChangePhoneView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangePhoneActivity> create(Provider<ChangePhoneMvpPresenter<ChangePhoneView>> presenterProvider) {
        return new ChangePhoneActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangePhoneActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether activities share a presenter
        // depends on how that provider is scoped.
        instance.presenter = this.presenterProvider.get();
    }
}
