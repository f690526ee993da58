/*
 * Fills each list row from one AccountInfo with a status label, a signed and coloured amount, a
 * type label and the creation time. BaseQuickAdapter calls convert for every bound row with the
 * item at that position.
 */
package com.valtavan.app.customer.ui.check;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AccountInfo;

import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {

    public CheckAdapter(List<AccountInfo> checks) {
        super(R.layout.item_check, checks);
    }

    @Override protected void convert(BaseViewHolder helper, AccountInfo item) {

        // Status 1 hides the label, 2 shows "失败" and any other value shows "提现中". Each branch sets
        // visibility, so a recycled holder never keeps an earlier row's state.
        TextView ck_status = (TextView) helper.getView(R.id.tv_check_status);
        if (item.getStatus() == 1) {
            ck_status.setVisibility(View.GONE);
        }else {
            ck_status.setVisibility(View.VISIBLE);
            if (item.getStatus() == 2){
                ck_status.setText("失败");
            }else {
                ck_status.setText("提现中");
            }
        }
        // Amount sign: "+" with opaque red text (ARGB 0xFFFF0000) only for incomeType 1, otherwise
        // "-" in the row's plain text colour (that of the status label).
        String symbol  = "-";
        if (item.getIncomeType() == 1){
            symbol = "+";
            helper.setTextColor(R.id.tv_checkmoney, 0xFFFF0000);
        } else {
            helper.setTextColor(R.id.tv_checkmoney, ck_status.getCurrentTextColor());
        }

        String type = "";
        // Check types 1, 2 and 3 get their own labels, and every other value, including 0 and
        // negatives, falls to "服务费收入".
        if (item.getCheckType() == 1){
            type = "提现";
        }else if (item.getCheckType() == 2){
            type = "退款";
        }else  if (item.getCheckType() == 3){
            type = "服务费支付";
        }else {
            type = "服务费收入";
        }

        // The amount is the sign followed by getMoney's string form. For example, incomeType 1
        // with money "12.50" gives "+12.50", and any other incomeType gives "-12.50".
        helper.setText(R.id.tv_check_type,type)
                .setText(R.id.tv_checkmoney, symbol + item.getMoney())
                .setText(R.id.tv_check_time, item.getCreateTime());
    }
}
