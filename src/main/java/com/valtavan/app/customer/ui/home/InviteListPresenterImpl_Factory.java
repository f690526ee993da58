/*
 * Builds InviteListPresenterImpl instances: each get call draws a DataManager, SchedulerProvider
 * and CompositeDisposable from its providers, constructs the presenter with them, and then runs
 * the members injector on it, which returns the same instance.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * The class implements the raw Factory type, while create returns it as a Factory typed to the
 * presenter.
 */
public final class InviteListPresenterImpl_Factory<V extends InviteListView> implements dagger.internal.Factory {
  private final dagger.MembersInjector<InviteListPresenterImpl<V>> membersInjector;
  private final javax.inject.Provider<DataManager> dataManagerProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public InviteListPresenterImpl_Factory(
      dagger.MembersInjector<InviteListPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    // The asserts check the four providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Static shorthand for the constructor that keeps the V type argument of the presenter.
   */
  public static <V extends InviteListView> dagger.internal.Factory<InviteListPresenterImpl<V>> create(
      dagger.MembersInjector<InviteListPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new InviteListPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Construction comes before member injection, so anything the injector sets is not yet available
   * inside the presenter's constructor.
   */
  public InviteListPresenterImpl<V> get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new InviteListPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get()));
  }

}
