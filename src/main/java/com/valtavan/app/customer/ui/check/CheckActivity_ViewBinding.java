/*
 * Binds CheckActivity's view fields by id and routes back-button clicks to onBackClick, and unbind
 * reverses this once. The findRequired lookups throw if a view with that id is missing or has
 * another type.
 */
package com.valtavan.app.customer.ui.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.valtavan.app.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View viewIbBack;

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.rv_check_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'rv_check_list'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
    target.ib_back = butterknife.internal.Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    viewIbBack = view;
    // Further taps are ignored until the debouncing listener re-enables itself, so a quick double
    // tap calls onBackClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_check_list = null;
    target.refreshLayout = null;
    target.ib_back = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
