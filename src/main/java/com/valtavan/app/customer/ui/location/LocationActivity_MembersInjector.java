/*
 * Dagger members injector that fills LocationActivity's two @Inject fields, presenter and
 * layoutManager. It holds one Provider per field. On every injectMembers call it asks each
 * provider for a value, and it rejects a null activity with a NullPointerException.
 */
package com.valtavan.app.customer.ui.location;

import android.support.v7.widget.LinearLayoutManager;

import com.valtavan.app.customer.ui.location.LocationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationMvpPresenter<LocationMvpView>> presenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public LocationActivity_MembersInjector(
      Provider<LocationMvpPresenter<LocationMvpView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationMvpPresenter<LocationMvpView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new LocationActivity_MembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared instance depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }
}
