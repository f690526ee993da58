/*
 * Fills CheckActivity's presenter field from a provider, with one provider call per injected
 * instance; create is a static shortcut for the constructor.
 */
package com.valtavan.app.customer.ui.check;

public final class CheckActivityMembersInjector implements dagger.MembersInjector<CheckActivity> {
  private final javax.inject.Provider<CheckPresenter<CheckView>> presenterProvider;

  public CheckActivityMembersInjector(javax.inject.Provider<CheckPresenter<CheckView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CheckActivity> create(
      javax.inject.Provider<CheckPresenter<CheckView>> presenterProvider) {
    return new CheckActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() call on each injection.
    instance.presenter = presenterProvider.get();
  }
}
