/*
 * Puts the presenter into a ProfileActivity. Each injectMembers call rejects a null activity with
 * a NullPointerException, then takes a value from the provider and assigns it to the activity's
 * presenter field.
 */
package com.valtavan.app.customer.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<ProfilePresenter<ProfileView>> presenterProvider;

    public ProfileActivity_MembersInjector(Provider<ProfilePresenter<ProfileView>> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter<ProfileView>> presenterProvider) {
        return new ProfileActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
