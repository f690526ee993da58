/*
 * Renders each Business as an item_business row. It loads the first photo URL, if any, into the
 * cover with Glide and sets budget text with absolute sizes on two spans. The title joins name,
 * category and area, the snippet comes from the detailed name, and the invited marker is visible
 * only when the status is 2.
 */
package com.valtavan.app.customer.ui.history;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.HouseDetail;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<Business, BaseViewHolder> {


    public HistoryAdapter(List<Business> data) {
        super(R.layout.item_business, data);
    }

    /**
     * Treats value as points (1/72 inch) and scales by the display's xdpi; for example 30 at xdpi
     * 160 gives 30 × 160 / 72 ≈ 66.7, truncated to 66 pixels.
     */
    private int toPixels(Context context, int value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value, metrics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Business business) {
        HouseDetail houseDetail = business.getHouse();
        List<String> photoUrls = houseDetail.getHouseImgUrls();

        // Only the first URL is used; a null or empty list leaves the cover view as it is.
        if (photoUrls != null && photoUrls.size() > 0) {
            ImageView iv_cover = helper.getView(R.id.iv_cover);
            Glide.with(helper.itemView.getContext()).load(photoUrls.get(0)).into(iv_cover);
        }

        String budget = "".concat(houseDetail.getBudget()).concat("");

        TextView tv_budget = helper.getView(R.id.tv_budget);
        int space = toPixels(tv_budget.getContext(), 30);
        // Applies the same size to the first character (0 to 1) and to the span from the first "/"
        // to the end of the text.
        com.tuyenmonkey.textdecorator.TextDecorator.decorate(tv_budget, budget)
                .setAbsoluteSize(space, 0, 1)
                .setAbsoluteSize(space, budget.indexOf("/"), budget.length())
                .build();

        helper.setText(R.id.tv_title, houseDetail.getName().concat("").concat(houseDetail.getCategory()).concat("").concat(houseDetail.getArea()))
        .setText(R.id.tv_snippet, houseDetail.getDetailedName())
        .setVisible(R.id.tv_invited, business.getStatus() == 2);
    }
}
