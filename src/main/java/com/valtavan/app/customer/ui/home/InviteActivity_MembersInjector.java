package com.valtavan.app.customer.ui.home;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Fills the presenter and layoutManager fields of an InviteActivity from their providers.
 */
public final class InviteActivity_MembersInjector implements a.a_2<InviteActivity> {
  private final javax.a.a_2<InviteListPresenter<InviteListView>> presenterProvider;
  private final javax.a.a_2<LinearLayoutManager> layoutManagerProvider;

  public InviteActivity_MembersInjector(
      javax.a.a_2<InviteListPresenter<InviteListView>> presenterProvider,
      javax.a.a_2<LinearLayoutManager> layoutManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static a.a_2<InviteActivity> create(
      javax.a.a_2<InviteListPresenter<InviteListView>> presenterProvider,
      javax.a.a_2<LinearLayoutManager> layoutManagerProvider) {
    return new InviteActivity_MembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void a(InviteActivity instance) {
    // A null activity fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned directly, so they must stay non-private.
    instance.presenter = presenterProvider.b();
    instance.layoutManager = layoutManagerProvider.b();
  }
}
