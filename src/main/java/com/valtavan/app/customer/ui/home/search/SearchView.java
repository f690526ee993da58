/*
 * The callback the search presenter uses to hand three strings to the screen for display.
 */
package com.valtavan.app.customer.ui.home.search;

import com.valtavan.app.customer.ui.base.MvpView;

public interface SearchView extends MvpView {

    void showSearchInfo(String city, String category, String position);

}
