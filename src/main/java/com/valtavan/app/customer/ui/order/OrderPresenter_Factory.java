/*
 * Dagger factory for OrderPresenterImpl. Each createPresenter call constructs a presenter from the
 * DataManager, SchedulerProvider and CompositeDisposable providers, then passes it through the
 * stored members injector and returns it. The raw Factory type is implemented, while the static
 * create method hands the factory back typed as a Factory of OrderPresenterImpl.
 */
package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class OrderPresenter_Factory<V extends OrderView> implements dagger.internal.Factory {
  private final dagger.MembersInjector<OrderPresenterImpl<V>> membersInjector;
  private final javax.inject.Provider<DataManager> dataManager;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;
  
  public OrderPresenter_Factory(dagger.MembersInjector<OrderPresenterImpl<V>> membersInjector, javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProviderProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // Null checks here are asserts and do nothing unless assertions are enabled at run time.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (dataManagerProvider != null);
    this.dataManager = dataManagerProvider;
    assert (schedulerProviderProvider != null);
    this.schedulerProvider = schedulerProviderProvider;
    assert (compositeDisposableProvider != null);
    this.compositeDisposable = compositeDisposableProvider;
  }
  
  public static <V extends OrderView >dagger.internal.Factory<OrderPresenterImpl<V>> create(dagger.MembersInjector<OrderPresenterImpl<V>> membersInjector, javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProviderProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {    
	  // create is the static entry point; V is chosen by the caller and only shapes the static
	  // types.
	  return new OrderPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
  
  /**
   * A new OrderPresenterImpl is built on every call from fresh values of the three providers; get()
   * just returns it typed as Object.
   */
  public OrderPresenterImpl<V> createPresenter() {    
	  // The instance is complete only after injectMembers returns it: constructor arguments are
	  // supplied first, then any injected members.
	  return dagger.internal.MembersInjectors.injectMembers(membersInjector, new OrderPresenterImpl<V>(dataManager.get(), schedulerProvider.get(), compositeDisposable.get()));
  }
  
  @Override
  public Object get() {
    return createPresenter();
  }
}
