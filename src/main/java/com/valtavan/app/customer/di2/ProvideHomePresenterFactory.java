package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.ui.home.HomeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a HomeNavigator through AppModule. Each navigator gets its own lifecycle registry and the
 * PreferencesHelper from the provider.
 */
public final class ProvideHomePresenterFactory implements Factory<HomeNavigator> {
  private final AppModule module;

  private final Provider<PreferencesHelper> provider;

  public ProvideHomePresenterFactory(AppModule module, Provider<PreferencesHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HomeNavigator get() {
    // A null navigator from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomeNavigator(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeNavigator> create(AppModule module, Provider<PreferencesHelper> provider) {
    return new ProvideHomePresenterFactory(module, provider);
  }
}
