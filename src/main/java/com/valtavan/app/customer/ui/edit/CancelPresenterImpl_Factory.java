/*
 * Builds CancelPresenterImpl instances for injection. Each get call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers and constructs a new presenter
 * with them. It then passes that presenter through the members injector before returning it.
 * Nothing is cached, so every get yields a fresh presenter, and create is a static entry point
 * that only wraps the constructor.
 */
package com.valtavan.app.customer.ui.edit;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CancelPresenterImpl_Factory< V extends CancelView> implements Factory {
  private final MembersInjector<CancelPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> disposableProvider;

  public CancelPresenterImpl_Factory(
          MembersInjector<CancelPresenterImpl<V>> membersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    // These asserts check for null only when assertions are enabled at runtime; otherwise a null
    // provider shows up later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @java.lang.Override
  public CancelPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends CancelView> Factory<com.valtavan.app.customer.ui.edit.CancelPresenterImpl<V>> create(
          MembersInjector<CancelPresenterImpl<V>> membersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new CancelPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
