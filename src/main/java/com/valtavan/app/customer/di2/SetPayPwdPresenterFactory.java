/*
 * Resolves SetPayPwdMvpPresenter<SetPayPwdMvpView> by pulling a SetPayPwdPresenterImpl from
 * presenterProvider and returning it through ActivityModule.provideSetPayPwdPresenter.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpPresenter;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpView;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetPayPwdPresenterFactory implements Factory {
  private final ActivityModule module;

  /**
   * The only source of presenters; the factory holds no presenter instance of its own.
   */
  private final Provider<SetPayPwdPresenterImpl<SetPayPwdMvpView>> presenterProvider;

  public SetPayPwdPresenterFactory(
      ActivityModule module, Provider<SetPayPwdPresenterImpl<SetPayPwdMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the class implements Factory raw; the value is the same one
    // createPresenter gives.
    return createPresenter();
  }

  public static Factory<SetPayPwdMvpPresenter<SetPayPwdMvpView>> create(
      ActivityModule module, Provider<SetPayPwdPresenterImpl<SetPayPwdMvpView>> presenterProvider) {
    return new SetPayPwdPresenterFactory(module, presenterProvider);
  }

  public SetPayPwdMvpPresenter<SetPayPwdMvpView> createPresenter() {
    // Nothing is memoized, so two calls hit the provider twice, and a null from the module becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSetPayPwdPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
