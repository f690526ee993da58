/*
 * Callbacks the presenter uses to start the resend countdown and show success.
 */
package com.valtavan.app.customer.ui.changephone;

import com.valtavan.app.customer.ui.base.MvpView;

public interface ChangePhoneView extends MvpView {
    void startCountDown();
    void showVerifySuccess();
}
