/*
 * Sets the presenter field of a FeedActivity from a Provider, storing a fresh get() result on each
 * injectMembers call. A null activity is rejected with NullPointerException before the provider is
 * used, and create only wraps the constructor.
 */
package com.valtavan.app.customer.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedActivityMembersInjector implements MembersInjector<FeedActivity> {
  private final Provider<FeedPresenter<FeedView>> presenterProvider;

    public FeedActivityMembersInjector(Provider<FeedPresenter<FeedView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedActivity> create(
            Provider<FeedPresenter<FeedView>> presenterProvider) {
        return new FeedActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
