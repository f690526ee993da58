/*
 * Shows the house invites of one demand in a pull-to-refresh list, split by the status tabs in
 * ll_housing_state. A refresh asks the presenter to load invites for the demand id carried in the
 * launching intent. Invites that arrive in showInvites replace allInvites, and filterInvites picks
 * the entries for the selected tab; each tab click refilters that same list without reloading.
 * Tapping an entry opens HousingActivity for a result, and onActivityResult either moves the entry
 * to the second tab or drops it. InviteAdapter renders each Business with a status label, colour
 * and time text chosen by its status.
 */
package com.valtavan.app.customer.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AppointInfo;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.HouseDetail;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.custom.decoration.SpaceItemDecoration;
import com.valtavan.app.customer.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InviteActivity extends BaseActivity
  implements BaseQuickAdapter.OnItemClickListener, InviteListView, OnRefreshListener {

  @Inject
  InviteListPresenter<InviteListView> presenter;

  /**
   * Adds no extras. getDemandSection reads a "demand_section" extra, so callers must add it before
   * starting the activity.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, InviteActivity.class);
  }

  private InviteAdapter adapter;

  /**
   * The full unfiltered list. The adapter only ever holds filtered copies that share the same
   * Business objects, so a status change on an adapter item is seen here too.
   */
  private List<Business> allInvites = new ArrayList<>();

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @Inject
  LinearLayoutManager layoutManager;

  @BindView(R.id.tv_inviting)
  TextView tv_inviting;

  @BindView(R.id.tv_invited)
  TextView tv_invited;

  @BindView(R.id.ll_housing_state)
  LinearLayout ll_housing_state;

  /**
   * Shows count as the badge text when it is positive. At zero the badge becomes INVISIBLE,
   * keeping its space in the layout. Only an INVISIBLE badge is switched back on, and a hidden
   * badge keeps its old text.
   */
  private void updateCount(int count, TextView textView) {
    if(count > 0) {
      if(textView.getVisibility() == View.INVISIBLE) {
        textView.setVisibility(View.VISIBLE);
      }
      textView.setText(String.valueOf(count));
    } else {
      if(textView.getVisibility() == View.VISIBLE) {
        textView.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Statuses 1 and 2 match exactly. Any value of 3 or more selects that status and every higher
   * one; for example, status 3 returns entries with status 3 and 4. An empty allInvites yields an
   * empty list.
   */
  private List<Business> filterInvites(int status) {
    List<Business> result = new ArrayList<>();
    if(status < 3) { //filter one status
      for(int i = 0; i < allInvites.size(); ++i) {
        if(allInvites.get(i).getStatus() == status) {
          result.add(allInvites.get(i));
        }
      }
    } else {         //filter more
      for(int i = 0; i < allInvites.size(); ++i) {
        if(allInvites.get(i).getStatus() >= status) {
          result.add(allInvites.get(i));
        }
      }
    }
    return result;
  }

  @Override
  public void showInvites(List<Business> invites) {
    // Ends the pull-to-refresh spinner whether or not data arrived.
    if(refreshLayout.getState() == RefreshState.Refreshing) {
      refreshLayout.finishRefresh();
    }
    // A null or empty result leaves allInvites, the list and both badges unchanged, so the
    // previous invites stay on screen.
    if(invites != null && invites.size() > 0) {
      if(allInvites.size() > 0) {
        allInvites.clear();
      }
      allInvites.addAll(invites);
      // The tab index starts at 0 while statuses start at 1, hence the +1: the third tab, index 2,
      // filters status 3 and above.
      List<Business> result = filterInvites(getSelectedStateIndex() + 1);
      adapter.setNewData(result);
      // The badges count only statuses 1 and 2, taken from the full list regardless of which tab
      // is selected.
      updateCount(filterInvites(1).size(), tv_inviting);
      updateCount(filterInvites(2).size(), tv_invited);
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Every refresh, including the automatic one at start-up, reloads the invites of the demand
    // carried in the launching intent.
    presenter.loadInvites(getDemandSection().getDemand().getDemandId());
  }

  @OnClick
  void backClick() {
    onBackPressed();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the item from the adapter's filtered data, so position indexes the current tab's list.
    // The position is sent along so that the result can refer to the same row.
    Intent intent = HousingActivity.getStartIntent(this);
    intent.putExtra("business", this.adapter.getData().get(position));
    intent.putExtra("demand", getDemandSection().getDemand());
    intent.putExtra("position", position);
    // Request code 100 is the one onActivityResult checks.
    startActivityForResult(intent, 100);
  }

  /**
   * Returns the index of the first selected tab, or 0 when none is selected.
   */
  private int getSelectedStateIndex() {
    int count = ll_housing_state.getChildCount();
    int selectedIndex = 0;
    for(int i = 0; i < count; ++i) {
      View view = ll_housing_state.getChildAt(i);
      if(view.isSelected()) { //get selected this business status
        selectedIndex = i;
        break;
      }
    }
    return selectedIndex;
  }

  private DemandSection getDemandSection() {
    // Read from the intent on every call; no copy is kept.
    return getIntent().getParcelableExtra("demand_section");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite);
    getComponent().inject(this);
    setUnbinder(ButterKnife.bind(this));
    presenter.attachView(this);
    setUp();
  }

  @Override
  protected void setUp() {
    refreshLayout.setOnRefreshListener(this);
    SpaceItemDecoration decoration = new SpaceItemDecoration(1);
    // The item spacing is 20 points, converted to pixels for the current display metrics.
    decoration.setSpace((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 20, getResources().getDisplayMetrics()));
    decoration.setIncludeEdge(true);
    recyclerView.addItemDecoration(decoration);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new InviteAdapter(new ArrayList<Business>());
    // The empty view is placed in the RecyclerView's parent and is shown while the adapter holds
    // no items.
    adapter.setEmptyView(R.layout.layout_empty_house, (ViewGroup) recyclerView.getParent());
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    //set the invite status tab checked listener
    int currentIndex = 0;
    // Child i gets status i+1, and the final copy ties each listener to its own value. With three
    // tabs, for example, the statuses are 1, 2 and 3, and the last also covers status 4 through
    // filterInvites.
    int housingState = 0;
    while(currentIndex < ll_housing_state.getChildCount()) {
      final int status = ++housingState;
      ll_housing_state.getChildAt(currentIndex++).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A click on the tab that is already selected returns at once, so it does not refilter.
          if(v.isSelected()) {
            return;
          }
          int count = ll_housing_state.getChildCount();
          // Clears the selection on every tab before marking the clicked one, so
          // getSelectedStateIndex finds a single selected tab.
          for(int i = 0; i < count; ++i) {
            View view = ll_housing_state.getChildAt(i);
            if(view.isSelected()) {
              view.setSelected(false);
            }
            if(view.findViewWithTag(view.getTag()).isSelected()) {
              view.setSelected(false);
            }
          }
          //set the click item selected
          v.setSelected(true);
          if(v.findViewWithTag(v.getTag()).isSelected()) {
            v.setSelected(true);
          }
          // Refilters the cached allInvites; a tab change never reloads from the presenter.
          adapter.setNewData(filterInvites(status));
        }
      });
    }
    // Selects the first tab (status 1) at start. allInvites is still empty here, so the adapter gets
    // an empty list.
    ll_housing_state.getChildAt(0).performClick();
    // Starts a refresh through the layout, which calls the onRefresh registered above to load the
    // data.
    refreshLayout.autoRefresh();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request 100 that return RESULT_OK with data are handled. A missing position
    // defaults to -1 and is ignored.
    if(requestCode == 100 && resultCode == RESULT_OK && data != null) {
      int position = data.getIntExtra("position", -1);
      if(position > -1) {
        int rlt = data.getIntExtra("rlt", -1);
        switch (rlt) {
          // Result 0 sets the row to status 2 and switches to the second tab. That tab refilters
          // allInvites, which holds the same object, so the row shows up there.
          case 0:
            adapter.getData().get(position).setStatus(2);
            ll_housing_state.getChildAt(1).performClick();
            break;
          // Result 1 removes the row from both the full list and the adapter, so a later tab
          // switch does not bring it back. Any other result changes nothing.
          case 1:
            allInvites.remove(adapter.getData().get(position));
            adapter.remove(position);
            break;
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Detaches this view from the presenter before the activity is torn down.
    presenter.detachView();
    super.onDestroy();
  }

  private class InviteAdapter extends BaseQuickAdapter<Business, BaseViewHolder> {

    /**
     * The colours are resolved once per adapter. statusColor is a single field shared by every row
     * and is overwritten by each status case.
     */
    private int orangeColor = getResources().getColor(R.color.flush_orange);
    private int shaftColor = getResources().getColor(R.color.mine_shaft);
    private int statusColor;

    public InviteAdapter(List<Business> data) {
      super(R.layout.item_business02, data);
      statusColor = orangeColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, Business item) {
      // Only the first image URL is loaded. With a null or empty list, the cover view is left as
      // it was.
      HouseDetail house = item.getHouse();
      List<String> imgUrls = house.getHouseImgUrls();
      if(imgUrls != null && imgUrls.size() > 0) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(helper.itemView.getContext()).load(imgUrls.get(0)).into(iv_cover);
      }
      // For a status outside 1 to 4, statusText stays null, timeText stays empty, and statusColor
      // keeps the value from the previously bound row.
      String statusText = null, timeText = "";
      //status 1-invite; 2-progressing; 3-done; 4-cancel
      switch (item.getStatus()) {
        case 1:
          statusText = "【邀请中】";
          statusColor = orangeColor;
          //get created time
          long createdTime = item.getTime();
          timeText = AppUtils.formatDateTime(createdTime);
          break;
        case 2:
          statusText = "【待看房】";
          statusColor = orangeColor;
          //get appoint time
          AppointInfo appointInfo = item.getAppoint();
          if(appointInfo != null) {
            long appointStart = appointInfo.getAppointStartTime();
            long appointEnd = appointInfo.getAppointEndTime();
            // Both ends must be non-zero to print a range: the day, an en quad space, then the
            // start and end times, for example 09:30~11:00. Otherwise a fixed label is shown. A
            // null appointment leaves timeText empty.
            if(appointStart != 0 && appointEnd != 0) {
              //convert to string
              SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
              SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm", Locale.getDefault());
              timeText = yyyyMMdd.format(new Date(appointStart)).
                concat("\u2000").concat(HHmm.format(new Date(appointStart))).
                concat("~").concat(HHmm.format(new Date(appointEnd)));
            } else {
              timeText = "随时看房";
            }
          }
          break;
        case 3:
          statusText = "【已完成】";
          statusColor = shaftColor;
          timeText = AppUtils.formatDateTime(item.getEndTime());
          break;
        case 4:
          statusText = "【已取消】";
          statusColor = shaftColor;
          timeText = AppUtils.formatDateTime(item.getEndTime());
          break;
      }
      // The title joins name, category and area with no separator, and the budget is prefixed with
      // a currency sign.
      helper.setText(R.id.tv_title, house.getName() + house.getCategory() + house.getArea()).
        setText(R.id.tv_snippet, house.getDetailedName()).
        setText(R.id.tv_budget, "\uffe5".concat(house.getBudget())).
        setText(R.id.tv_time, timeText).
        setText(R.id.tv_status, statusText).
        setTextColor(R.id.tv_status, statusColor);
    }
  }
}
