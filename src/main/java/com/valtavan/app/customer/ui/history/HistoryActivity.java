/*
 * Shows the list of Business entries for a demand id passed in the launching intent. onCreate
 * injects the presenter and layout manager, binds views, attaches itself to the presenter and
 * calls setUp. setUp builds the adapter and asks the presenter to load, and the presenter answers
 * through showHistory. Tapping a row returns to the home or category screen with a
 * reorder-to-front flag, chosen by a string extra. When this activity was itself reordered to
 * front, finish moves its task back to the front.
 */
package com.valtavan.app.customer.ui.history;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.custom.decoration.ListDividerDecoration;
import com.valtavan.app.customer.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryActivity extends BaseActivity implements HistoryView {

    @Inject
    HistoryPresenter<HistoryView> presenter;

    @Inject
    LinearLayoutManager layoutManager;

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    /**
     * Starts as the adapter's backing list; showHistory hands the adapter a new list instead of
     * filling this one.
     */
    private List<Business> businesses;
    private HistoryAdapter adapter;
    /**
     * Set in onNewIntent when an incoming intent carries FLAG_ACTIVITY_REORDER_TO_FRONT and read
     * in finish; nothing sets it back to false.
     */
    private boolean reorderToFront;

    public static Intent newIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    @Override
    public void showHistory(List<Business> businesses) {
        // A null or empty list shows the empty_history layout in the RecyclerView's parent instead
        // of rows; otherwise the given list replaces the adapter's current data.
        if (businesses == null || businesses.size() <= 0)
            adapter.setEmptyView(R.layout.empty_history, (ViewGroup) rv_history.getParent());
        else adapter.setNewData(businesses);
    }

    @Override
    public void finish() {
        super.finish();
        // When brought to front by a reorder, hand the focus back to this task on finishing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot() && reorderToFront) {
            // Reached only on KitKat or later, when this activity is not its task's root and came
            // forward by a reorder; MOVE_TASK_NO_USER_ACTION moves the task without treating it as
            // a user action.
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    /**
     * Relies on rv_history and layoutManager already being set, so it must run after injection and
     * ButterKnife.bind; it ends by starting the load, so the presenter must already have this view
     * attached.
     */
    @Override
    protected void setUp() {
        businesses = new ArrayList<>();
        adapter = new HistoryAdapter(businesses);
        rv_history.setAdapter(adapter);
        rv_history.setLayoutManager(layoutManager);
        ListDividerDecoration divider = new ListDividerDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_gallery_1px));
        rv_history.addItemDecoration(divider);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // The "HistoryActivity" extra names the caller by its simple class name;
                // HomeActivity or CategoryActivity picks the screen to open, and any other value
                // makes the tap do nothing.
                String target = getIntent().getStringExtra("HistoryActivity");
                if (target.equals(HomeActivity.class.getSimpleName())) {
                    intent = HomeActivity.newIntent(HistoryActivity.this);
                } else if (target.equals(CategoryActivity.class.getSimpleName())) {
                    intent = CategoryActivity.newIntent(HistoryActivity.this);
                } else {
                    return;
                }
                // REORDER_TO_FRONT brings an existing instance of the target forward instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
        // Without a "demand" extra the history is requested for id 0.
        int demandId = getIntent().getIntExtra("demand", 0);
        presenter.loadHistory(demandId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0 redraws the rows; the data itself is not
        // reloaded.
        if (resultCode == RESULT_OK && requestCode == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ib_back)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Order matters: inject before anything reads presenter, bind before setUp touches
        // rv_history, and attach before setUp triggers the load.
        getComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate and runs before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents delivered to this existing instance with the reorder flag mark it, which
        // later changes how finish behaves.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0)
            reorderToFront = true;
    }
}
