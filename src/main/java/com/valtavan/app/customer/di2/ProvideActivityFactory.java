/*
 * Supplies the activity held by ActivityModule, typed as AppCompatActivity, through
 * module.getActivity() with a null check.
 */
package com.valtavan.app.customer.di2;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // The module is read on each call, so this returns whatever activity it holds at that moment.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(ActivityModule module) {
    return new ProvideActivityFactory(module);
  }
}
