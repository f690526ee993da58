/*
 * Sets the activity's presenter field from the provider. The activity declares that field without
 * a private modifier, so it can be assigned directly here.
 */
package com.valtavan.app.customer.ui.setlogin;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetLoginPasswdActivity_MembersInjector implements MembersInjector<SetLoginPasswdActivity> {
  private final Provider<SetLoginPresenter<SetLoginView>> presenterProvider;

  public SetLoginPasswdActivity_MembersInjector(
      Provider<SetLoginPresenter<SetLoginView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetLoginPasswdActivity> create(
      Provider<SetLoginPresenter<SetLoginView>> presenterProvider) {
    return new SetLoginPasswdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetLoginPasswdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection, so whether two activities share a presenter depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

}
