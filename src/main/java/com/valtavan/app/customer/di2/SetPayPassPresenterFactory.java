/*
 * Builds the SetPayPasswdAgainPresenter<SetPayPasswdAgainView> binding. It feeds the
 * SetPayPasswdAgainPresenterImpl from presenterProvider into
 * ActivityModule.provideSetPayPasswdAgainPresenter and null-checks what comes back.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenter;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenterImpl;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetPayPassPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView>> presenterProvider;

  public SetPayPassPresenterFactory(
      ActivityModule module,
      Provider<SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView>> presenterProvider) {
    // Each assert is skipped unless assertions are enabled, so a null module passes construction
    // silently and only breaks when createPresenter calls it.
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
   * Equivalent to the constructor, but the result is typed as a Factory of the interface rather
   * than as the raw class.
   */
  public static Factory<SetPayPasswdAgainPresenter<SetPayPasswdAgainView>> create(
      ActivityModule module,
      Provider<SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView>> presenterProvider) {
    return new SetPayPassPresenterFactory(module, presenterProvider);
  }

  public SetPayPasswdAgainPresenter<SetPayPasswdAgainView> createPresenter() {
    // Each call runs the provider again; a null result throws NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideSetPayPasswdAgainPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
