/*
 * Dagger factory for the change-phone presenter, exposed as ChangePhoneMvpPresenter. get() takes a
 * ChangePhonePresenter from the provider and routes it through
 * ActivityModule.provideChangePhonePresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.changephone.ChangePhoneMvpPresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhonePresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChangePhonePresenterFactory implements Factory<ChangePhoneMvpPresenter<ChangePhoneView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter. Whether repeated gets return one instance is decided by this
   * provider, not by this factory.
   */
  private final Provider<ChangePhonePresenter<ChangePhoneView>> provider;

  public ProvideChangePhonePresenterFactory(
      ActivityModule module, Provider<ChangePhonePresenter<ChangePhoneView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChangePhoneMvpPresenter<ChangePhoneView> get() {
    // The module's result is checked for null; null throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideChangePhonePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePhoneMvpPresenter<ChangePhoneView>> create(
      ActivityModule module, Provider<ChangePhonePresenter<ChangePhoneView>> provider) {
    return new ProvideChangePhonePresenterFactory(module, provider);
  }
}
