/*
 * Sets MyFragment's presenter field from a provider, so the fragment receives its presenter
 * without building it. Each injectMembers call asks the provider again, so sharing depends on what
 * the provider returns.
 */
package com.valtavan.app.customer.ui.home.my;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentMembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter<MyView>> presenterProvider;

  public MyFragmentMembersInjector(Provider<MyPresenter<MyView>> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter<MyView>> presenterProvider) {
    return new MyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
