/*
 * Presenter contract for the record list: one load request whose results go to the attached
 * CheckView.
 */
package com.valtavan.app.customer.ui.check;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface CheckPresenter<V extends CheckView> extends MvpPresenter<V> {

    void loadChecks();
}
