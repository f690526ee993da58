package com.valtavan.app.customer.di2;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a LinearLayoutManager from provideLayoutManager, which takes the value of an
 * AppCompatActivity provider.
 */
public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    private final ActivityModule module;
    private final Provider<AppCompatActivity> provider;

    public LayoutManagerFactory(ActivityModule module, Provider<AppCompatActivity> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<LinearLayoutManager> create(ActivityModule module, Provider<AppCompatActivity> provider) {
        return new LayoutManagerFactory(module, provider);
    }

    @Override
    public LinearLayoutManager get() {
        // The activity is fetched on each call, and this class keeps none between calls. A null
        // from the module throws.
        return Preconditions.checkNotNull(module.provideLayoutManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
