/*
 * Hands out a MyPresenter each time get() is called, by pulling a MyPresenterImpl from the
 * provider and returning the module's provideMyPresenter result after a non-null check.
 */
package com.valtavan.app.customer.di2;

import com.valtavan.app.customer.ui.home.my.MyPresenter;
import com.valtavan.app.customer.ui.home.my.MyPresenterImpl;
import com.valtavan.app.customer.ui.home.my.MyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyPresenterFactory implements Factory<MyPresenter<MyView>> {
    private final ActivityModule module;
    private final Provider<MyPresenterImpl<MyView>> provider;

    public MyPresenterFactory(ActivityModule module, Provider<MyPresenterImpl<MyView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<MyPresenter<MyView>> create(ActivityModule module, Provider<MyPresenterImpl<MyView>> provider) {
        return new MyPresenterFactory(module, provider);
    }

    @Override
    public MyPresenter<MyView> get() {
        // Nothing is memoized here, so two calls may return distinct presenters unless the
        // provider or module returns the same object.
        return Preconditions.checkNotNull(module.provideMyPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
