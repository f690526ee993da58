package com.valtavan.app.customer.data.api;

import android.content.Context;

import a.a.b_2;
import javax.a.a_2;

/**
 * Builds a new ApiServiceImpl on each call from its two providers.
 */
public final class ApiServiceImpl_Factory implements b_2 {

    private final a_2<ConsumerService> apiServiceProvider;
    private final a_2<Context> contextProvider;

    public ApiServiceImpl_Factory(
            a_2<ConsumerService> apiServiceProvider,
            a_2<Context> contextProvider) {
        // Checked only with assertions enabled. Otherwise a null provider fails on the first
        // newInstance.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static b_2<ApiServiceImpl> create(
            a_2<ConsumerService> apiServiceProvider,
            a_2<Context> contextProvider){
        return new ApiServiceImpl_Factory(apiServiceProvider, contextProvider);
    }

    public ApiServiceImpl newInstance()  {
        return new ApiServiceImpl(apiServiceProvider.b(), contextProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }

}
