/*
 * Supplies a CompositeDisposable by calling ActivityModule.provideDisposables on each get(), with
 * a null check.
 */
package com.valtavan.app.customer.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  public ProvideCompositeDisposableFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // This factory keeps no instance, so whether callers share one container depends on
    // provideDisposables.
    return Preconditions.checkNotNull(
        module.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ActivityModule module) {
    return new ProvideCompositeDisposableFactory(module);
  }
}
