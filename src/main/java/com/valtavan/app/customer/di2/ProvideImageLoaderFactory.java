/*
 * Supplies a Compressor built by ActivityModule.provideCompressor from the Context given by the
 * provider.
 */
package com.valtavan.app.customer.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Calls ActivityModule.provideCompressor with the Context from the provider on every get().
 */
public final class ProvideImageLoaderFactory implements Factory<id.zelory.compressor.Compressor> {
  private final ActivityModule module;

  /**
   * Which Context this yields, application or activity, depends on the binding that supplies it.
   */
  private final Provider<Context> provider;

  public ProvideImageLoaderFactory(ActivityModule module, Provider<Context> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public id.zelory.compressor.Compressor get() {
    // A null from provideCompressor throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCompressor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor; the asserts there run only when assertions are
   * enabled.
   */
  public static Factory<id.zelory.compressor.Compressor> create(ActivityModule module, Provider<Context> provider) {
    return new ProvideImageLoaderFactory(module, provider);
  }
}
