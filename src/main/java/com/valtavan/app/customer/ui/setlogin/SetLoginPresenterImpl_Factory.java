/*
 * Builds SetLoginPresenterImpl for injection. providePresenter pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs the presenter, and
 * then passes it through the members injector before returning it. get simply delegates to
 * providePresenter.
 */
package com.valtavan.app.customer.ui.setlogin;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SetLoginPresenterImpl_Factory<V extends SetLoginView>
    implements Factory {
  private final MembersInjector<SetLoginPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SetLoginPresenterImpl_Factory(
      MembersInjector<SetLoginPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks only run when Java assertions are enabled.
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
   * Returns Object because the class implements the raw Factory type; the instance is still a
   * SetLoginPresenterImpl.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public static <V extends SetLoginView> Factory<SetLoginPresenterImpl<V>> create(
      MembersInjector<SetLoginPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SetLoginPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Each call pulls fresh values from all three providers and builds a new presenter; nothing is
   * cached here.
   */
  public SetLoginPresenterImpl<V> providePresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetLoginPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }
}
