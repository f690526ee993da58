/*
 * Supplies PrefsHelper objects to the injection graph. create() stores providers for the context,
 * the preferences file name and Gson, and get() reads all three again for each new helper.
 */
package com.valtavan.app.customer.data.prefs;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PrefsHelper on each call from the context, the preferences file name and Gson.
 */
public final class PrefsHelper_Factory implements Factory<PrefsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  private final Provider<Gson> gsonProvider;

  public PrefsHelper_Factory(
      Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider,
      Provider<Gson> gsonProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefFileNameProvider != null;
    this.prefFileNameProvider = prefFileNameProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefsHelper get() {
    // Helpers built over the same file name read and write the same stored values, even though
    // each get() returns a new object.
    return new PrefsHelper(contextProvider.get(), prefFileNameProvider.get(), gsonProvider.get());
  }

  public static Factory<PrefsHelper> create(
      Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider,
      Provider<Gson> gsonProvider) {
    return new PrefsHelper_Factory(contextProvider, prefFileNameProvider, gsonProvider);
  }
}
