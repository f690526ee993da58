/*
 * Provides TiXianPresenter<TiXianView> by passing the TiXianPresenterImpl from presenterProvider
 * through ActivityModule.provideTiXianPresenter, which returns it under the interface type.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.tixian.TiXianPresenter;
import com.valtavan.app.customer.ui.tixian.TiXianPresenterImpl;
import com.valtavan.app.customer.ui.tixian.TiXianView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TixianPresenterFactory implements Factory {
  private final ActivityModule module;

  /**
   * The source of the concrete presenter; the factory neither stores nor reuses what it returns.
   */
  private final Provider<TiXianPresenterImpl<TiXianView>> presenterProvider;

  public TixianPresenterFactory(
      ActivityModule module, Provider<TiXianPresenterImpl<TiXianView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<TiXianPresenter<TiXianView>> create(
      ActivityModule module, Provider<TiXianPresenterImpl<TiXianView>> presenterProvider) {
    return new TixianPresenterFactory(module, presenterProvider);
  }

  public TiXianPresenter<TiXianView> createPresenter() {
    // The provider runs first, the module second and the null check last; a null result throws
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideTiXianPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
