/*
 * Fills ReviewActivity's presenter field from a Provider on each injectMembers call, so onCreate
 * can attach it. A null activity throws NullPointerException, and the constructor's provider check
 * runs only when Java assertions are enabled.
 */
package com.valtavan.app.customer.ui.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  private final Provider<ReviewPresenter<ReviewView>> presenterProvider;

  public ReviewActivity_MembersInjector(Provider<ReviewPresenter<ReviewView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewActivity> create(
      Provider<ReviewPresenter<ReviewView>> presenterProvider) {
    return new ReviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
