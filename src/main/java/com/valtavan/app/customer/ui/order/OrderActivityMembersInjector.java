/*
 * Fills an OrderActivity's presenter and layoutManager fields from two providers. create wraps the
 * constructor. injectMembers reads both providers anew on every call and writes the values
 * directly into the activity's fields, which therefore cannot be private.
 */
package com.valtavan.app.customer.ui.order;

import android.support.v7.widget.LinearLayoutManager;

public final class OrderActivityMembersInjector implements dagger.MembersInjector<OrderActivity> {
  private final javax.inject.Provider<OrderPresenter<OrderView>> presenter;
  private final javax.inject.Provider<LinearLayoutManager> layoutManager;

  public OrderActivityMembersInjector(javax.inject.Provider<OrderPresenter<OrderView>> presenterProvider,
                                      javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
    // Both checks are assert statements and are skipped unless assertions are enabled.
    assert (presenterProvider != null);
    this.presenter = presenterProvider;
    assert (layoutManagerProvider != null);
    layoutManager = layoutManagerProvider;
  }

  public static dagger.MembersInjector<OrderActivity> create(javax.inject.Provider<OrderPresenter<OrderView>> presenterProvider,
                                         javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
    return new OrderActivityMembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(OrderActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the layout manager, and a null activity has already been
    // rejected with a NullPointerException.
    activity.presenter = this.presenter.get();
    activity.layoutManager = this.layoutManager.get();
  }
}
