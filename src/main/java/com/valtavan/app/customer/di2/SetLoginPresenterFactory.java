/*
 * Serves the SetLoginPresenter<SetLoginView> binding: createPresenter forwards a
 * SetLoginPresenterImpl from presenterProvider through ActivityModule.provideSetLoginPresenter,
 * which returns it unchanged.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.setlogin.SetLoginPresenter;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenterImpl;
import com.valtavan.app.customer.ui.setlogin.SetLoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetLoginPresenterFactory implements Factory {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter; whether each get() gives a new or a shared object depends on
   * this provider, not on the factory.
   */
  private final Provider<SetLoginPresenterImpl<SetLoginView>> presenterProvider;

  public SetLoginPresenterFactory(
      ActivityModule module, Provider<SetLoginPresenterImpl<SetLoginView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<SetLoginPresenter<SetLoginView>> create(
      ActivityModule module, Provider<SetLoginPresenterImpl<SetLoginView>> presenterProvider) {
    return new SetLoginPresenterFactory(module, presenterProvider);
  }

  public SetLoginPresenter<SetLoginView> createPresenter() {
    // The module method returns its argument, so checkNotNull throws NullPointerException only
    // when the provider itself yields null.
    return Preconditions.checkNotNull(module.provideSetLoginPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
