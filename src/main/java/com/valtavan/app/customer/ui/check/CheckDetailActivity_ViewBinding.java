/*
 * Binds every CheckDetailActivity view field by id, routes back-button clicks to onBackClick, and
 * lets unbind clear all of it once. Each findRequiredViewAsType looks the id up in source and
 * throws with the given description if the view is absent or of the wrong class, so the layout
 * must contain all fifteen views.
 */
package com.valtavan.app.customer.ui.check;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valtavan.app.customer.R;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  private CheckDetailActivity target;

  /**
   * Held only for unbind, which must remove the listener from the view itself after the activity's
   * field is nulled.
   */
  private View viewIbBack;

  public CheckDetailActivity_ViewBinding(final CheckDetailActivity target, View source) {
    this.target = target;

    View view;
    target.check_detail_status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check_detail_status, "field 'check_detail_status'", TextView.class);
    target.check_detail_money = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check_detail_money, "field 'check_detail_money'", TextView.class);
    target.tv_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_check_status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tv_check_status'", TextView.class);
    target.tv_inwallettime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_inwallettime, "field 'tv_inwallettime'", TextView.class);
    target.tv_tradenum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tradenum, "field 'tv_tradenum'", TextView.class);
    target.tv_checknum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_checknum, "field 'tv_checknum'", TextView.class);
    target.tv_inorapply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_inorapply, "field 'tv_inorapply'", TextView.class);
    target.tv_spare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_spare, "field 'tv_spare'", TextView.class);
    // The view is looked up once, then cast, because it serves both the field and the click
    // binding; the description names both uses.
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
    target.tv_remark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_remark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_checknum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_checknum, "field 'll_checknum'", LinearLayout.class);
    target.ll_tradenum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_tradenum, "field 'll_tradenum'", LinearLayout.class);
    target.ll_inwallettime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_inwallettime, "field 'll_inwallettime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckDetailActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws IllegalStateException instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that runs after
    // unbind sees null rather than a detached view.
    target.check_detail_status = null;
    target.check_detail_money = null;
    target.tv_type = null;
    target.tv_check_status = null;
    target.tv_inwallettime = null;
    target.tv_tradenum = null;
    target.tv_checknum = null;
    target.tv_inorapply = null;
    target.tv_spare = null;
    target.ib_back = null;
    target.tv_remark = null;
    target.ll_remark = null;
    target.ll_checknum = null;
    target.ll_tradenum = null;
    target.ll_inwallettime = null;

    // Removing the listener stops the view from holding the anonymous listener, which in turn
    // holds target.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
