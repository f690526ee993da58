/*
 * The two login states that HomeNavigator.setCallback turns into lifecycle events.
 */
package com.valtavan.app.customer.ui.home;

/**
 * Login state that drives the home web socket's lifecycle.
 */
public enum AuthState {
    LOGGED_IN,
    LOGGED_OUT
}
