/*
 * Creates ViewDemandPresenter instances on demand. get builds a new presenter from the current
 * data manager, scheduler and composite disposable provider values, runs the members injector over
 * it and returns it. Nothing is cached, so every call yields a distinct presenter.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ViewDemandPresenter_Factory<V extends HomeViewDemand> implements Factory {
  private final MembersInjector<ViewDemandPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ViewDemandPresenter_Factory(
      MembersInjector<ViewDemandPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // This is asserted only when assertions are enabled; with them off, a null argument is stored
    // and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  public ViewDemandPresenter<V> getPresenter() {
    // The presenter is fully constructed before member injection, so injected members are not yet
    // set inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ViewDemandPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            disposableProvider.get()));
  }

  @Override
  public Object get() {
    return getPresenter();
  }

  public static <V extends HomeViewDemand> Factory<ViewDemandPresenter<V>> create(
      MembersInjector<ViewDemandPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // The type parameter V is inferred from the create call's arguments.
    return new ViewDemandPresenter_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
