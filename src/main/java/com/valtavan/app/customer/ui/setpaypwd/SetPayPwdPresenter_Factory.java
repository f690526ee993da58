/*
 * Builds a SetPayPwdPresenterImpl from a data manager, a scheduler provider and a disposable
 * container, each read from its provider at creation time. It then runs the members injector on
 * the new object before returning it. get delegates to createPresenter, so every get call
 * constructs a new presenter. The static create returns the factory typed as Factory of the
 * presenter.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SetPayPwdPresenter_Factory<V extends SetPayPwdMvpView> implements Factory {
  private final MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SetPayPwdPresenter_Factory(
      MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails when createPresenter first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends SetPayPwdMvpView> Factory<SetPayPwdPresenterImpl<V>> create(
      MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SetPayPwdPresenter_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public SetPayPwdPresenterImpl<V> createPresenter() {
    // MembersInjectors.injectMembers applies the injector to the freshly built presenter and
    // returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetPayPwdPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
