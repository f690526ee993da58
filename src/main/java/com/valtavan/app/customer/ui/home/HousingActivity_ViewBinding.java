/*
 * Binds a HousingActivity to its layout: 33 views are stored into activity fields, and seven views
 * get debounced click handlers that call back into the activity. Two views, the business card text
 * and the pay button, are both a field and a click target; each is found once and then cast. The
 * constructor keeps references to the seven click views. After clearing every activity field,
 * unbind uses those references to detach their listeners.
 */
package com.valtavan.app.customer.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valtavan.app.customer.R;

public class HousingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind reads and clears it to detect a repeated
   * call.
   */
  private HousingActivity target;

  /**
   * Saved click views. Five of the seven (appointment time row, coupon row, confirm, view details,
   * back to invite) have no activity field, so these references are the only way unbind can reach
   * them.
   */
  private View viewBusinessCard;

  private View viewPay;

  private View viewAppointmentTime;

  private View viewCoupon;

  private View viewConfirm;

  private View viewDetails;

  private View viewBackToInvite;

  /**
   * Each findRequiredView call throws if its id is absent from source, naming the quoted field or
   * method, so the layout must contain every id listed here. The order of lookups only decides
   * which fields are already set when a failure stops the constructor.
   */
  public HousingActivity_ViewBinding(final HousingActivity target, View source) {
    this.target = target;

    // Every view here is found under the source view passed in, not through the activity, so
    // source must be the root that holds all these ids.
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_current_page = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tv_current_page'", TextView.class);
    target.tv_status_title = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tv_status_title'", TextView.class);
    target.tv_which_time = Utils.findRequiredViewAsType(source, R.id.tv_which_time, "field 'tv_which_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_snippet = Utils.findRequiredViewAsType(source, R.id.tv_snippet, "field 'tv_snippet'", TextView.class);
    target.tv_how_much = Utils.findRequiredViewAsType(source, R.id.tv_how_much, "field 'tv_how_much'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_direction = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tv_direction'", TextView.class);
    target.tl_supporting_facilities = Utils.findRequiredViewAsType(source, R.id.tl_supporting_facilities, "field 'tl_supporting_facilities'", TableLayout.class);
    // Typed as a plain ImageView, so any ImageView subclass placed under this id passes the cast.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    View view;
    // One lookup feeds both the tv_business_card field and the businessCardClick handler: the raw
    // view is found, cast to TextView, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_business_card, "field 'tv_business_card' and method 'businessCardClick'");
    target.tv_business_card = Utils.castView(view, R.id.tv_business_card, "field 'tv_business_card'", TextView.class);
    viewBusinessCard = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap calls businessCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.businessCardClick();
      }
    });
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
    target.tl_other_info = Utils.findRequiredViewAsType(source, R.id.tl_other_info, "field 'tl_other_info'", TableLayout.class);
    // Bound without a type, so item_business receives whatever view sits under that id as a plain
    // View.
    target.item_business = Utils.findRequiredView(source, R.id.item_business, "field 'item_business'");
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tv_coupon_info'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    target.tv_payment_amount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tv_payment_amount'", TextView.class);
    // btn_pay must be a Button. castView throws if the view under that id is of another type, and
    // this happens before any listener is set on it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'payClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payClick();
      }
    });
    target.ll_payment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'll_payment'", LinearLayout.class);
    target.tv_rlt_payment = Utils.findRequiredViewAsType(source, R.id.tv_rlt_payment, "field 'tv_rlt_payment'", TextView.class);
    target.tv_rlt_payment_amount = Utils.findRequiredViewAsType(source, R.id.tv_rlt_payment_amount, "field 'tv_rlt_payment_amount'", TextView.class);
    target.tv_rlt_appointment_time = Utils.findRequiredViewAsType(source, R.id.tv_rlt_appointment_time, "field 'tv_rlt_appointment_time'", TextView.class);
    // The appointment time row and the coupon row are clickable containers bound by id only; their
    // handlers in the activity decide what a tap does.
    view = Utils.findRequiredView(source, R.id.ll_appointment_time, "method 'appointmentTimeClick'");
    viewAppointmentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appointmentTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_coupon, "method 'couponClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.couponClick();
      }
    });
    // Confirm, view details and back-to-invite are handled the same way: no field, just a saved
    // view and a debounced call into the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_details, "method 'viewDetailsClick'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_invite, "method 'backToInviteClick'");
    viewBackToInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToInviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    HousingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these activity fields gets null, so activity code that runs
    // later must not rely on them.
    target.viewAnimator = null;
    target.recyclerView = null;
    target.tv_current_page = null;
    target.tv_status_title = null;
    target.tv_which_time = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_snippet = null;
    target.tv_how_much = null;
    target.tv_floor = null;
    target.tv_check_in_date = null;
    target.tv_payment = null;
    target.tv_direction = null;
    target.tl_supporting_facilities = null;
    target.iv_profile_pic = null;
    target.tv_username = null;
    target.tv_business_card = null;
    target.tv_company = null;
    target.mapView = null;
    target.tv_description = null;
    target.ll_operation = null;
    target.tl_other_info = null;
    target.item_business = null;
    target.tv_appointment_time = null;
    target.tv_coupon_info = null;
    target.tv_amount = null;
    target.tv_service_charge = null;
    target.tv_payment_amount = null;
    target.btn_pay = null;
    target.ll_payment = null;
    target.tv_rlt_payment = null;
    target.tv_rlt_payment_amount = null;
    target.tv_rlt_appointment_time = null;

    // Detaching each listener breaks the link from the view to the anonymous listener, which
    // captured the constructor's final target.
    viewBusinessCard.setOnClickListener(null);
    viewBusinessCard = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewAppointmentTime.setOnClickListener(null);
    viewAppointmentTime = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewBackToInvite.setOnClickListener(null);
    viewBackToInvite = null;
  }
}
