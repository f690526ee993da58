/*
 * Screen that lists the user's discount vouchers in a RecyclerView with pull-to-refresh. onCreate
 * sets the layout, has the component inject the presenter, binds the views, attaches itself to the
 * presenter, and then calls setUp. setUp builds the list, adapter and empty view and triggers an
 * automatic refresh. The refresh callback asks the presenter to load, and the result comes back
 * through showDiscounts, showError or openQuickLogin, each of which ends a running refresh.
 */
package com.valtavan.app.customer.ui.discount;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.BonusItem;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.custom.decoration.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Discount Activity, 优惠券页面
 */
public class DiscountActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener,DiscountView, OnRefreshListener{

    /**
     * Set by DiscountActivity_MembersInjector during getComponent().inject(this); it cannot be
     * private, since that class writes the field directly.
     */
    DiscountPresenter<DiscountView> presenter;

    DiscountAdapter adapter;

    @BindView(R.id.rv_discount)
    RecyclerView rv_discount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ib_back)
    ImageButton ib_back;

    private List<BonusItem> discountList;

    private View emptyView;

    @Override
    protected void setUp() {
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(LinearLayoutManager.VERTICAL);
        // 20 points (1/72 inch each) are converted to pixels from the display's xdpi, and the int
        // cast truncates the result; at an xdpi of 320 that is 20 × 320 / 72 = 88.9, giving 88 px.
        spaceItemDecoration.setSpace((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 20, getResources().getDisplayMetrics()));
        spaceItemDecoration.setIncludeEdge(true);
        rv_discount.addItemDecoration(spaceItemDecoration);

        rv_discount.setLayoutManager(new LinearLayoutManager(this));

        discountList = new ArrayList<>();

        adapter = new DiscountAdapter(discountList);

        rv_discount.setAdapter(adapter);

        // Inflated against the RecyclerView's parent for its layout params but not attached to it
        // (false); the adapter displays it when it has no items.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_dicount, (ViewGroup) rv_discount.getParent(), false);

        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(this);

        adapter.setOnItemLongClickListener(this);

        // loading starts from the refresh callback
        refreshLayout.autoRefresh();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Called by the refresh layout, including for the autoRefresh in setUp; each pull issues a
        // new load.
        presenter.loadDiscounts();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void showDiscounts(BonusResponse bonusResponse) {
        // Old items are cleared first, so every result replaces the list instead of appending to
        // it; a null or empty result leaves the list empty and the empty view shows.
        if (adapter.getData() != null) {
            adapter.getData().clear();
        }
        List<BonusItem> discounts = bonusResponse.getBonusItems();

        if (discounts != null && discounts.size() > 0) {
            adapter.addData(discountList.size(), discounts);
        }

        // A full data-set refresh makes the cleared rows disappear even when nothing was added.
        adapter.notifyDataSetChanged();

        // The refresh is finished only while it is running, so a result that arrives outside a
        // pull leaves the layout alone.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Order matters here: the presenter must be injected before attachView, and the views must
        // be bound before setUp uses them.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // The same clean-up as in showDiscounts, except that a pending load-more is marked failed
        // instead of complete.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void openQuickLogin() {
        super.openQuickLogin();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Called from the ib_back click listener set in DiscountActivity_ViewBinding.
     */
    @OnClick
    void onBackClick(){
        onBackPressed();
    }
}
