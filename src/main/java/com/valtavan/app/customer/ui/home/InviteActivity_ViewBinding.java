/*
 * Connects InviteActivity's fields and back button to its inflated views. The constructor looks up
 * each required view by id and casts it, and unbind reverses that so the activity no longer holds
 * view references. The binding owns the back view's click listener and must be unbound exactly
 * once.
 */
package com.valtavan.app.customer.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View backView;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.ll_housing_state = Utils.findRequiredViewAsType(source, R.id.ll_housing_state, "field 'll_housing_state'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_inviting = Utils.findRequiredViewAsType(source, R.id.tv_inviting, "field 'tv_inviting'", TextView.class);
    target.tv_invited = Utils.findRequiredViewAsType(source, R.id.tv_invited, "field 'tv_invited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_housing_state = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_inviting = null;
    target.tv_invited = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
