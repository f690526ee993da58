/*
 * Registration screen callbacks: advance a step, report confirmation and agreement checks, and
 * show the resulting User.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.MvpView;

public interface RegisterView extends MvpView {

    void showNextStep();

    boolean isPasswordConfirmed();

    boolean isAgreementChecked();

    void showUser(User user);
}
