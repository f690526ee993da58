package com.valtavan.app.customer.ui.discount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.BonusItem;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<BonusItem,BaseViewHolder> {


    public DiscountAdapter(List<BonusItem> data) {
        super(R.layout.item_discount,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusItem item) {
        // Type "1" gets the cash voucher title and the any-amount condition. Other types show
        // these two views empty, as a new row does.
        if ("1".equals(item.getType())){

            helper.setText(R.id.tv_cash,"现金抵用券").setText(R.id.tv_condition,"满任意金额可用");
        } else {
            helper.setText(R.id.tv_cash, "").setText(R.id.tv_condition, "");
        }
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // Each time is cut at its first space, and the two parts are joined with a hyphen.
        helper.setText(R.id.tv_discount,"¥"+item.getAmount())
                .setText(R.id.tv_adapttime,startTime.split(" ")[0]+"-"+endTime.split(" ")[0]);

    }
}
