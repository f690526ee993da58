/*
 * Loads demands page by page from the presenter into a sectioned adapter. A refresh resets page to
 * 0, clears the list and requests page 1. Each non-empty reply is appended and advances page, and
 * load-more requests page + 1 until the list size reaches the reply's total count. Deletion is a
 * two-step dialog confirmation, after which the presenter calls back removeDemand with the
 * original position.
 */
package com.valtavan.app.customer.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.ObjectStore;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.custom.decoration.SpaceItemDecoration;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.DeleteDialog;
import com.valtavan.app.customer.ui.home.InviteActivity;
import com.valtavan.app.customer.ui.order.adapter.DemandAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Paged list of demands with pull-to-refresh, a long-click delete and a click that opens the
 * invite screen, or the map of a finished demand.
 */
public class OrderActivity extends BaseActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener,
        com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, OrderView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @Inject
    OrderPresenter<OrderView> presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_inbox)
    RecyclerView rv_inbox;
    @Inject
    LinearLayoutManager layoutManager;

    /**
     * This is the adapter's backing list, so addData and remove on the adapter change it.
     * Positions from click callbacks index into it directly.
     */
    private List<DemandSection> orders;
    private DemandAdapter adapter;
    /**
     * The number of pages loaded so far; the next request always asks for page + 1.
     */
    private int page;

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void setUp() {
        orders = new ArrayList<>();
        adapter = new DemandAdapter(orders);
        // The empty view is placed in the RecyclerView's parent and shows while the list holds no
        // items.
        adapter.setEmptyView(R.layout.layout_empty_order, (ViewGroup) rv_inbox.getParent());
        SpaceItemDecoration decoration = new SpaceItemDecoration(LinearLayoutManager.VERTICAL);
        // 20 pt is converted to pixels for the current screen, and includeEdge adds the space at
        // the list's edges as well.
        decoration.setSpace((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PT, 20, getResources().getDisplayMetrics()));
        decoration.setIncludeEdge(true);
        rv_inbox.addItemDecoration(decoration);
        rv_inbox.setLayoutManager(layoutManager);
        rv_inbox.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rv_inbox);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Triggers onRefresh, so the first page loads through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 加载更多下拉回调
     */
    @Override
    public void onLoadMoreRequested() {
        if (!adapter.isLoadMoreEnable()) return;
        presenter.loadOrders(page + 1);
    }

    /**
     * 刷新下拉回调
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The list is cleared without a notify; the reply notifies the adapter either through
        // addData or through notifyDataSetChanged.
        page = 0;
        orders.clear();
        if (!adapter.isLoadMoreEnable()) adapter.setEnableLoadMore(true);
        presenter.loadOrders(page + 1);
    }

    @Override
    public void showOrderDemand(Demands demands) {
        List<DemandSection> items = demands.getDemands();
        if (items != null && items.size() > 0) {
            // Items go to the end of the list. page only advances on a non-empty reply, so an
            // empty page is requested again next time.
            adapter.addData(orders.size(), items);
            ++page;
        } else {
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // getCount is the total. Example: a total of 25 with pages of 10 gives sizes 10, 20, 30,
        // and load-more turns off at 30. The size includes any header sections.
        if (orders.size() >= demands.getCount()) {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void removeDemand(int position) {
        // If the removal leaves only a section header, the header is removed too, so the list
        // becomes empty.
        adapter.remove(position);
        if (orders.size() == 1 && orders.get(0).isHeader())
            adapter.remove(0);
    }

    @Override
    public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only completed demands can be deleted. true is returned in every case, so the long click
        // is always consumed.
        DemandSection section = orders.get(position);
        if (section.isComplete()) {
            DeleteDialog.newInstance()
                    .setDismissListener(new DeleteDialog.DismissListener() {
                        @Override
                        public void onDismissed() {
                            ConfirmDialog.newInstance()
                                    .setDismissListener(new ConfirmDialog.DismissListener() {
                                        @Override
                                        public void onDismissed() {
                                            // The position captured at long-click time is passed
                                            // along and comes back in removeDemand.
                                            presenter.deleteDemand(
                                                    section.getDemand().getDemandId(), position);
                                        }
                                    }).setHint("删除后将无法恢复，确认删除？")
                                    .show(getSupportFragmentManager());
                        }
                    }).show(getSupportFragmentManager());
        }
        return true;
    }


    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        DemandSection section = orders.get(position);
        if (section.isComplete()) {
            // A finished demand opens its map, which reads the demand from ObjectStore.
            ObjectStore.getInstance().put("ORDER_ACTIVITY_DEMAND", section.getDemand());
            startActivity(CategoryActivity.newIntent(this));
            return;
        }
        Intent invite = InviteActivity.newIntent(this);
        // Other demands pass the whole section to the invite screen as the "demand_section" extra.
        invite.putExtra("demand_section", section);
        startActivity(invite);
    }

    @Override
    public void openQuickLogin() {
        super.openQuickLogin();
        // Stops the refresh indicator when the presenter sends the user to login, so it does not
        // keep spinning.
        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }
}
