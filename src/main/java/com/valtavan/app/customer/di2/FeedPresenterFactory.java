/*
 * Turns the module's provideFeedPresenter into a Factory for FeedPresenter: each get() obtains a
 * value from the FeedPresenterImpl provider, hands it to the module, and rejects a null result.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.feed.FeedPresenter;
import com.valtavan.app.customer.ui.feed.FeedPresenterImpl;
import com.valtavan.app.customer.ui.feed.FeedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<FeedPresenter<FeedView>> {
    private final ActivityModule module;
    private final Provider<FeedPresenterImpl<FeedView>> provider;

    public FeedPresenterFactory(ActivityModule module, Provider<FeedPresenterImpl<FeedView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<FeedPresenter<FeedView>> create(ActivityModule module, Provider<FeedPresenterImpl<FeedView>> provider) {
        return new FeedPresenterFactory(module, provider);
    }

    @Override
    public FeedPresenter<FeedView> get() {
        // The provider is consulted before the module method; whether that yields a new or a
        // shared implementation depends on the provider, not on this class.
        return Preconditions.checkNotNull(module.provideFeedPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
