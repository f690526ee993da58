/*
 * Marks dialog-based views as MvpView subtypes without adding any methods.
 */
package com.valtavan.app.customer.ui.base;

public interface DialogMvpView extends MvpView {
}
