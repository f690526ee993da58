/*
 * Supplies HomeActivity with its presenter: each injectMembers call pulls a value from the
 * presenter provider and writes it straight into the activity's presenter field.
 */
package com.valtavan.app.customer.ui.home;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter<HomeView>> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter<HomeView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter<HomeView>> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This assigns whatever the provider returns on this call, so calling injectMembers again may
    // swap in a different presenter.
    instance.presenter = presenterProvider.get();
  }
}
