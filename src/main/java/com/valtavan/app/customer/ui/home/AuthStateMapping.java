/*
 * Holds a lookup table, filled once when the class loads, that turns an AuthState ordinal into a
 * branch number: LOGGED_IN gives 1 and LOGGED_OUT gives 2.
 */
package com.valtavan.app.customer.ui.home;

/* Maps AuthState ordinals to the branch indices used by a when expression. */
@kotlin.Metadata
public final class AuthStateMapping {
    /**
     * The table has one slot per AuthState value, and slots for any other state stay 0.
     */
    public static final int[] $SwitchMap$com$valtavan$app$customer$ui$home$AuthState = new int[AuthState.values().length];

    static {
        $SwitchMap$com$valtavan$app$customer$ui$home$AuthState[AuthState.LOGGED_IN.ordinal()] = 1;
        $SwitchMap$com$valtavan$app$customer$ui$home$AuthState[AuthState.LOGGED_OUT.ordinal()] = 2;
    }
}
