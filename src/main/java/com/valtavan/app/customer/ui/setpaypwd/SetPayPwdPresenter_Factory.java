package com.valtavan.app.customer.ui.setpaypwd;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() and caches nothing, so any sharing must come from the
 * caller.
 */
public final class SetPayPwdPresenter_Factory<V extends SetPayPwdMvpView> implements Factory {
  private final MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The names don't match the types: this field supplies the SchedulerProvider, and schedulerProvider
   * supplies the CompositeDisposable, in constructor order.
   */
  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public SetPayPwdPresenter_Factory(
      MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends SetPayPwdMvpView> Factory<SetPayPwdPresenterImpl<V>> create(
      MembersInjector<SetPayPwdPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new SetPayPwdPresenter_Factory<>(
        membersInjector, dataManagerProvider, utilsProvider, schedulerProvider);
  }

  public SetPayPwdPresenterImpl<V> createPresenter() {
    // Runs the constructor with the provided arguments first, then member injection on the new
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetPayPwdPresenterImpl<V>(
            dataManagerProvider.get(), utilsProvider.get(), schedulerProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
