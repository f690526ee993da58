/*
 * Presenter contract for the main screen, adding a start hook.
 */
package com.valtavan.app.customer.ui.main;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {

    void start();

}
