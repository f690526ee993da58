package com.valtavan.app.customer.ui.home;

import com.valtavan.app.customer.ui.base.MvpPresenter;

/**
 * Paged housing list; filterHousing takes an explicit page size and loadPage does not.
 */
public interface HousingPresenter<V extends HousingView> extends MvpPresenter<V> {

    void loadPage(int pageIndex);
    void filterHousing(String title, int pageIndex, int pageSize);
    void bindHousing(int housingType, String title, String address, long startTime, long endTime, long money, String channelCode);
    void refresh();

}
