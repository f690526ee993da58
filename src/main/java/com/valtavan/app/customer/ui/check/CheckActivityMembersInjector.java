package com.valtavan.app.customer.ui.check;

/**
 * Sets CheckActivity.presenter from presenterProvider.
 */
public final class CheckActivityMembersInjector implements a.a_2<CheckActivity> {
  private final javax.a.a_2<CheckPresenter<CheckView>> presenterProvider;

  public CheckActivityMembersInjector(javax.a.a_2<CheckPresenter<CheckView>> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider otherwise fails at
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<CheckActivity> create(
      javax.a.a_2<CheckPresenter<CheckView>> presenterProvider) {
    return new CheckActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(CheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh b() call on each injection.
    instance.presenter = presenterProvider.b();
  }
}
