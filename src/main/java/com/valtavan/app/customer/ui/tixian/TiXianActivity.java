/*
 * Withdrawal form screen. setUp reads the wallet passed as the "walletdata" extra and shows its
 * balance and bound account. The all button copies the balance into the amount field, and the
 * commit button validates the amount before asking the injected presenter to submit it. The
 * presenter calls back onWithdrawSuccess, which opens the progress screen with the same wallet and
 * the entered amount.
 */
package com.valtavan.app.customer.ui.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AlipayPayment;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TiXianActivity extends BaseActivity implements TiXianView {
    TiXianPresenter<TiXianView> presenter;
    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.tv_money_total)
    TextView tv_money_total;

    @BindView(R.id.tv_alltixian)
    TextView tv_alltixian;
    @BindView(R.id.bt_commit)
    TextView bt_commit;
    @BindView(R.id.tv_bindAli)
    TextView tv_bindAli;

    @BindView(R.id.ib_back)
    ImageView ib_back;

    AlipayPayment walletData;

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @OnClick
    void allTiXian() {
        // setUp builds the balance label as a fixed prefix ending in 额 followed by the amount, so
        // splitting on 额 leaves the amount at index 1: a total of 150 gives "可提现余额150" and then
        // "150".
        String tx_total = tv_money_total.getText().toString();
        String[] tx_totals = tx_total.split("额");
        tv_money.setText(tx_totals[1]);
    }

    public boolean isNumeric(String str) {
        // matches() requires the whole string to be digits; the * also accepts an empty string,
        // which is why tixianCommit tests for empty first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // Injection must come before attachView because presenter stays null until inject sets it,
        // and setUp needs the views that ButterKnife binds.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
        setUp();
    }

    @OnClick
    void tixianCommit() {
        if (TextUtils.isEmpty(tv_money.getText().toString())) {
            ToastUtils.showNewToast(this, "请输入提现金额");
            return;
        }

        if (!isNumeric(tv_money.getText().toString())) {
            ToastUtils.showNewToast(this, "提现金额必须为整数");
            return;
        }

        // Once only digits remain, a trailing 0 means a multiple of ten: "120" passes and "125" is
        // rejected.
        if (!tv_money.getText().toString().endsWith("0")) {
            ToastUtils.showNewToast(this, "提现金额需为10的倍数");
            return;
        }

        // Both sides are parsed as floats, so a balance of 150.5 rejects "200" but accepts "150".
        if (Float.valueOf(tv_money.getText().toString()) > Float.valueOf(walletData.getTotalAmount())) {
            ToastUtils.showNewToast(this, "超出可提现金额");
            return;
        }

        presenter.submitWithdraw(((TiXianPresenterImpl) presenter).getDataManager().getCurrentUser().getUserId(), tv_money.getText().toString());
    }

    @Override
    public void onWithdrawSuccess() {
        Intent intent = new Intent(this, TixianProgressActivity.class);
        intent.putExtra("walletdata", walletData);
        intent.putExtra("count", tv_money.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void setUp() {
        tv_money.setSelection(tv_money.getText().length());

        walletData = (AlipayPayment) getIntent().
                getSerializableExtra("walletdata");

        tv_money_total.setText("可提现余额" + walletData.getTotalAmount());
        tv_bindAli.setText(walletData.getAlipayZid());
    }
}
