/*
 * Looks up the search layout's eight text views into SearchFragment's fields and wires the demand
 * row's click to onDemandClick. The row is kept so unbind can remove its listener. Each lookup
 * throws with the field or method name if the id is missing or the view has the wrong type. unbind
 * clears the fields and the listener and is allowed once; a second call throws
 * IllegalStateException.
 */
package com.valtavan.app.customer.ui.home.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchFragment target;

  private View llDemandView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_desired_position = Utils.findRequiredViewAsType(source, R.id.tv_desired_position, "field 'tv_desired_position'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_category2 = Utils.findRequiredViewAsType(source, R.id.tv_category2, "field 'tv_category2'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_decoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", TextView.class);
    target.tv_budget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tv_budget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onDemandClick'");
    llDemandView = view;
    // The debouncing listener suppresses repeat taps in quick succession before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to views from a destroyed layout while the fragment
    // object may live on.
    target.tv_city = null;
    target.tv_desired_position = null;
    target.tv_category = null;
    target.tv_category2 = null;
    target.tv_people = null;
    target.tv_decoration = null;
    target.tv_check_in_date = null;
    target.tv_budget = null;

    // The listener captures the fragment, so removing it breaks the path from the view back to the
    // fragment.
    llDemandView.setOnClickListener(null);
    llDemandView = null;
  }
}
