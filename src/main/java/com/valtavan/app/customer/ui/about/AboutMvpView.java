/*
 * View contract for the About screen that declares nothing beyond MvpView.
 */
package com.valtavan.app.customer.ui.about;

import com.valtavan.app.customer.ui.base.MvpView;

public interface AboutMvpView extends MvpView {
}
