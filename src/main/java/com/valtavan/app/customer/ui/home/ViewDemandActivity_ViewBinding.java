/*
 * Binds ViewDemandActivity's eleven display fields and two buttons to views in its layout. The
 * constructor fills each field by id and routes taps on the back and cancel buttons to backClick
 * and cancelDemandClick, while unbind clears the fields and both listeners. Keeping the two
 * clicked views in fields is what lets unbind detach their listeners later.
 */
package com.valtavan.app.customer.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class ViewDemandActivity_ViewBinding implements Unbinder {
  private ViewDemandActivity target;

  private View backView;

  private View cancelDemandView;

  public ViewDemandActivity_ViewBinding(final ViewDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is of another type; the quoted text
    // names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'imageView'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_budget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tv_budget'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_category2 = Utils.findRequiredViewAsType(source, R.id.tv_category2, "field 'tv_category2'", TextView.class);
    target.tv_desired_position = Utils.findRequiredViewAsType(source, R.id.tv_desired_position, "field 'tv_desired_position'", TextView.class);
    target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", TextView.class);
    target.tv_decoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_demand_code = Utils.findRequiredViewAsType(source, R.id.tv_demand_code, "field 'tv_demand_code'", TextView.class);
    target.tv_pubdate = Utils.findRequiredViewAsType(source, R.id.tv_pubdate, "field 'tv_pubdate'", TextView.class);
    // The shared local view is reassigned for each clickable view, so the field copy is the
    // reference that survives for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_demand, "method 'cancelDemandClick'");
    cancelDemandView = view;
    // This listener is debounced like the back button, so near-simultaneous taps do not each open
    // a dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDemandClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewDemandActivity target = this.target;
    // Calling unbind twice throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_username = null;
    target.tv_budget = null;
    target.tv_category = null;
    target.tv_category2 = null;
    target.tv_desired_position = null;
    target.tv_check_in_date = null;
    target.tv_decoration = null;
    target.tv_description = null;
    target.tv_demand_code = null;
    target.tv_pubdate = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    cancelDemandView.setOnClickListener(null);
    cancelDemandView = null;
  }
}
