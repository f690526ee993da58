/*
 * Wraps a Scarlet LifecycleRegistry so that login state can start and stop the socket. setCallback
 * pushes a state into the registry, and combineWith and subscribe hand Scarlet the registry's own
 * stream.
 */
package com.valtavan.app.customer.ui.home;

import android.text.TextUtils;

import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import org.reactivestreams.Subscriber;

/**
 * App-scope Scarlet lifecycle of the home web socket: started while a user is logged in, stopped
 * after logout. Login and logout reach it through getCallbackHolder().setCallback(AuthState).
 */
public class HomeNavigator implements Lifecycle {

    private final LifecycleRegistry lifecycleRegistry;

    /**
     * Starts out started if and only if an access token is stored.
     */
    public HomeNavigator(LifecycleRegistry lifecycleRegistry, PreferencesHelper preferencesHelper) {
        this.lifecycleRegistry = lifecycleRegistry;
        // An empty or missing token counts as logged out, since TextUtils.isEmpty is true for both
        // null and an empty string.
        setCallback(TextUtils.isEmpty(preferencesHelper.getAccessToken()) ? AuthState.LOGGED_OUT : AuthState.LOGGED_IN);
    }

    /**
     * The navigator holds its auth callback itself.
     */
    public HomeNavigator getCallbackHolder() {
        return this;
    }

    public void setCallback(AuthState authState) {
        // The state is looked up by ordinal in AuthStateMapping's table; every call emits a new
        // state, even one that repeats the current state.
        switch (AuthStateMapping.$SwitchMap$com$valtavan$app$customer$ui$home$AuthState[authState.ordinal()]) {
            case 1:
                lifecycleRegistry.onNext(Lifecycle.State.Started.INSTANCE);
                break;
            case 2:
                lifecycleRegistry.onNext(Lifecycle.State.Stopped.AndAborted.INSTANCE);
                break;
        }
    }

    @Override
    public Lifecycle combineWith(Lifecycle... others) {
        // Delegating keeps a single source of state: anything combined or subscribed sees exactly
        // what setCallback pushed.
        return lifecycleRegistry.combineWith(others);
    }

    @Override
    public void subscribe(Subscriber<? super Lifecycle.State> subscriber) {
        lifecycleRegistry.subscribe(subscriber);
    }
}
