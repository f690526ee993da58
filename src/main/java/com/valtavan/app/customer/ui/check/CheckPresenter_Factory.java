/*
 * Builds CheckPresenterImpl instances for injection. Each get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs the presenter, then
 * applies the members injector. The class implements the raw Factory type, while create returns it
 * typed as Factory<CheckPresenterImpl<V>>.
 */
package com.valtavan.app.customer.ui.check;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class CheckPresenter_Factory<V extends CheckView> implements dagger.internal.Factory {
  /**
   * Applied after construction to set any members outside the constructor.
   */
  private final dagger.MembersInjector<CheckPresenterImpl<V>> membersInjector;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Each get() asks this provider again, so whether presenters share one CompositeDisposable
   * depends on how the provider is scoped.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public CheckPresenter_Factory(
      dagger.MembersInjector<CheckPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These checks run only with assertions enabled; without them a null argument is stored and
    // surfaces on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call constructs a new presenter from fresh provider values, then passes it with
   * membersInjector to MembersInjectors.injectMembers and returns that result.
   */
  public CheckPresenterImpl<V> get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new CheckPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor, with V inferred from the arguments.
   */
  public static <V extends CheckView> dagger.internal.Factory<CheckPresenterImpl<V>> create(
      dagger.MembersInjector<CheckPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new CheckPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
}
