/*
 * Supplies SchedulerProvider from the module alone, with no Provider inputs, because
 * provideSchedulerProvider takes no arguments.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the SchedulerProvider binding; each get() calls provideSchedulerProvider, which returns a new DefaultMarker.
 */
public final class UtilsFactory implements Factory {
  private final ActivityModule module;

  public UtilsFactory(ActivityModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return createSchedulerProvider();
  }

  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new UtilsFactory(module);
  }

  public SchedulerProvider createSchedulerProvider() {
    // The null check cannot fire with the module shown, because provideSchedulerProvider returns a
    // freshly constructed object.
    return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
