/*
 * Fills TiXianActivity's presenter field from its provider, taking a new value on each
 * injectMembers call and throwing a NullPointerException for a null activity before touching it.
 */
package com.valtavan.app.customer.ui.tixian;

public final class TiXianActivityMembersInjector implements dagger.MembersInjector<TiXianActivity> {
  private final javax.inject.Provider<TiXianPresenter<TiXianView>> presenterProvider;

  public TiXianActivityMembersInjector(javax.inject.Provider<TiXianPresenter<TiXianView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TiXianActivity> create(
      javax.inject.Provider<TiXianPresenter<TiXianView>> presenterProvider) {
    return new TiXianActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TiXianActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is package-private, so this class in the same package can assign it directly.
    instance.presenter = presenterProvider.get();
  }
}
