/*
 * Connects the injection graph to DbDao. create wraps a Provider of AppDatabase, and each get asks
 * that provider again, so whether DbDao objects share one database depends on that provider.
 */
package com.valtavan.app.customer.data.db;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DbDao on each call over the AppDatabase from the provider.
 */
public final class DbHelper implements Factory<DbDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DbHelper(Provider<AppDatabase> appDatabaseProvider) {
    assert appDatabaseProvider != null;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DbDao get() {
    return new DbDao(appDatabaseProvider.get());
  }

  public static Factory<DbDao> create(Provider<AppDatabase> appDatabaseProvider) {
    return new DbHelper(appDatabaseProvider);
  }
}
