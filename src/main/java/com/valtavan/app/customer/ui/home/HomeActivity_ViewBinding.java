/*
 * Connects a HomeActivity to the views of its inflated layout and wires nine debounced click
 * handlers, then undoes all of it on unbind. The constructor looks up each id in the source view,
 * stores typed views into the activity's fields and keeps its own reference to each clickable
 * view. unbind later uses those references to remove the listeners. The constructor runs once
 * after the layout exists, and unbind may run at most once afterwards.
 */
package com.valtavan.app.customer.ui.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valtavan.app.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as cleared and is what makes a second
   * unbind fail.
   */
  private HomeActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can detach its listener. The activity itself
   * has no field for the button-only views, so these are the only references to them.
   */
  private View viewProfilePic;

  private View viewOrder;

  private View viewFeedback;

  private View viewContact;

  private View viewSettings;

  private View viewWallet;

  private View viewMenu;

  private View viewMessage;

  private View viewFind;

  /**
   * Runs the lookups in a fixed order. A missing or wrongly typed view stops it with ButterKnife's
   * exception, whose message uses the quoted description, and every later field stays unset.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.va_page = Utils.findRequiredViewAsType(source, R.id.va_page, "field 'va_page'", ViewAnimator.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_service_unavailable = Utils.findRequiredViewAsType(source, R.id.tv_service_unavailable, "field 'tv_service_unavailable'", TextView.class);
    View view;
    // One lookup serves both the CircleImageView field and the click handler: the raw view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'onProfileClick'");
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    viewProfilePic = view;
    // DebouncingOnClickListener drops any debounced click that arrives before its posted re-enable
    // has run, so a quick double tap calls onProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    // Views bound only for clicks are found as plain View with no type check, because only
    // setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onOrderClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet, "method 'onWalletClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onSettingsClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onContactClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "method 'onMenuClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_message, "method 'onMessageClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onFindClick'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mapView = null;
    target.va_page = null;
    target.tv_message = null;
    target.tv_service_unavailable = null;
    target.iv_profile_pic = null;
    target.tv_username = null;
    target.rv_history = null;

    // Listeners are removed through the saved views rather than the activity fields, because most
    // clickable views have no activity field and the ones that do were nulled just above.
    viewProfilePic.setOnClickListener(null);
    viewProfilePic = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
