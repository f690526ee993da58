/*
 * Dagger factory that creates LocationPresenter instances. It holds a provider for each
 * constructor argument and a members injector. get builds a new presenter from fresh provider
 * values and then runs member injection on it, so any injected fields or methods are filled only
 * after construction.
 */
package com.valtavan.app.customer.ui.location;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LocationPresenter_Factory<V extends LocationMvpView>
    implements Factory<LocationPresenter<V>> {
  private final MembersInjector<LocationPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are accepted
    // here and fail later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LocationPresenter<V> get() {
    // Each call builds a new presenter, so sharing one instance is left to whatever scope caches
    // this factory. Constructor arguments come first and member injection second.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LocationPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * A generic method, so one factory definition serves any LocationMvpView subtype V.
   */
  public static <V extends LocationMvpView> Factory<LocationPresenter<V>> create(
      MembersInjector<LocationPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LocationPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
