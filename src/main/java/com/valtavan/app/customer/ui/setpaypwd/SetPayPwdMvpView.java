/*
 * Callbacks the presenter uses to start the resend countdown and to open the next screen.
 */
package com.valtavan.app.customer.ui.setpaypwd;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SetPayPwdMvpView extends MvpView {

    void startCountDown();

    void showSetPayPasswd();
}
