/*
 * Copies a DataManager from a Provider into SyncService's package-private field, the member
 * injection that Dagger calls after it creates or receives the service; create() is the factory.
 */
package com.valtavan.app.customer.service;

import com.valtavan.app.customer.data.DataManager;

import javax.inject.Provider;

public final class SyncServiceMembersInjector implements dagger.MembersInjector<SyncService> {
  private final Provider<DataManager> dataManagerProvider;

  public SyncServiceMembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert only runs when assertions are enabled, so a null provider may pass here and fail
    // later in injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<SyncService> create(Provider<DataManager> dataManagerProvider) {
    return new SyncServiceMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether services share one DataManager
    // depends on the provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }
}
