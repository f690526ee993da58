/*
 * Screen that receives the User returned by a successful code login.
 */
package com.valtavan.app.customer.ui.sign;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.MvpView;

public interface QuickLoginView extends MvpView {

    void onLoginSuccess(User user);
}
