/*
 * Supplies a HistoryPresenter by asking the stored provider for a HistoryPresenterImpl and passing
 * it through provideHistoryPresenter; the two fields are set once in the constructor and only read
 * afterwards.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.history.HistoryPresenter;
import com.valtavan.app.customer.ui.history.HistoryPresenterImpl;
import com.valtavan.app.customer.ui.history.HistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter<HistoryView>> {
    private final ActivityModule module;
    private final Provider<HistoryPresenterImpl<HistoryView>> provider;

    /**
     * Field assignments proceed even when assertions are disabled and an argument is null; the
     * null then surfaces as a NullPointerException on the first get().
     */
    public HistoryPresenterFactory(ActivityModule module, Provider<HistoryPresenterImpl<HistoryView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<HistoryPresenter<HistoryView>> create(ActivityModule module, Provider<HistoryPresenterImpl<HistoryView>> provider) {
        return new HistoryPresenterFactory(module, provider);
    }

    @Override
    public HistoryPresenter<HistoryView> get() {
        return Preconditions.checkNotNull(module.provideHistoryPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
