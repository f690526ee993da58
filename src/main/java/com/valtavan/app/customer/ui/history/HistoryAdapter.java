package com.valtavan.app.customer.ui.history;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.a.c_2;
import com.d.a.a.a.a_2;
import com.d.a.a.a.b_2;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.HouseDetail;

import java.util.List;

public class HistoryAdapter extends a_2<Business, b_2> {


    public HistoryAdapter(List<Business> data) {
        super(R.layout.item_business, data);
    }

    private int toPixels(Context context, int value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value, metrics);
        return pixels;
    }

    @Override
    protected void a(b_2 helper, Business business) {
        HouseDetail houseDetail = business.getHouse();
        List<String> photoUrls = houseDetail.getHouseImgUrls();

        if (photoUrls != null && photoUrls.size() > 0) {
            ImageView iv_cover = (ImageView) helper.d(R.id.iv_cover);
            c_2.b(helper.a.getContext()).a(photoUrls.get(0)).a(iv_cover);
        }

        String budget = "".concat(houseDetail.getBudget()).concat("");

        TextView tv_budget = (TextView) helper.d(R.id.tv_budget);
        int space = toPixels(tv_budget.getContext(), 30);
        com.l.a.a_2.a(tv_budget, budget)
                .b(space, 0, 1)
                .b(space, budget.indexOf("/"), budget.length())
                .a();

        helper.a(R.id.tv_title, houseDetail.getName().concat("").concat(houseDetail.getCategory()).concat("").concat(houseDetail.getArea()))
        .a(R.id.tv_snippet, houseDetail.getDetailedName())
        .c(R.id.tv_invited, business.getStatus() == 2);
    }
}
