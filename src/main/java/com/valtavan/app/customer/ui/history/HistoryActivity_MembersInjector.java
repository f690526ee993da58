/*
 * Fills the two @Inject fields of a HistoryActivity from providers. injectMembers rejects a null
 * activity with NullPointerException, then takes one presenter and one layout manager from their
 * providers and stores them in the activity's fields. The constructor's null checks are asserts,
 * so they only act when assertions are enabled.
 */
package com.valtavan.app.customer.ui.history;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter<HistoryView>> presenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public HistoryActivity_MembersInjector(
      Provider<HistoryPresenter<HistoryView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenter<HistoryView>> presenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share an instance depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }
}
