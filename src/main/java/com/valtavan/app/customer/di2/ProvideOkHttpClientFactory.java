/*
 * Supplies the OkHttpClient. get() takes a PreferencesHelper from the provider and passes it to
 * AppModule.provideOkHttpClient, whose interceptor reads the access token from it.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * The helper is captured by the client's interceptor and read on every request.
   */
  private final Provider<PreferencesHelper> provider;

  public ProvideOkHttpClientFactory(AppModule module, Provider<PreferencesHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    // provideOkHttpClient uses a new builder each time, so every call returns a separate client.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<PreferencesHelper> provider) {
    return new ProvideOkHttpClientFactory(module, provider);
  }
}
