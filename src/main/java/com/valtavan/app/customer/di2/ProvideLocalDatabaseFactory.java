/*
 * Binds DbConverter. get() takes a DbDao from the provider and returns it through
 * AppModule.provideLocalDatabase, which passes it back unchanged.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.data.db.DbDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocalDatabaseFactory implements Factory<DbConverter> {
  private final AppModule module;

  /**
   * Supplies the concrete DAO; this factory keeps nothing between calls.
   */
  private final Provider<DbDao> provider;

  public ProvideLocalDatabaseFactory(AppModule module, Provider<DbDao> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DbConverter get() {
    // Each call asks the provider again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocalDatabase(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbConverter> create(AppModule module, Provider<DbDao> provider) {
    return new ProvideLocalDatabaseFactory(module, provider);
  }
}
