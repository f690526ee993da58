/*
 * Binds ReviewActivity's view fields and click handlers to views under a root view, and undoes
 * this in unbind. The constructor looks up each id as a required view and fails with the quoted
 * field or method name if the view is missing or of the wrong type. It routes submit and back
 * clicks to onSubmitClick and onBackClick through debouncing listeners. The clickable views are
 * kept so unbind can remove their listeners.
 */
package com.valtavan.app.customer.ui.review;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity activity;

  /**
   * Held only so unbind can clear the listeners set on these views.
   */
  private View btnSubmitView;

  private View ibBackView;

  public ReviewActivity_ViewBinding(ReviewActivity activity, View view) {
    this.activity = activity;

    activity.iv_avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    activity.rating_bar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'rating_bar'", ProperRatingBar.class);
    activity.tv_stars = Utils.findRequiredViewAsType(view, R.id.tv_stars, "field 'tv_stars'", TextView.class);
    activity.va_tag = Utils.findRequiredViewAsType(view, R.id.va_tag, "field 'va_tag'", ViewAnimator.class);
    activity.et_review = Utils.findRequiredViewAsType(view, R.id.et_review, "field 'et_review'", EditText.class);
    activity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    activity.ll_focus = Utils.findRequiredViewAsType(view, R.id.ll_focus, "field 'll_focus'", LinearLayout.class);
    View submitView = Utils.findRequiredView(view, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    activity.btn_submit = Utils.castView(submitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = submitView;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so one tap
    // cannot submit the review twice.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSubmitClick();
      }
    });
    View backView = Utils.findRequiredView(view, R.id.ib_back, "method 'onBackClick'");
    ibBackView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because the first call nulls the activity
    // reference; the fields are then nulled so the activity keeps no stale views.
    ReviewActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.iv_avatar = null;
    activity.rating_bar = null;
    activity.tv_stars = null;
    activity.va_tag = null;
    activity.et_review = null;
    activity.scrollView = null;
    activity.ll_focus = null;
    activity.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
