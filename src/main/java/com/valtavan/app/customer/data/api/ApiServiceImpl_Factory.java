/*
 * Builds ApiServiceImpl for Dagger: create stores the ConsumerService and Context providers, and
 * each get() calls newInstance, which fetches both and constructs a new ApiServiceImpl without
 * caching it.
 */
package com.valtavan.app.customer.data.api;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceImpl_Factory implements Factory {

    private final Provider<ConsumerService> apiServiceProvider;
    private final Provider<Context> contextProvider;

    public ApiServiceImpl_Factory(
            Provider<ConsumerService> apiServiceProvider,
            Provider<Context> contextProvider) {
        // The runtime checks these only when assertions are enabled.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ApiServiceImpl> create(
            Provider<ConsumerService> apiServiceProvider,
            Provider<Context> contextProvider){
        return new ApiServiceImpl_Factory(apiServiceProvider, contextProvider);
    }

    public ApiServiceImpl newInstance()  {
        return new ApiServiceImpl(apiServiceProvider.get(), contextProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }

}
