/*
 * Builds InvitePresenter instances: get draws a DataManager, SchedulerProvider and
 * CompositeDisposable from the providers, constructs the presenter, and passes it through the
 * members injector, which returns it.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * The type parameter is bound by HousingView, matching the presenter, and the class implements the
 * raw Factory type.
 */
public final class InvitePresenter_Factory<V extends HousingView> implements dagger.internal.Factory {
  private final dagger.MembersInjector<InvitePresenter<V>> membersInjector;
  private final javax.inject.Provider<DataManager> dataManagerProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public InvitePresenter_Factory(
      dagger.MembersInjector<InvitePresenter<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    // Null providers are caught here only when assertions are enabled.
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
   * Static shorthand for the constructor, typed to the presenter with the caller's V.
   */
  public static <V extends HousingView> dagger.internal.Factory<InvitePresenter<V>> create(
      dagger.MembersInjector<InvitePresenter<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new InvitePresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Each call builds a new InvitePresenter; whether the three dependencies are shared depends on
   * their providers.
   */
  public InvitePresenter<V> get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new InvitePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get()));
  }

}
