/*
 * Keeps the AppDatabase passed at construction in a final field that is never replaced.
 */
package com.valtavan.app.customer.data.db;

/**
 * DbConverter over the app database.
 */
public class DbDao implements DbConverter {

    private final AppDatabase appDatabase;

    public DbDao(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }
}
