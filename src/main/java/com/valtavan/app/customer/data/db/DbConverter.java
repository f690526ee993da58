package com.valtavan.app.customer.data.db;

/**
 * Database side of DataManager. No code reads or writes the database, so it declares no methods.
 */
public interface DbConverter {
}
