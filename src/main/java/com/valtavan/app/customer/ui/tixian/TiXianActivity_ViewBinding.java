/*
 * Binds TiXianActivity's views by id and wires its click handlers. The constructor looks up each
 * required view, stores it in the activity's field and attaches debouncing listeners that call
 * allTiXian, tixianCommit and onBackClick. unbind reverses this by clearing the fields and the
 * listeners, and it may be called only once.
 */
package com.valtavan.app.customer.ui.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after the target's fields are cleared.
   */
  private View tvAllTiXianView;

  private View btCommitView;

  private View ibBackView;

  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is absent from the
    // layout, instead of leaving the field null.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.tv_money_total = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tv_money_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alltixian, "field 'tv_alltixian' and method 'allTiXian'");
    target.tv_alltixian = Utils.castView(view, R.id.tv_alltixian, "field 'tv_alltixian'", TextView.class);
    tvAllTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'tixianCommit'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", TextView.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixianCommit();
      }
    });
    target.tv_bindAli = Utils.findRequiredViewAsType(source, R.id.tv_bindAli, "field 'tv_bindAli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onBackClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second unbind throws rather
    // than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_money_total = null;
    target.tv_alltixian = null;
    target.bt_commit = null;
    target.tv_bindAli = null;
    target.ib_back = null;

    tvAllTiXianView.setOnClickListener(null);
    tvAllTiXianView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
