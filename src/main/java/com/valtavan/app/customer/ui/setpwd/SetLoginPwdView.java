/*
 * Callbacks the presenter uses to start the countdown and open password setup.
 */
package com.valtavan.app.customer.ui.setpwd;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SetLoginPwdView extends MvpView {
    void startCountDown();
    void goToSetLoginPasswd();
}
