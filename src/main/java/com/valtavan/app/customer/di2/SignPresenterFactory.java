/*
 * Resolves QuickLoginPresenter<QuickLoginView> requests. It takes the QuickLoginPresenterImpl from
 * presenterProvider and returns it through ActivityModule.provideQuickLoginPresenter after a null
 * check.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.sign.QuickLoginPresenter;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.QuickLoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this produces the quick-login presenter through
 * provideQuickLoginPresenter. It creates nothing itself and caches nothing.
 */
public final class SignPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<QuickLoginPresenterImpl<QuickLoginView>> presenterProvider;

  public SignPresenterFactory(
      ActivityModule module, Provider<QuickLoginPresenterImpl<QuickLoginView>> presenterProvider) {
    // These asserts are active only when enabled at run time; otherwise a null provider stays
    // stored until the first get() fails.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the class implements Factory raw; callers holding the Factory from
    // create get the typed presenter.
    return createPresenter();
  }

  public static Factory<QuickLoginPresenter<QuickLoginView>> create(
      ActivityModule module, Provider<QuickLoginPresenterImpl<QuickLoginView>> presenterProvider) {
    // A plain constructor call; no earlier factory is reused.
    return new SignPresenterFactory(module, presenterProvider);
  }

  public QuickLoginPresenter<QuickLoginView> createPresenter() {
    return Preconditions.checkNotNull(module.provideQuickLoginPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
