/*
 * Builds HomePresenterImpl instances for the injector. Each get call constructs a new presenter
 * from the current values of the data manager, scheduler and composite disposable providers, then
 * runs the members injector on it before returning it.
 */
package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterImpl_Factory<V extends HomeView> implements Factory {
  private final MembersInjector<HomePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public HomePresenterImpl_Factory(
      MembersInjector<HomePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces later, at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  public HomePresenterImpl<V> getPresenter() {
    // MembersInjectors.injectMembers applies the injector to the freshly built presenter and hands
    // that same instance back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            disposableProvider.get()));
  }

  @Override
  public Object get() {
    // This returns a new presenter on each call; the Object return type matches the untyped
    // Factory interface.
    return getPresenter();
  }

  public static <V extends HomeView> Factory<HomePresenterImpl<V>> create(
      MembersInjector<HomePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new HomePresenterImpl_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
