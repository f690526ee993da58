/*
 * Maps the RegisterView callbacks onto the hooks the sign-in screens override. A verification
 * success fans out to startCountDown and then onCodeSent. A returned user fans out to
 * setReadyState and then both onLoginSuccess overloads, in that order. The two checks answer true,
 * and showNextStep does nothing.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.model.User;

/**
 * View of the SMS sign-in screens SignActivity and SignDialog. They run on
 * SignPresenter, which is bound for RegisterView, so this view is a RegisterView; the members only
 * one of the two screens has are empty by default.
 */
public interface SignView extends RegisterView {

    default void setReadyState(User user) {}

    default void onLoginSuccess(User user) {}

    default void onLoginSuccess(String token) {}

    default void startCountDown() {}

    default void onCodeSent() {}

    /** verifyPhone reports the sent code here; SignActivity counts down, SignDialog shows the code step. */
    @Override
    default void onVerifySuccess() {
        startCountDown();
        onCodeSent();
    }

    @Override
    default void showNextStep() {}

    /** No password on these screens. */
    @Override
    default boolean isPasswordConfirmed() {
        return true;
    }

    /** Signing in accepts the agreement, as SignActivity's text says. */
    @Override
    default boolean isAgreementChecked() {
        return true;
    }

    /** SignPresenter.signIn's user: ready, then signed in (SignActivity takes the user, SignDialog the token). */
    @Override
    default void showUser(User user) {
        setReadyState(user);
        onLoginSuccess(user);
        // The user must not be null, because its access token is read here.
        onLoginSuccess(user.getAccessToken());
    }
}
