/*
 * View contract for the place-picker screen, adding nothing beyond MvpView.
 */
package com.valtavan.app.customer.ui.location;

import com.valtavan.app.customer.ui.base.MvpView;

public interface LocationMvpView extends MvpView {
}
