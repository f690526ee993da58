/*
 * Wires a CancelPresenter into the graph by routing a CancelPresenterImpl from the provider
 * through the module each time get() is called.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.edit.CancelPresenter;
import com.valtavan.app.customer.ui.edit.CancelPresenterImpl;
import com.valtavan.app.customer.ui.edit.CancelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this supplies a CancelPresenter built from a CancelPresenterImpl through
 * provideCancelPresenter.
 */
public final class EditPresenterFactory implements Factory<CancelPresenter<CancelView>> {
    private final ActivityModule module;
    private final Provider<CancelPresenterImpl<CancelView>> provider;

    /**
     * Holds the module and provider for the life of the factory; the non-null asserts are
     * evaluated only when Java assertions are enabled.
     */
    public EditPresenterFactory(ActivityModule module, Provider<CancelPresenterImpl<CancelView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<CancelPresenter<CancelView>> create(ActivityModule module, Provider<CancelPresenterImpl<CancelView>> provider) {
        return new EditPresenterFactory(module, provider);
    }

    @Override
    public CancelPresenter<CancelView> get() {
        // A null from provideCancelPresenter becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideCancelPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
