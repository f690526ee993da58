/*
 * Supplies Retrofit. get() takes an OkHttpClient from the provider and has
 * AppModule.provideRetrofit build a Retrofit on top of it.
 */
package com.valtavan.app.customer.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * Supplies the client that all Retrofit calls go through, with its interceptors.
   */
  private final Provider<OkHttpClient> provider;

  public ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Retrofit get() {
    // provideRetrofit builds a new Retrofit on each call, so nothing is shared here.
    return Preconditions.checkNotNull(
        module.provideRetrofit(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<OkHttpClient> provider) {
    return new ProvideRetrofitFactory(module, provider);
  }
}
