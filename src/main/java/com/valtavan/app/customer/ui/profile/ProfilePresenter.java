/*
 * Declares the two profile operations for a ProfileView: upload edits and fetch the profile.
 */
package com.valtavan.app.customer.ui.profile;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface ProfilePresenter<V extends ProfileView> extends MvpPresenter<V> {
    void updateProfile(String profilePicPath, String nickname, String sex, String age);

    void fetchProfile();
}
