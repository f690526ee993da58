/*
 * View contract for the splash screen, adding nothing to MvpView.
 */
package com.valtavan.app.customer.ui.splash;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SplashView extends MvpView {

}
