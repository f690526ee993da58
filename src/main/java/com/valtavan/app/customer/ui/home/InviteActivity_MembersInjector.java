/*
 * Fills an InviteActivity's presenter and layoutManager fields from two javax.inject providers,
 * drawing one value from each provider every time injectMembers runs; create is a static shorthand
 * for the constructor.
 */
package com.valtavan.app.customer.ui.home;

import android.support.v7.widget.LinearLayoutManager;

public final class InviteActivity_MembersInjector implements dagger.MembersInjector<InviteActivity> {
  private final javax.inject.Provider<InviteListPresenter<InviteListView>> presenterProvider;
  private final javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;

  public InviteActivity_MembersInjector(
      javax.inject.Provider<InviteListPresenter<InviteListView>> presenterProvider,
      javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static dagger.MembersInjector<InviteActivity> create(
      javax.inject.Provider<InviteListPresenter<InviteListView>> presenterProvider,
      javax.inject.Provider<LinearLayoutManager> layoutManagerProvider) {
    return new InviteActivity_MembersInjector(presenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }
}
