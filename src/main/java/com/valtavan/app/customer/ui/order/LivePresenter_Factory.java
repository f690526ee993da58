package com.valtavan.app.customer.ui.order;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

public final class LivePresenter_Factory<V extends LiveView> implements a.a.b_2 {
  private final a.a_2<LivePresenterImpl<V>> membersInjector;
  private final javax.a.a_2<DataManager> dataManager;
  private final javax.a.a_2<SchedulerProvider> schedulerProvider;
  private final javax.a.a_2<io.a.b.a_2> compositeDisposable;
  
  public LivePresenter_Factory(a.a_2<LivePresenterImpl<V>> membersInjector, javax.a.a_2<DataManager> dataManagerProvider, javax.a.a_2<SchedulerProvider> schedulerProviderProvider, javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {
    // Asserts run only with assertions enabled (-ea); otherwise a null provider is stored and
    // fails later in createPresenter.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (dataManagerProvider != null);
    this.dataManager = dataManagerProvider;
    assert (schedulerProviderProvider != null);
    this.schedulerProvider = schedulerProviderProvider;
    assert (compositeDisposableProvider != null);
    this.compositeDisposable = compositeDisposableProvider;
  }
  
  public static <V extends LiveView >a.a.b_2<LivePresenterImpl<V>> create(a.a_2<LivePresenterImpl<V>> membersInjector, javax.a.a_2<DataManager> dataManagerProvider, javax.a.a_2<SchedulerProvider> schedulerProviderProvider, javax.a.a_2<io.a.b.a_2> compositeDisposableProvider) {    
	  return new LivePresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
  
  /**
   * A new LivePresenterImpl is built on every call from fresh values of the three providers; b()
   * just returns it typed as Object.
   */
  public LivePresenterImpl<V> createPresenter() {    
	  return a.a.c_2.a(membersInjector, new LivePresenterImpl<V>(dataManager.b(), schedulerProvider.b(), compositeDisposable.b()));
  }
  
  @Override
  public Object b() {
    return createPresenter();
  }
}
