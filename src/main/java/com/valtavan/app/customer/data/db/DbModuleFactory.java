/*
 * Supplies AppDatabase objects to the injection graph. The context and the database name come from
 * providers that are read again on every get(). Each new helper is passed through the members
 * injector before it is returned. The static create() is the entry point that stores all three
 * collaborators.
 */
package com.valtavan.app.customer.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new AppDatabase on each call from the context and the database name.
 */
public final class DbModuleFactory implements Factory<AppDatabase> {
  private final MembersInjector<AppDatabase> appDatabaseMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public DbModuleFactory(
      MembersInjector<AppDatabase> appDatabaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    assert appDatabaseMembersInjector != null;
    this.appDatabaseMembersInjector = appDatabaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbNameProvider != null;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public AppDatabase get() {
    // Constructing an SQLiteOpenHelper does not open the file, so get() stays cheap until a
    // database is actually requested. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        appDatabaseMembersInjector, new AppDatabase(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<AppDatabase> create(
      MembersInjector<AppDatabase> appDatabaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new DbModuleFactory(appDatabaseMembersInjector, contextProvider, dbNameProvider);
  }
}
