/*
 * Renders each PoiItem in the list as an item_location row showing its title and snippet text.
 */
package com.valtavan.app.customer.ui.location.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.app.customer.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAdapter(List<PoiItem> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Taps on the ll_poi view go to the adapter's item-child-click listener along with the row
        // position, rather than being handled here.
        helper
                .setText(R.id.tv_poi, item.getTitle())
                .setText(R.id.tv_position, item.getSnippet())
                .addOnClickListener(R.id.ll_poi);
    }
}
