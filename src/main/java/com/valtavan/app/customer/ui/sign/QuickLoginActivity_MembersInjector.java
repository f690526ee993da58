/*
 * Implements Dagger's MembersInjector for QuickLoginActivity, writing a presenter obtained from
 * the captured provider into the activity's presenter field on every injectMembers call.
 */
package com.valtavan.app.customer.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginActivity_MembersInjector implements MembersInjector<QuickLoginActivity> {

    private final
    Provider<QuickLoginPresenter<QuickLoginView>> presenterProvider;

    public QuickLoginActivity_MembersInjector(
            Provider<QuickLoginPresenter<QuickLoginView>> presenterProvider) {
        // Only checked with assertions enabled; otherwise a null provider fails when injectMembers
        // calls get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QuickLoginActivity> create(
            Provider<QuickLoginPresenter<QuickLoginView>> presenterProvider) {
        return new QuickLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QuickLoginActivity instance) {
        // A null activity is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
