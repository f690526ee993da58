/*
 * Supplies a Context by calling the module's provideContext on each get() and turning a null
 * result into a NullPointerException with a fixed message; nothing is cached, so every call
 * reaches the module again.
 */
package com.valtavan.app.customer.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
