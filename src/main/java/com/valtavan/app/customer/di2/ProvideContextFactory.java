/*
 * Supplies a Context through AppModule.provideContext, which is the same Application object that
 * provideApplication returns.
 */
package com.valtavan.app.customer.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context, which is possible only if AppModule got a null Application, throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ProvideContextFactory(module);
  }
}
