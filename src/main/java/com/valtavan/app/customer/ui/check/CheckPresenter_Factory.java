package com.valtavan.app.customer.ui.check;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * Builds CheckPresenterImpl from its three constructor dependencies plus membersInjector.
 */
public final class CheckPresenter_Factory<V extends CheckView> implements a.a.b_2 {
  private final a.a_2<CheckPresenterImpl<V>> membersInjector;

  private final javax.a.a_2<DataManager> dataManagerProvider;

  private final javax.a.a_2<SchedulerProvider> schedulerProviderProvider;

  private final javax.a.a_2<io.a.b.a_2> compositeDisposableProvider;

  public CheckPresenter_Factory(
      a.a_2<CheckPresenterImpl<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProviderProvider,
      javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider fails at the first
    // get().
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
   * membersInjector to a.a.c_2.a and returns that result.
   */
  public CheckPresenterImpl<V> get() {
    return a.a.c_2.a(
        membersInjector,
        new CheckPresenterImpl<V>(
            dataManagerProvider.b(),
            schedulerProviderProvider.b(),
            compositeDisposableProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static <V extends CheckView> a.a.b_2<CheckPresenterImpl<V>> create(
      a.a_2<CheckPresenterImpl<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProviderProvider,
      javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
    return new CheckPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
}
