/*
 * Fills ComplainActivity's presenter field with a new value from the given provider each time
 * injectMembers is called.
 */
package com.valtavan.app.customer.ui.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainActivity_MembersInjector implements MembersInjector<ComplainActivity> {

    private final Provider<ComplainPresenter<ComplainView>> presenterProvider;

    public ComplainActivity_MembersInjector(Provider<ComplainPresenter<ComplainView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ComplainActivity> create(Provider<ComplainPresenter<ComplainView>> presenterProvider) {
        return new ComplainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ComplainActivity instance) {
        // A null activity throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is package-private, so this same-package class can assign it directly.
            instance.presenter = presenterProvider.get();
        }
    }
}
