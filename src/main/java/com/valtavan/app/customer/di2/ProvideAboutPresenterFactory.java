/*
 * Dagger factory for the About screen presenter, exposed through its AboutMvpPresenter interface.
 * get() takes an AboutPresenter from the provider and passes it through
 * ActivityModule.provideAboutPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.about.AboutMvpPresenter;
import com.valtavan.app.customer.ui.about.AboutMvpView;
import com.valtavan.app.customer.ui.about.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAboutPresenterFactory implements Factory<AboutMvpPresenter<AboutMvpView>> {
  private final ActivityModule module;

  private final Provider<AboutPresenter<AboutMvpView>> provider;

  public ProvideAboutPresenterFactory(
      ActivityModule module, Provider<AboutPresenter<AboutMvpView>> provider) {
    // Java asserts run only when assertions are enabled. With them off, a null module or provider
    // fails later, at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AboutMvpPresenter<AboutMvpView> get() {
    // Nothing is cached, so each call asks the provider again. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutMvpPresenter<AboutMvpView>> create(
      ActivityModule module, Provider<AboutPresenter<AboutMvpView>> provider) {
    return new ProvideAboutPresenterFactory(module, provider);
  }
}
