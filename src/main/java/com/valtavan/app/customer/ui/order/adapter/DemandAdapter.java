/*
 * Binds a list of DemandSection items into a list with two row layouts: section headers and demand
 * rows. The constructor maps each item to view type 0 or 1 and registers one layout for each type,
 * and convert then fills the views of whichever layout the holder was built from.
 */
package com.valtavan.app.customer.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.utils.AppUtils;

import java.util.List;

public class DemandAdapter extends BaseQuickAdapter<DemandSection, BaseViewHolder> {

    public DemandAdapter(List<DemandSection> data) {
        super(data);
        // 0：分组标题，1：需求条目
        setMultiTypeDelegate(new MultiTypeDelegate<DemandSection>() {
            @Override
            protected int getItemType(DemandSection demandSection) {
                // Header items get type 0 and all others type 1, and these numbers must match the
                // registerItemType calls below and the cases in convert.
                return demandSection.isHeader() ? 0 : 1;
            }
        });

        getMultiTypeDelegate().registerItemType(0, R.layout.item_header)
                .registerItemType(1, R.layout.item_demand);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandSection item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_header, item.getHeader());
                break;
            case 1:
                // Unfinished demands show the dark house icon and finished ones the light icon.
                helper.setImageResource(R.id.iv_status, (!item.isComplete()) ? R.drawable.ic_house_dark : R.drawable.ic_house_light);
                helper.setText(R.id.tv_desired_position, item.getDemand().getPositionName())
                        .setText(R.id.tv_category, AppUtils.getHouseTypeLabel(item.getDemand().getCategory()))
                        .setText(R.id.tv_decoration, item.getDemand().getDecoration())
                        .setText(R.id.tv_check_in_date, AppUtils.formatDate(item.getDemand().getCheckInDate()))
                        .setText(R.id.tv_budget, item.getDemand().getBudget().concat("元/月"));
                break;
        }

    }
}
