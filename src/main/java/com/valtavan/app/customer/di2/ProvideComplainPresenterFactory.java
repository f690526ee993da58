/*
 * Dagger factory for the complaint screen presenter. get() takes a ComplainPresenterImpl from the
 * provider and passes it through ActivityModule.provideComplainPresenter as a ComplainPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.complain.ComplainPresenter;
import com.valtavan.app.customer.ui.complain.ComplainPresenterImpl;
import com.valtavan.app.customer.ui.complain.ComplainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideComplainPresenterFactory implements Factory<ComplainPresenter<ComplainView>> {
  private final ActivityModule module;

  /**
   * Supplies the implementation instance; whether it is shared between calls depends on this
   * provider.
   */
  private final Provider<ComplainPresenterImpl<ComplainView>> provider;

  public ProvideComplainPresenterFactory(
      ActivityModule module, Provider<ComplainPresenterImpl<ComplainView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ComplainPresenter<ComplainView> get() {
    // Each call asks the provider again. A null from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideComplainPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComplainPresenter<ComplainView>> create(
      ActivityModule module, Provider<ComplainPresenterImpl<ComplainView>> provider) {
    return new ProvideComplainPresenterFactory(module, provider);
  }
}
