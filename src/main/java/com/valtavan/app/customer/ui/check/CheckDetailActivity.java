/*
 * Shows one account record passed from the list screen: amount, type, status, times, trade and
 * check numbers, the spare value and the remark. Rows whose value is empty are hidden. onCreate
 * binds the views, then setUp reads the record from the intent extra and writes every field from
 * it.
 */
package com.valtavan.app.customer.ui.check;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.ui.base.BaseActivity;

public class CheckDetailActivity extends BaseActivity {

    @BindView(R.id.tv_check_status)
    TextView tv_check_status;

    @BindView(R.id.check_detail_status)
    TextView check_detail_status;
    @BindView(R.id.check_detail_money)
    TextView check_detail_money;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_inwallettime) TextView tv_inwallettime;
    @BindView(R.id.tv_tradenum) TextView tv_tradenum;
    @BindView(R.id.tv_checknum) TextView tv_checknum;
    @BindView(R.id.tv_inorapply) TextView tv_inorapply;
    @BindView(R.id.tv_spare) TextView tv_spare;

    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_checknum) LinearLayout ll_checknum;
    @BindView(R.id.ll_tradenum) LinearLayout ll_tradenum;
    @BindView(R.id.ll_inwallettime) LinearLayout ll_inwallettime;
    @BindView(R.id.ib_back) ImageButton ib_back;

    @OnClick(R.id.ib_back) void onBackClick(){
        onBackPressed();
    }
    /**
     * There is no injection here, unlike CheckActivity. Binding must come before setUp because
     * setUp writes to the bound fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        setUnbinder(ButterKnife.bind(this));
        setUp();
    }

    @Override protected void setUp() {
        // Key "check" must match CheckActivity.onItemClick.
        AccountInfo check = getIntent().getParcelableExtra("check");
        tv_tradenum.setText(check.getTradeNum());
        check_detail_money.setText(check.getMoney());
        tv_spare.setText(check.getSpare());
        // incomeType 1 shows "收入" and any other value shows "支出", matching the list's "+" and "-"
        // signs.
        if (check.getIncomeType() == 1){
            tv_type.setText("收入");
        }else {
            tv_type.setText("支出");
        }
        // The creation time fills the time row first, and the status branch below may replace it
        // with the wallet time or set it again.
        tv_inwallettime.setText(check.getCreateTime());

        // Only the exact empty string hides a row here; a null value is not treated as empty by
        // these checks.
        if ("".equals(check.getRemark())){
            ll_remark.setVisibility(View.GONE);
        }else {
            tv_remark.setText(check.getRemark());
        }

        if ("".equals(check.getCheckNum())){
            ll_checknum.setVisibility(View.GONE);
        }else {
            tv_checknum.setText(check.getCheckNum());
        }

        if ("".equals(check.getTradeNum())){
            ll_tradenum.setVisibility(View.GONE);
        }else {
            tv_tradenum.setText(check.getTradeNum());
        }

        // Status 1 keeps the original time label and shows getInWalletTime, hiding that row when
        // the value is null rather than empty. Status 2 and all other values relabel the row
        // "申请时间" and show the creation time.
        if (check.getStatus() == 1){
            tv_check_status.setText("成功");
            if (check.getInWalletTime() == null){
                ll_inwallettime.setVisibility(View.GONE);
            }else {
                tv_inwallettime.setText(check.getInWalletTime());
            }

        }else if(check.getStatus() == 2){
            tv_check_status.setText("失败");
            tv_inorapply.setText("申请时间");
            tv_inwallettime.setText(check.getCreateTime());
        }else {
            tv_check_status.setText("提现中");
            tv_inorapply.setText("申请时间");
            tv_inwallettime.setText(check.getCreateTime());

        }

        // Mirrors the type mapping in CheckAdapter: 1, 2 and 3 have their own captions and any
        // other value gets the last one, so both screens agree on a record's type.
        if (check.getCheckType() == 1){
            check_detail_status.setText("提现金额");
        }else if (check.getCheckType() == 2){
            check_detail_status.setText("退款金额");
        }else if (check.getCheckType() == 3){
            check_detail_status.setText("服务费支付");
        }else {
            check_detail_status.setText("服务费收入");
        }

    }
}
