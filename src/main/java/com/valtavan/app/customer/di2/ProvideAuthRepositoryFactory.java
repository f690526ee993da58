/*
 * Binds PreferencesHelper. get() takes a PrefsHelper from the provider and returns it through
 * AppModule.providePreferencesHelper, which hands it back unchanged.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthRepositoryFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  /**
   * Supplies the concrete helper. The PreferencesHelper it yields is the type that
   * provideOkHttpClient and provideHomeNavigator take for token access.
   */
  private final Provider<PrefsHelper> provider;

  public ProvideAuthRepositoryFactory(AppModule module, Provider<PrefsHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PreferencesHelper get() {
    // Nothing is stored here, so whether callers share one helper depends on this provider.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(AppModule module, Provider<PrefsHelper> provider) {
    return new ProvideAuthRepositoryFactory(module, provider);
  }
}
