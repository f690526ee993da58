/*
 * Supplies CategoryActivity with its HistoryPresenter. create wraps a Provider in an injector, and
 * injectMembers rejects a null activity and then assigns a presenter fetched from the provider.
 */
package com.valtavan.app.customer.ui.category;

import com.valtavan.app.customer.ui.history.HistoryPresenter;
import com.valtavan.app.customer.ui.history.HistoryView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryActivityInjector implements MembersInjector<CategoryActivity> {
    private final Provider<HistoryPresenter<HistoryView>> presenterProvider;

    public CategoryActivityInjector(
            Provider<HistoryPresenter<HistoryView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CategoryActivity> create(
            Provider<HistoryPresenter<HistoryView>> presenterProvider) {
        return new CategoryActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // onCreate calls attachView on this field right after injection, so the provider must
        // return a non-null presenter.
        instance.presenter = presenterProvider.get();
    }
}
