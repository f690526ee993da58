/*
 * Presenter contract for the About screen; it only narrows MvpPresenter's view type to
 * AboutMvpView.
 */
package com.valtavan.app.customer.ui.about;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface AboutMvpPresenter<V extends AboutMvpView> extends MvpPresenter<V> {
}
