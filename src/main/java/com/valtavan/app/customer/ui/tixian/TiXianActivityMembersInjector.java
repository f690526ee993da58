package com.valtavan.app.customer.ui.tixian;

public final class TiXianActivityMembersInjector implements a.a_2<TiXianActivity> {
  private final javax.a.a_2<TiXianPresenter<TiXianView>> presenterProvider;

  public TiXianActivityMembersInjector(javax.a.a_2<TiXianPresenter<TiXianView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<TiXianActivity> create(
      javax.a.a_2<TiXianPresenter<TiXianView>> presenterProvider) {
    return new TiXianActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(TiXianActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
