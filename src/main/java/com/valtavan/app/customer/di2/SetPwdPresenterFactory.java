/*
 * Supplies SetLoginPwdPresenter<SetLoginPwdView>. The provider yields a SetLoginPwdPresenterImpl,
 * ActivityModule.provideSetLoginPwdPresenter narrows it to the interface, and checkNotNull guards
 * the result.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenter;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenterImpl;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetPwdPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<SetLoginPwdPresenterImpl<SetLoginPwdView>> presenterProvider;

  public SetPwdPresenterFactory(
      ActivityModule module, Provider<SetLoginPwdPresenterImpl<SetLoginPwdView>> presenterProvider) {
    // Active only with assertions enabled; otherwise a null module reaches createPresenter and
    // fails there with a NullPointerException.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<SetLoginPwdPresenter<SetLoginPwdView>> create(
      ActivityModule module, Provider<SetLoginPwdPresenterImpl<SetLoginPwdView>> presenterProvider) {
    return new SetPwdPresenterFactory(module, presenterProvider);
  }

  public SetLoginPwdPresenter<SetLoginPwdView> createPresenter() {
    // The provider call comes first because the module method needs the concrete presenter as its
    // argument; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSetLoginPwdPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
