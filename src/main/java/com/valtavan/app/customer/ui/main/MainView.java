/*
 * Marker view interface for the main screen, adding nothing to MvpView.
 */
package com.valtavan.app.customer.ui.main;

import com.valtavan.app.customer.ui.base.MvpView;

public interface MainView extends MvpView {

}
