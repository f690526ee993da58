/*
 * Delivers SettingsPresenter<SettingsView> by asking presenterProvider for a SettingsPresenterImpl
 * and handing it to ActivityModule.provideSettingsPresenter, which returns the same object.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.settings.SettingsPresenter;
import com.valtavan.app.customer.ui.settings.SettingsPresenterImpl;
import com.valtavan.app.customer.ui.settings.SettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no presenter state, only the module and the provider, so one instance can serve any number
 * of get() calls.
 */
public final class SettingsPresenterFactory implements Factory {
  private final ActivityModule module;

  private final Provider<SettingsPresenterImpl<SettingsView>> presenterProvider;

  public SettingsPresenterFactory(
      ActivityModule module, Provider<SettingsPresenterImpl<SettingsView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<SettingsPresenter<SettingsView>> create(
      ActivityModule module, Provider<SettingsPresenterImpl<SettingsView>> presenterProvider) {
    return new SettingsPresenterFactory(module, presenterProvider);
  }

  public SettingsPresenter<SettingsView> createPresenter() {
    // Each call re-runs the provider and the module method; a null return makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSettingsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
