/*
 * View contract adding one call that hands a fetched user to the screen.
 */
package com.valtavan.app.customer.ui.profile;

import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.MvpView;

public interface ProfileView extends MvpView {

    void showUserProfile(User user);
}
