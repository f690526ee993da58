/*
 * Connects MyFragment's layout to the fragment. The constructor looks up the avatar and name views
 * into the fragment's fields and wires four click targets to handler methods, keeping each clicked
 * view so unbind can clear it. A lookup throws with the field or method name if an id is missing
 * from the layout or the view has the wrong type. unbind reverses all of this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.valtavan.app.customer.ui.home.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  private View llProfileView;

  private View tvSettingsView;

  private View tvAboutUsView;

  private View tvFeedView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onProfileClick'");
    llProfileView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a fast double tap opens
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onSettingsClick'");
    tvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onAboutUsClick'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "method 'onFeedClick'");
    tvFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The local copy lets the field be cleared first while the fragment's fields are still
    // reachable for nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is going
    // away.
    target.iv_avatar = null;
    target.tv_username = null;

    // The anonymous listeners capture the fragment, so removing them cuts the path from these
    // views back to it.
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvFeedView.setOnClickListener(null);
    tvFeedView = null;
  }
}
