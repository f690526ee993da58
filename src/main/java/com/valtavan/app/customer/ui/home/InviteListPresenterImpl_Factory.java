package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * Builds InviteListPresenterImpl instances from three providers plus a members injector.
 */
public final class InviteListPresenterImpl_Factory<V extends InviteListView> implements a.a.b_2 {
  private final a.a_2<InviteListPresenterImpl<V>> membersInjector;
  private final javax.a.a_2<DataManager> dataManagerProvider;
  private final javax.a.a_2<SchedulerProvider> schedulerProvider;
  private final javax.a.a_2<io.a.b.a_2> disposablesProvider;

  public InviteListPresenterImpl_Factory(
      a.a_2<InviteListPresenterImpl<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProvider,
      javax.a.a_2<io.a.b.a_2> disposablesProvider) {
    // These checks run only when Java assertions are enabled. A null provider otherwise fails only
    // when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends InviteListView> a.a.b_2<InviteListPresenterImpl<V>> create(
      a.a_2<InviteListPresenterImpl<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProvider,
      javax.a.a_2<io.a.b.a_2> disposablesProvider) {
    return new InviteListPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Each call constructs a new presenter. The provider values follow the constructor order:
   * manager, scheduler, disposables.
   */
  public InviteListPresenterImpl<V> get() {
    return a.a.c_2.a(
        membersInjector,
        new InviteListPresenterImpl<V>(
            dataManagerProvider.b(), schedulerProvider.b(), disposablesProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
