package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class SignPresenterFactory<V extends RegisterView>
    implements a.a.b_2 {
  private final a.a_2<SignPresenter<V>> membersInjector;

  private final javax.a.a_2<DataManager> dataManagerProvider;

  private final javax.a.a_2<SchedulerProvider> schedulerProviderProvider;

  private final javax.a.a_2<io.a.b.a_2> compositeDisposableProvider;

  public SignPresenterFactory(
      a.a_2<SignPresenter<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProviderProvider,
      javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public SignPresenter<V> get() {
    return a.a.c_2.a(
        membersInjector,
        new SignPresenter<V>(
            dataManagerProvider.b(),
            schedulerProviderProvider.b(),
            compositeDisposableProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static <V extends RegisterView> a.a.b_2<SignPresenter<V>> create(
      a.a_2<SignPresenter<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProviderProvider,
      javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
    return new SignPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        compositeDisposableProvider);
  }
}
