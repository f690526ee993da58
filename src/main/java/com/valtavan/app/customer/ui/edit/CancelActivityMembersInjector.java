/*
 * Sets the presenter field of a CancelActivity from a Provider, so each injectMembers call stores
 * a fresh get() result in the activity. A null activity is rejected with NullPointerException
 * before the provider is touched, and create only wraps the constructor.
 */
package com.valtavan.app.customer.ui.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelActivityMembersInjector implements MembersInjector<CancelActivity> {
  private final Provider<CancelPresenter<CancelView>> presenterProvider;

    public CancelActivityMembersInjector(Provider<CancelPresenter<CancelView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CancelActivity> create(
            Provider<CancelPresenter<CancelView>> presenterProvider) {
        return new CancelActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CancelActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
