/*
 * Supplies the fixed database file name from AppModule.provideDatabaseName.
 */
package com.valtavan.app.customer.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvideDatabaseNameFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // The module returns a constant, so every call gives the same name.
    return Preconditions.checkNotNull(
        module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new ProvideDatabaseNameFactory(module);
  }
}
