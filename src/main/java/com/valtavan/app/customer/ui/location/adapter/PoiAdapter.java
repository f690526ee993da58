package com.valtavan.app.customer.ui.location.adapter;

import com.amap.api.services.core.PoiItem;
import com.d.a.a.a.a_2;
import com.d.a.a.a.b_2;
import com.valtavan.app.customer.R;

import java.util.List;

/**
 * List adapter for PoiItem rows, inflated from R.layout.item_location.
 */
public class PoiAdapter extends a_2<PoiItem, b_2> {

    public PoiAdapter(List<PoiItem> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void a(b_2 helper, PoiItem item) {
        // A row shows the title in R.id.tv_poi and the snippet in R.id.tv_position, and
        // R.id.ll_poi is also passed for the row.
        helper
                .a(R.id.tv_poi, item.getTitle())
                .a(R.id.tv_position, item.getSnippet())
                .c(R.id.ll_poi);
    }
}
