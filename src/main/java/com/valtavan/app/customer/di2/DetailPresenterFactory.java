/*
 * Adapts the module's providePublishPresenter method to the Factory interface, so a dependency
 * graph can request a PublishPresenter whose implementation is drawn from a second provider.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.detail.PublishPresenter;
import com.valtavan.app.customer.ui.detail.PublishPresenterImpl;
import com.valtavan.app.customer.ui.detail.PublishView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PublishPresenter. Each get() asks the provider for a PublishPresenterImpl and hands
 * it to providePublishPresenter; this class caches nothing.
 */
public final class DetailPresenterFactory implements Factory<PublishPresenter<PublishView>> {
    private final ActivityModule module;
    private final Provider<PublishPresenterImpl<PublishView>> provider;

    /**
     * Both asserts run only when Java assertions are enabled; otherwise a null module or provider
     * is stored and first fails as a NullPointerException inside get().
     */
    public DetailPresenterFactory(ActivityModule module, Provider<PublishPresenterImpl<PublishView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<PublishPresenter<PublishView>> create(ActivityModule module, Provider<PublishPresenterImpl<PublishView>> provider) {
        return new DetailPresenterFactory(module, provider);
    }

    @Override
    public PublishPresenter<PublishView> get() {
        // provider.get() runs before the module method, so any failure in building the
        // implementation surfaces first; a null return from the module throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.providePublishPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
