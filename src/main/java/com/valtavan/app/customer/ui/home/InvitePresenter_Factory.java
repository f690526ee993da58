package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * Builds InvitePresenter instances from three providers plus a members injector.
 */
public final class InvitePresenter_Factory<V extends HousingView> implements a.a.b_2 {
  private final a.a_2<InvitePresenter<V>> membersInjector;
  private final javax.a.a_2<DataManager> dataManagerProvider;
  private final javax.a.a_2<SchedulerProvider> schedulerProvider;
  private final javax.a.a_2<io.a.b.a_2> disposablesProvider;

  public InvitePresenter_Factory(
      a.a_2<InvitePresenter<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProvider,
      javax.a.a_2<io.a.b.a_2> disposablesProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider passes here and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends HousingView> a.a.b_2<InvitePresenter<V>> create(
      a.a_2<InvitePresenter<V>> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<SchedulerProvider> schedulerProvider,
      javax.a.a_2<io.a.b.a_2> disposablesProvider) {
    return new InvitePresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * A new presenter is built on every call. The provider values go in constructor order: manager,
   * scheduler, disposables.
   */
  public InvitePresenter<V> get() {
    return a.a.c_2.a(
        membersInjector,
        new InvitePresenter<V>(
            dataManagerProvider.b(), schedulerProvider.b(), disposablesProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
