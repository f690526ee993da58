/*
 * Adds one call that tries to show search info and reports whether it could.
 */
package com.valtavan.app.customer.ui.home.search;

import com.valtavan.app.customer.ui.base.MvpPresenter;

public interface SearchPresenter<V extends SearchView> extends MvpPresenter<V> {

    boolean submitSearch();

}
