/*
 * Builds SignPresenter instances for dependency injection. Each get() call pulls fresh values from
 * the three providers, constructs a new presenter with them and then hands it to the members
 * injector before returning it. create is the static entry point that wires the four collaborators
 * into a factory.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class SignPresenterFactory<V extends RegisterView>
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<SignPresenter<V>> membersInjector;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public SignPresenterFactory(
      dagger.MembersInjector<SignPresenter<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; without that, null
    // arguments are stored as given.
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
    // Constructor injection happens first and field injection second, so the members injector sees
    // a fully constructed presenter; no instance is cached between calls.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new SignPresenter<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends RegisterView> dagger.internal.Factory<SignPresenter<V>> create(
      dagger.MembersInjector<SignPresenter<V>> membersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new SignPresenterFactory<V>(
        membersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        compositeDisposableProvider);
  }
}
