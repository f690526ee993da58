/*
 * Builds a new ReviewPresenterImpl from its three providers on every get call, then runs the
 * members injector over it before returning it. The static create method only wraps the
 * constructor, and the non-null checks on its arguments run only with Java assertions enabled.
 */
package com.valtavan.app.customer.ui.review;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Generic in V, so one factory type serves presenters for any ReviewView subtype.
 */
public final class ReviewPresenter_Factory<V extends ReviewView> implements Factory<ReviewPresenterImpl<V>> {
  private final MembersInjector<ReviewPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ReviewPresenter_Factory(
      MembersInjector<ReviewPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ReviewPresenterImpl<V> get() {
    // Each provider is asked for a value on every call, so whether the DataManager or
    // CompositeDisposable is shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector, new ReviewPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends ReviewView> Factory<ReviewPresenterImpl<V>> create(
      MembersInjector<ReviewPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ReviewPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
