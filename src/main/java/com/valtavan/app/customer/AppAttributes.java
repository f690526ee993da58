package com.valtavan.app.customer;

/**
 * The styleable attribute arrays of the app's custom views, as R.styleable holds them.
 */
public final class AppAttributes {

    public static final class Styleables {
        public static final int[] JLButton = R.styleable.JLButton;
        public static final int[] JLToolbar = R.styleable.JLToolbar;
    }
}
