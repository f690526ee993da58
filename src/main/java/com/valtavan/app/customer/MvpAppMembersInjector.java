/*
 * Assigns MvpApp's dataManager field from a provider given at creation. A null app throws
 * NullPointerException, and the assert on the provider only runs when assertions are enabled.
 */
package com.valtavan.app.customer;

import com.valtavan.app.customer.data.DataManager;

import javax.inject.Provider;

public final class MvpAppMembersInjector implements dagger.MembersInjector<MvpApp> {
  private final Provider<DataManager> dataManagerProvider;

  public MvpAppMembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<MvpApp> create(Provider<DataManager> dataManagerProvider) {
    return new MvpAppMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MvpApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; with the scoped provider from DaggerAppComponent, each call
    // returns the same shared instance.
    instance.dataManager = dataManagerProvider.get();
  }
}
