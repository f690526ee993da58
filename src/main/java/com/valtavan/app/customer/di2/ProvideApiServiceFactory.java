/*
 * Supplies ConsumerService. Each get() takes a Retrofit from the provider, and
 * AppModule.provideConsumerService creates the interface implementation from it.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.api.ConsumerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<ConsumerService> {
  private final AppModule module;

  /**
   * Whether the same Retrofit comes back on each call depends on this provider; this class keeps
   * nothing between calls.
   */
  private final Provider<Retrofit> provider;

  public ProvideApiServiceFactory(AppModule module, Provider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConsumerService get() {
    // A new ConsumerService object is created on every call, since provideConsumerService calls
    // retrofit.create each time.
    return Preconditions.checkNotNull(
        module.provideConsumerService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumerService> create(AppModule module, Provider<Retrofit> provider) {
    return new ProvideApiServiceFactory(module, provider);
  }
}
