/*
 * Screen callbacks for recovery: password confirmation check, reset-step switch and success
 * display.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.ui.base.MvpView;

public interface ForgotPasswordView extends MvpView {

    boolean isPasswordConfirmed();

    void showResetPasswordStep();

    void showResetSuccess();
}
