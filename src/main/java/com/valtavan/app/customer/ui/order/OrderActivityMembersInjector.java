package com.valtavan.app.customer.ui.order;

import android.support.v7.widget.LinearLayoutManager;

public final class OrderActivityMembersInjector implements a.a_2<OrderActivity> {
  private final javax.a.a_2<OrderPresenter<OrderView>> presenter;
  private final javax.a.a_2<LinearLayoutManager> layoutManager;

  public OrderActivityMembersInjector(javax.a.a_2<OrderPresenter<OrderView>> presenterProvider,
                                      javax.a.a_2<LinearLayoutManager> layoutManagerProvider) {
    // These checks run only with assertions enabled (-ea); otherwise a null provider is stored and
    // fails only when used.
    assert (presenterProvider != null);
    this.presenter = presenterProvider;
    assert (layoutManagerProvider != null);
    layoutManager = layoutManagerProvider;
  }

  public static a.a_2<OrderActivity> create(javax. a.a_2<OrderPresenter<OrderView>> presenterProvider,
                                         javax.a.a_2<LinearLayoutManager> layoutManagerProvider) {
    return new OrderActivityMembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void a(OrderActivity activity) {
    // Rejects null up front, so neither field is assigned on a bad call.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = this.presenter.b();
    activity.layoutManager = this.layoutManager.b();
  }
}
