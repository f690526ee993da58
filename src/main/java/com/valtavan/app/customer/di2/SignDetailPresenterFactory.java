/*
 * Each request runs presenterProvider.get() and then ActivityModule.provideRegisterPresenter, in
 * that order. The result is null-checked before it is returned as RegisterPresenter<RegisterView>.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.sign.RegisterPresenter;
import com.valtavan.app.customer.ui.sign.RegisterView;
import com.valtavan.app.customer.ui.sign.SignPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this produces the register presenter, backed by SignPresenter, through
 * provideRegisterPresenter. It caches nothing.
 */
public final class SignDetailPresenterFactory implements Factory {
  private final ActivityModule module;

  /**
   * Yields SignPresenter objects parameterized by RegisterView, which the module accepts as the
   * register implementation.
   */
  private final Provider<SignPresenter<RegisterView>> presenterProvider;

  public SignDetailPresenterFactory(
      ActivityModule module, Provider<SignPresenter<RegisterView>> presenterProvider) {
    // Checked only with assertions enabled; otherwise a null module fails later, in
    // createPresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<RegisterPresenter<RegisterView>> create(
      ActivityModule module, Provider<SignPresenter<RegisterView>> presenterProvider) {
    return new SignDetailPresenterFactory(module, presenterProvider);
  }

  public RegisterPresenter<RegisterView> createPresenter() {
    // Because provideRegisterPresenter returns its argument, checkNotNull throws only when the
    // provider itself yields null.
    return Preconditions.checkNotNull(module.provideRegisterPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
