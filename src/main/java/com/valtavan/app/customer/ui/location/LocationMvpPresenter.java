/*
 * Presenter contract for the place-picker screen, adding nothing beyond MvpPresenter and the view
 * type bound.
 */
package com.valtavan.app.customer.ui.location;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface LocationMvpPresenter<V extends LocationMvpView> extends MvpPresenter<V> {
}
