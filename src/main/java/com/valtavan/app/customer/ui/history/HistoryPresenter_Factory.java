/*
 * Builds a new HistoryPresenterImpl on each get. It takes a data manager, scheduler provider and
 * composite disposable from their providers and passes them to the constructor. It then runs the
 * members injector on the new presenter and returns it. create is a static shorthand for the
 * constructor.
 */
package com.valtavan.app.customer.ui.history;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class HistoryPresenter_Factory<V extends HistoryView> implements Factory {
  private final MembersInjector<HistoryPresenterImpl<V>> presenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenterImpl<V>> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks are asserts, so they only act when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends HistoryView> Factory<HistoryPresenterImpl<V>> create(
      MembersInjector<HistoryPresenterImpl<V>> presenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HistoryPresenter_Factory<V>(
        presenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }

  @Override
  public HistoryPresenterImpl<V> get() {
    // Each dependency comes from its own provider call, so whether presenters share a data manager
    // or disposable follows the providers' scopes.
    HistoryPresenterImpl<V> historyPresenterImpl = new HistoryPresenterImpl<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    // Member injection runs only after the constructor has finished; the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, historyPresenterImpl);
  }
}
