/*
 * Binds ApiService. get() takes an ApiServiceImpl from the provider and returns it through
 * AppModule.provideApiService, which passes it back unchanged.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.api.ApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalSourceFactory implements Factory<ApiService> {
  private final AppModule module;

  /**
   * Supplies the implementation; whether calls share one instance depends on this provider.
   */
  private final Provider<ApiServiceImpl> provider;

  public ProvideLocalSourceFactory(AppModule module, Provider<ApiServiceImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module, Provider<ApiServiceImpl> provider) {
    return new ProvideLocalSourceFactory(module, provider);
  }
}
