/*
 * Shows one published demand and lets the user cancel it. setUp fills the bound views from the
 * Demand passed in the intent and from the current user supplied by the presenter. The cancel
 * button opens a confirmation dialog whose dismissal asks the presenter to cancel. The presenter
 * reports success back through finishWithSuccess, which closes the screen with RESULT_OK.
 */
package com.valtavan.app.customer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Demand;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.utils.AppUtils;

public class ViewDemandActivity extends BaseActivity implements HomeViewDemand {

    /**
     * Read from the intent in setUp; the cancel handler and setUp both assume it is non-null.
     */
    private Demand demand;

    @BindView(R.id.iv_profile_pic)
    ImageView imageView;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_budget)
    TextView tv_budget;

    @BindView(R.id.tv_category)
    TextView tv_category;

    @BindView(R.id.tv_category2)
    TextView tv_category2;

    @BindView(R.id.tv_desired_position)
    TextView tv_desired_position;

    @BindView(R.id.tv_check_in_date)
    TextView tv_check_in_date;

    @BindView(R.id.tv_decoration)
    TextView tv_decoration;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_demand_code)
    TextView tv_demand_code;

    @BindView(R.id.tv_pubdate)
    TextView tv_pubdate;


    DemandView<HomeViewDemand> presenter;

    /**
     * The returned intent carries no extras, so the caller must add the Demand under the key
     * demand before starting it, because setUp dereferences it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ViewDemandActivity.class);
    }

    @OnClick
    void backClick() {
        onBackPressed();
    }

    @OnClick
    void cancelDemandClick() {

        ConfirmDialog.newInstance().setTitle("确认要取消订单？").setHint("正在努力为您寻找，再等一会吧。").setDismissListener(new ConfirmDialog.DismissListener() {
            @Override
            public void onDismissed() {

                // This fires when the dialog is dismissed. The outcome arrives later, either
                // through finishWithSuccess or through the presenter's error views.
                presenter.cancelDemand(demand.getDemandId());
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    protected void setUp() {

        demand = (Demand) getParcelableExtra("demand");
        User user = presenter.getUser();

        com.bumptech.glide.Glide.with(this).load(user.getAvatar()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageView);
        tv_username.setText(user.getName());
        tv_budget.setText("￥".concat(demand.getBudget()));

        // Only the first two labels are shown, so the split must return at least two entries or
        // the indexing throws.
        String[] catNames = AppUtils.splitHouseTypeLabels(demand.getCategory());

        tv_category.setText(catNames[0]);
        tv_category2.setText(catNames[1]);
        tv_desired_position.setText(demand.getPositionName());
        tv_check_in_date.setText(AppUtils.formatDate(demand.getCheckInDate()));
        tv_decoration.setText(demand.getDecoration());
        // An empty or null description shows a fixed placeholder instead.
        tv_description.setText(!TextUtils.isEmpty(demand.getDescription()) ? demand.getDescription(): "未填写");
        tv_demand_code.setText(demand.getDemandCode());
        tv_pubdate.setText(AppUtils.formatDateTime(demand.getTime()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must exist before ButterKnife binds the views, and
        // injection must set the presenter before attachView. setUp comes last because it calls
        // the presenter and writes to bound views.
        setContentView(R.layout.activity_view_demand);
        getComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finishWithSuccess() {

        setResult(RESULT_OK);
        finish();
    }
}
