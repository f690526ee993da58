/*
 * Dagger factory for the check screen presenter. get() takes a CheckPresenterImpl from the
 * provider and returns it as CheckPresenter through ActivityModule.provideCheckPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.check.CheckPresenter;
import com.valtavan.app.customer.ui.check.CheckPresenterImpl;
import com.valtavan.app.customer.ui.check.CheckView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCheckPresenterFactory implements Factory<CheckPresenter<CheckView>> {
  private final ActivityModule module;

  /**
   * Supplies the implementation; this factory keeps no instance of its own between calls.
   */
  private final Provider<CheckPresenterImpl<CheckView>> provider;

  public ProvideCheckPresenterFactory(
      ActivityModule module, Provider<CheckPresenterImpl<CheckView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CheckPresenter<CheckView> get() {
    // The provider is called again on each get(). A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCheckPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckPresenter<CheckView>> create(
      ActivityModule module, Provider<CheckPresenterImpl<CheckView>> provider) {
    return new ProvideCheckPresenterFactory(module, provider);
  }
}
