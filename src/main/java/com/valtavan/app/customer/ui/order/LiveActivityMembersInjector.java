/*
 * Fills the presenter field of a LiveActivity from a presenter provider: create wraps the
 * constructor, and injectMembers asks the provider for a value on each call and writes it straight
 * into the field.
 */
package com.valtavan.app.customer.ui.order;

public final class LiveActivityMembersInjector implements dagger.MembersInjector<LiveActivity> {
  private final javax.inject.Provider<LivePresenter<LiveView>> presenter;
  
  public LiveActivityMembersInjector(javax.inject.Provider<LivePresenter<LiveView>> presenterProvider) {
    // The check is a Java assert, so it runs only when assertions are enabled.
    assert (presenterProvider != null);
    this.presenter = presenterProvider;
  }
  
  public static dagger.MembersInjector<LiveActivity> create(javax.inject.Provider<LivePresenter<LiveView>> presenterProvider) {
    return new LiveActivityMembersInjector(presenterProvider);
  }
  
  @Override
  public void injectMembers(LiveActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = this.presenter.get();
  }
}
