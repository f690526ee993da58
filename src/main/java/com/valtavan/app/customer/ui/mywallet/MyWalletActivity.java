/*
 * Wallet screen that injects and attaches its presenter, then routes taps either to other screens
 * or to short notices: the discount and check-detail views open DiscountActivity and
 * CheckActivity, while the withdrawal and account-binding views only show a toast saying the
 * feature is not supported yet.
 */
package com.valtavan.app.customer.ui.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.check.CheckActivity;
import com.valtavan.app.customer.ui.discount.DiscountActivity;
import com.valtavan.app.customer.utils.ToastUtils;

public class MyWalletActivity extends BaseActivity implements MyWalletView {
    /**
     * Callers use this to open the screen; the intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyWalletActivity.class);
    }

    MyWalletPresenter<MyWalletView> mPresenter;
    @BindView(R.id.check_detail_money)
    TextView check_detail_money;
    @BindView(R.id.tv_tixian_detail)
    TextView tv_tixian_detail;
    @BindView(R.id.bindAli)
    TextView bindAli;
    @BindView(R.id.havediscount)
    TextView havediscount;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    boolean isEnabled=false;

    @Override
    protected void setUp() {

    }

    /**
     * MyWalletActivity_ViewBinding calls this from a debounced click listener on ib_back.
     */
    @OnClick
    void onBackClick(){
        onBackPressed();
    }
    @OnClick
    void tiXian() {
        ToastUtils.showReusableToast(this,"暂不支持绑定支付宝，暂无提现功能");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        // Injection comes before ButterKnife binding and attachView, because mPresenter is null
        // until this runs.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        mPresenter.attachView(this);


        setUp();
    }

    @Override
    public void openQuickLogin() {
        super.openQuickLogin();
    }

    @OnClick
    void showDiscount(){
        startActivity(new Intent(this,DiscountActivity.class));
    }
    /**
     * Bound to tv_check_detail, which has no field of its own in this class.
     */
    @OnClick
    void checkDetail(){
        startActivity(new Intent(this, CheckActivity.class));
    }
    @OnClick
    void bindAli(){
        ToastUtils.showReusableToast(this,"暂不支持绑定");
    }
}
