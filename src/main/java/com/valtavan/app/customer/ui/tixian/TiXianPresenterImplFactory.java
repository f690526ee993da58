/*
 * Builds TiXianPresenterImpl instances for dependency injection. get() constructs a new presenter
 * from fresh provider values on every call and then applies the members injector to it. The static
 * create method packages the four collaborators into a factory.
 */
package com.valtavan.app.customer.ui.tixian;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class TiXianPresenterImplFactory<V extends TiXianView>
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<TiXianPresenterImpl<V>> membersInjector;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public TiXianPresenterImplFactory(
      dagger.MembersInjector<TiXianPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise null arguments are
    // kept as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public TiXianPresenterImpl<V> get() {
    // Nothing is cached, so each get() yields a distinct presenter whose constructor arguments
    // come from the providers at that moment.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new TiXianPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * create only forwards its arguments to the constructor, so the same null checks apply.
   */
  public static <V extends TiXianView> dagger.internal.Factory<TiXianPresenterImpl<V>> create(
      dagger.MembersInjector<TiXianPresenterImpl<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new TiXianPresenterImplFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        compositeDisposableProvider);
  }
}
