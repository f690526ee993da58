/*
 * Turns a MyWalletPresenterImpl from presenterProvider into the MyWalletPresenter<MyWalletView>
 * binding by routing it through ActivityModule.provideMyWalletPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.mywallet.MyWalletPresenter;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenterImpl;
import com.valtavan.app.customer.ui.mywallet.MyWalletView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Factory without a type argument, which is why get() is declared to return Object.
 */
public final class MyWalletPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<MyWalletPresenterImpl<MyWalletView>> presenterProvider;

  public MyWalletPresenterFactory(
      ActivityModule module, Provider<MyWalletPresenterImpl<MyWalletView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Equivalent to the constructor, but the Factory it returns is typed, so its get() yields the
   * presenter interface without a cast.
   */
  public static Factory<MyWalletPresenter<MyWalletView>> create(
      ActivityModule module, Provider<MyWalletPresenterImpl<MyWalletView>> presenterProvider) {
    return new MyWalletPresenterFactory(module, presenterProvider);
  }

  public MyWalletPresenter<MyWalletView> createPresenter() {
    // The order is fixed: the provider runs first, then the module method, then the null check,
    // which throws NullPointerException on a null result.
    return Preconditions.checkNotNull(module.provideMyWalletPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
