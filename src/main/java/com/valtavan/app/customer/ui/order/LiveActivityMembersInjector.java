package com.valtavan.app.customer.ui.order;

public final class LiveActivityMembersInjector implements a.a_2<LiveActivity> {
  private final javax.a.a_2<LivePresenter<LiveView>> presenter;
  
  public LiveActivityMembersInjector(javax.a.a_2<LivePresenter<LiveView>> presenterProvider) {
    assert (presenterProvider != null);
    this.presenter = presenterProvider;
  }
  
  public static a.a_2<LiveActivity> create(javax. a.a_2<LivePresenter<LiveView>> presenterProvider) {
    return new LiveActivityMembersInjector(presenterProvider);
  }
  
  @Override
  public void a(LiveActivity activity) {
    // A null activity fails here with an explicit message rather than a bare NullPointerException
    // later, when the presenter field is assigned.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = this.presenter.b();
  }
}
