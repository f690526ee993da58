/*
 * Presenter contract for the screen: it only submits the hashed password.
 */
package com.valtavan.app.customer.ui.setlogin;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SetLoginPresenter<V extends SetLoginView> extends MvpPresenter<V> {

    void setPassword(String password);


}
