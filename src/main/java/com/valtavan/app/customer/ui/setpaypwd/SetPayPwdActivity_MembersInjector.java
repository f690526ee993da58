/*
 * Sets the activity's presenter field from the provider when onCreate runs injection. A null
 * activity raises NullPointerException instead of being skipped. The provider is asked for a value
 * on every injectMembers call.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwdActivity_MembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<SetPayPwdMvpPresenter<SetPayPwdMvpView>> presenterProvider;

  public SetPayPwdActivity_MembersInjector(
      Provider<SetPayPwdMvpPresenter<SetPayPwdMvpView>> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored and fails
    // at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPayPwdActivity> create(
      Provider<SetPayPwdMvpPresenter<SetPayPwdMvpView>> presenterProvider) {
    return new SetPayPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
