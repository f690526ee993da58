/*
 * Shows the account's records as a pull-to-refresh list and opens a detail screen for a tapped
 * row. onCreate injects the presenter and attaches this activity as its view. setUp then builds
 * the list and starts a refresh, whose onRefresh asks the presenter to load. The presenter answers
 * through showChecks or a failure callback, and each of these stops the refresh animation and any
 * pending load-more.
 */
package com.valtavan.app.customer.ui.check;

import android.content.Intent;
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
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.custom.decoration.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
        CheckView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Assigned by getComponent().inject(this) in onCreate and null before that call.
     */
    CheckPresenter<CheckView> presenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_check_list)
    RecyclerView rv_check_list;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    CheckAdapter adapter;
    /**
     * Rows that onItemClick reads by position. setUp gives this same list to the adapter, and
     * showChecks replaces the reference with the presenter's list.
     */
    private List<AccountInfo> checks;

    private View emptyView;

    @OnClick(R.id.ib_back) void onBackClick(){
        onBackPressed();
    }

    /**
     * The order matters. The layout is set before ButterKnife binds to it. The presenter is
     * injected before attachView uses it. Both happen before setUp registers this activity as the
     * refresh callback whose onRefresh calls presenter.loadChecks().
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }


    @Override protected void setUp() {
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration
                (LinearLayoutManager.VERTICAL);
        // Twenty points are converted to pixels with the display metrics, so the gap keeps its
        // physical size across screen densities.
        spaceItemDecoration.setSpace((int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_PT, 20, getResources().getDisplayMetrics()));
        spaceItemDecoration.setIncludeEdge(true);

        rv_check_list.addItemDecoration(spaceItemDecoration);
        rv_check_list.setLayoutManager(new LinearLayoutManager(this));

        checks = new ArrayList<AccountInfo>();
        // The adapter starts on the same list object as checks, so both see the same rows until
        // showChecks swaps the field.
        adapter = new CheckAdapter(checks);
        rv_check_list.setAdapter(adapter);

        ViewGroup parent = (ViewGroup) rv_check_list.getParent();
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it to the parent. The adapter shows it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_check, parent, false);
        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // The listeners are registered first because this call starts the first refresh, which
        // reaches onRefresh and so the first load.
        refreshLayout.autoRefresh();
    }

    @Override public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed, so nothing happens.
        return false;
    }

    @Override public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadChecks();
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, CheckDetailActivity.class);
        // The position indexes the checks field, which mirrors the adapter rows, and the record
        // travels as a parcelable extra.
        intent.putExtra("check", checks.get(position));
        startActivity(intent);
    }

    /**
     * Clearing first makes adapter.getData().size() the insertion point, so a reload replaces earlier
     * rows rather than appending. A null or empty list adds nothing.
     */
    @Override public void showChecks(List<AccountInfo> checks) {
        if (adapter.getData() != null)
            adapter.getData().clear();

        this.checks = checks;
        if (this.checks != null && this.checks.size() > 0)
            adapter.addData(adapter.getData().size(), this.checks);

        // Redraws all rows, including the switch to or from the empty view.
        adapter.notifyDataSetChanged();

        // Only a running refresh is finished, so this does nothing when the load did not come from
        // a pull.
        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState
                .Refreshing) {
            refreshLayout.finishRefresh();
        }

        // Marks a pending load-more as done; showLoadFailed and the error callbacks mark it failed
        // instead.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

    }

    /**
     * Keeps the current rows and only stops the two loading indicators.
     */
    @Override public void showLoadFailed() {
        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState
                .Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override public void openQuickLogin() {
        // Runs the base behaviour first, then stops the indicators as showLoadFailed does.
        super.openQuickLogin();

        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState
                .Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override public void showError(String errorMessage) {
        // The base class receives the message first, then the indicators stop as in
        // showLoadFailed.
        super.showError(errorMessage);

        if (refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState
                .Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }
}
