/*
 * Builds a new MyPresenterImpl on every get call. It pulls a data manager, a scheduler provider
 * and a disposable container from their providers and constructs the presenter with them. It then
 * runs the members injector on the new object before returning it. Nothing is cached between
 * calls, and the static create method fixes the view type parameter.
 */
package com.valtavan.app.customer.ui.home.my;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory<V extends MyView> implements Factory {
  /**
   * Applied after construction to fill any injected fields of the presenter.
   */
  private final MembersInjector<MyPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces at
    // first use in newPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends MyView> Factory<MyPresenterImpl<V>> create(
      MembersInjector<MyPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new MyPresenter_Factory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        compositeDisposableProvider);
  }

  public MyPresenterImpl<V> newPresenter() {
    // Construction comes before member injection, and the injected instance itself is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  @Override
  public Object get() {
    // Delegates so the raw-typed get also yields a fresh presenter each time.
    return newPresenter();
  }
}
