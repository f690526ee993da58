/*
 * Shows one house offer with a swipeable photo strip, a map marker, facility flags and
 * status-dependent action buttons, and takes the user through booking a viewing time and paying a
 * service charge. setUp reads the "demand" and "business" Parcelable extras and fills every view
 * once. The ViewAnimator's child index is the current step: confirm, pay and back presses move
 * between children 0 to 3. The fields serviceCharge, couponAmount, appointmentStart and
 * appointmentEnd are shared state. The coupon and time dialogs write them, and payClick sends them
 * to the presenter's createOrder. The startPayment callback then pays through the selected SDK
 * channel, reports success to the presenter and shows child 3.
 */
package com.valtavan.app.customer.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AppointInfo;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.Coupon;
import com.valtavan.app.customer.data.model.Demand;
import com.valtavan.app.customer.data.model.HouseDetail;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.easydialog.MapDialog;
import com.valtavan.app.customer.ui.easydialog.TestDialog;
import com.valtavan.app.customer.utils.AppUtils;
import com.mob.paysdk.AliPayAPI;
import com.mob.paysdk.MobPayAPI;
import com.mob.paysdk.OnPayListener;
import com.mob.paysdk.PayOrder;
import com.mob.paysdk.PayResult;
import com.mob.paysdk.PaySDK;
import com.mob.paysdk.WXPayAPI;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

/**
 * Implements HousingView so the injected presenter can call back into it: showCoupons fills the
 * coupon sheet, startPayment receives an order number, and onOrderCancelled closes the screen with
 * a result.
 */
public class HousingActivity extends BaseActivity implements HousingView {

    /**
     * Injected in onCreate before attachView and detached in onDestroy, so presenter calls only
     * reach this view between those two points.
     */
    @Inject
    HousingPresenter<HousingView> presenter;

    /**
     * The intent carries no extras. setUp dereferences the "business" extra and its house, so
     * callers must add "business", plus "demand" for the time picker.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HousingActivity.class);
    }

    /**
     * The displayed child index is the booking step. onBackPressed moves back one child, and child
     * 3 ends the screen with a result.
     */
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Summary card on child 1, filled by copying the title, snippet and price text already set on
     * the detail views.
     */
    @BindView(R.id.item_business)
    View item_business;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_snippet)
    TextView tv_snippet;

    @BindView(R.id.tv_how_much)
    TextView tv_how_much;

    @BindView(R.id.tv_floor)
    TextView tv_floor;

    @BindView(R.id.tv_check_in_date)
    TextView tv_check_in_date;

    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.tv_direction)
    TextView tv_direction;

    /**
     * Each child must be a TableRow whose cells carry String tags. setUp matches those tags
     * against the keys of the house's equipment JSON.
     */
    @BindView(R.id.tl_supporting_facilities)
    TableLayout tl_supporting_facilities;

    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_business_card)
    TextView tv_business_card;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_status_title)
    TextView tv_status_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_which_time)
    TextView tv_which_time;

    /**
     * Empty in the layout as far as this class is concerned; setUp appends the status-specific
     * buttons here in call order.
     */
    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;

    @BindView(R.id.tv_description)
    TextView tv_description;

    /**
     * Grows one row per addInfoRow call. Nothing in this class removes rows.
     */
    @BindView(R.id.tl_other_info)
    TableLayout tl_other_info;

    /**
     * Children are TextViews, and a child's index doubles as the channel index in startPayment (0
     * uses WXPayAPI, 1 uses AliPayAPI). setUp indexes a two-entry titles array by child position,
     * so two children are expected.
     */
    @BindView(R.id.ll_payment)
    LinearLayout ll_payment;

    @BindView(R.id.tv_rlt_payment)
    TextView tv_rlt_payment;

    @BindView(R.id.tv_rlt_payment_amount)
    TextView tv_rlt_payment_amount;

    @BindView(R.id.tv_rlt_appointment_time)
    TextView tv_rlt_appointment_time;

    @BindView(R.id.tv_service_charge)
    TextView tv_service_charge;

    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    /**
     * Besides the visible slot label, the view's plain tag holds a date-plus-slot string that
     * showPaySuccess copies to the result page.
     */
    @BindView(R.id.tv_appointment_time)
    TextView tv_appointment_time;

    /**
     * Also carries the chosen coupon id under tag key COUPON_ID. payClick reads it from here, and
     * it is null when no coupon is chosen.
     */
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_payment_amount)
    TextView tv_payment_amount;

    @BindView(R.id.tv_current_page)
    TextView tv_current_page;

    /**
     * house, business and demand are assigned only in setUp from the intent extras. The map
     * callback and the click handlers rely on them being set.
     */
    private HouseDetail house;
    private Business business;
    private Demand demand;

    /**
     * Built lazily on the first coupon click and then reused, so coupons are requested from the
     * presenter only once per activity.
     */
    private BottomSheetDialog couponDialog;

    LinearLayoutManager layoutManager;

    private ImageAdapter adapter;

    /**
     * Map controller taken from mapView after mapView.onCreate. It is used only to place the
     * camera and marker once the map has loaded.
     */
    private AMap aMap;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, or the @BindView fields would find no
        // views. Injection must precede attachView because presenter is null until then.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_housing);

        getComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        // setUp runs before the map is initialised, so house is already assigned when the
        // map-loaded callback reads its coordinates and name.
        setUp();

        // The AMap MapView needs onCreate with the saved state before getMap is used. The
        // lifecycle overrides below forward resume, pause, save and destroy in the same way.
        mapView.onCreate(savedInstanceState);

        aMap = null;
        aMap = mapView.getMap();//初始化地图控制器对象
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Camera and marker wait for the loaded callback. The camera then centres on the house at
        // zoom 17, and the flat marker is anchored at its own centre with the house name as its
        // info-window title.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng latLng = new LatLng(
                        house.getLatitude(), house.getLongitude()
                );
                MarkerOptions markerOptions = new MarkerOptions().setFlat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_house_location))
                        .title(house.getName())
                        .position(latLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                Marker marker = aMap.addMarker(markerOptions);
                marker.showInfoWindow();
            }
        });
    }

    /**
     * Epoch milliseconds of the chosen one-hour slot, where 0 means no slot is chosen. The time
     * dialog's confirm writes them, and payClick and viewDetailsClick read them.
     */
    private long appointmentStart = 0;
    private long appointmentEnd = 0;

    /**
     * Offers days from today up to the demand's check-in date, plus hourly slots. When the
     * check-in date is earlier than today's midnight, no dialog is shown at all.
     */
    @OnClick
    void appointmentTimeClick() {

        // Truncating to local midnight makes the later day arithmetic whole days and gives every
        // slot a fixed base time.
        Calendar current = Calendar.getInstance();
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        final long currentTime = current.getTimeInMillis();
        Log.d("zzz", "currentTime = " + currentTime);

        long checkInDate = demand.getCheckInDate();
        Log.d("zzz", "checkInDate = " + checkInDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(checkInDate);

        if (checkInDate >= currentTime) {

            // Integer division drops partial days. A check-in 2.5 days after today's midnight
            // gives diff = 2.
            int diff = (int) ((checkInDate - currentTime) / (24 * 60 * 60 * 1000));
            Log.d("zzz", "diff = " + diff);

            // Holds diff + 2 entries: index 0 is a placeholder, and index i stands for the day i -
            // 1 days after today. With diff = 2 there are 4 entries, and index 3 is the check-in
            // day.
            final String[] dayArray = new String[diff + 2];

            for (int i = 0; i < dayArray.length; i++) {
                // Indexes 0 to 2 get fixed labels. From index 3 on, the label is the formatted
                // date of that day.
                switch (i) {
                    case 0:
                        dayArray[i] = "";
                        break;
                    case 1:
                        dayArray[i] = "";
                        break;
                    case 2:
                        dayArray[i] = "";
                        break;
                    default:
                        String spareTime = new SimpleDateFormat(
                                "", Locale.getDefault()).format(
                                new Date(currentTime + (i - 1) * 24 * 60 * 60 * 1000L)
                        );
                        dayArray[i] = spareTime;
                        break;
                }
            }

            Calendar c1 = Calendar.getInstance();
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            c1.set(Calendar.MILLISECOND, 0);
            // Minutes and seconds are zeroed, but only the hour is used: today's slots start at
            // hour + 1.
            int hour = c1.get(Calendar.HOUR_OF_DAY);

            final List<String> timeList = new ArrayList<>();
            // Index 0 of the hour list is a placeholder, just like day index 0. Confirm treats a 0
            // on either picker as no choice.
            timeList.add("");

            // At 14:xx this adds the slots for hours 15 to 23, giving 10 entries with the
            // placeholder. The 23 slot wraps its end hour to 0.
            for (int i = hour + 1; i < 24; i++) {
                String spareTime = String.format(Locale.getDefault(),
                        "", i, (i + 1) == 24 ? 0 : (i + 1));
                Log.d("zzz", "spareTime = " + spareTime);
                timeList.add(spareTime);
            }

            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(R.layout.dialog_appointment_time);
            dialog.show();

            TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

            final NumberPicker dayPicker = dialog.findViewById(R.id.dayPicker);
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(dayArray.length - 1);
            dayPicker.setDisplayedValues(dayArray);
            dayPicker.setValue(0);

            final NumberPicker hourPicker = dialog.findViewById(R.id.hourPicker);
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(timeList.size() - 1);
            hourPicker.setDisplayedValues(timeList.toArray(new String[0]));
            hourPicker.setValue(0);

            // Today (day 1) offers the hours after this one; a later day offers all 24.
            dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Keeps the placeholder and drops every slot after it before refilling, so
                    // index 0 keeps its meaning and the list never accumulates duplicates.
                    timeList.subList(1, timeList.size()).clear();
                    for (int i = newVal > 1 ? 0 : hour + 1; i < 24; i++) {
                        timeList.add(String.format(Locale.getDefault(),
                                "", i, (i + 1) == 24 ? 0 : (i + 1)));
                    }
                    // The displayed values are cleared before the range changes and set again
                    // after it, so the old array never has to match a new maximum.
                    hourPicker.setDisplayedValues(null);
                    hourPicker.setMaxValue(timeList.size() - 1);
                    hourPicker.setDisplayedValues(timeList.toArray(new String[0]));
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both pickers must be past their placeholder. Otherwise the else branch
                    // resets both timestamps to 0 and clears the label and tag.
                    if (dayPicker.getValue() > 0 && hourPicker.getValue() > 0) {
                        // Slot index v begins at hour (24 - size + v). With 10 entries and v = 1
                        // that is hour 15, the first slot offered today. With a later day's 25
                        // entries and v = 1 it is hour 0.
                        long hourOffset = (24 - timeList.size()) * 60 * 60 * 1000L;
                        long start = hourOffset + hourPicker.getValue() * 60 * 60 * 1000L;
                        long end = start + 1 * 60 * 60 * 1000L;
                        // Day index 1 is today, giving offset 0; index d is d - 1 days after
                        // today's midnight.
                        long dayOffset = dayPicker.getValue() - 1;
                        // For day index 2 and a 15:00 slot, the start is midnight + 1 day + 15 h,
                        // and the end is one hour later.
                        appointmentStart = start + (currentTime + 24 * 60 * 60 * 1000L * dayOffset);
                        appointmentEnd = end + (currentTime + 24 * 60 * 60 * 1000L * dayOffset);

                        Log.d("zzz", "" + AppUtils.formatDateTime(appointmentStart));
                        Log.d("zzz", "" + AppUtils.formatDateTime(appointmentEnd));

                        tv_appointment_time.setText(dayArray[dayPicker.getValue()] + ""
                                + timeList.get(hourPicker.getValue()));

                        // appointTime
                        String appointTime = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault()).format(new Date(
                                currentTime + (24 * 60 * 60 * 1000L) * dayOffset
                        ));
                        appointTime += "" + timeList.get(hourPicker.getValue());

                        tv_appointment_time.setTag(appointTime);

                    } else {

                        appointmentStart = appointmentEnd = 0;

                        tv_appointment_time.setText("");
                        tv_appointment_time.setTag("");

                    }

                    Log.d("zzz", "time tag = " + tv_appointment_time.getTag());

                    // Both the confirm branch and the reset branch close the sheet; the isShowing
                    // check avoids dismissing twice.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    @OnClick
    void businessCardClick() {
        // Opens the business's card photo in a MapDialog fragment.
        MapDialog.newInstance(business.getCardPhoto()).show(getSupportFragmentManager());
    }

    @OnClick
    void backToInviteClick() {
        onBackPressed();
    }

    /**
     * Moves to the payment step (child 2), writing the current pay amount into the summary text
     * and the pay button. The guard skips rework if that step is already shown.
     */
    @OnClick
    void confirmClick() {

        if (viewAnimator.getDisplayedChild() != 2) {
            tv_payment_amount.setText(
                    String.format(Locale.getDefault(),
                            "", getPayAmount())
            );
            btn_pay.setText(
                    String.format(Locale.getDefault(),
                            "", getPayAmount())
            );
            viewAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Builds a TableRow with a name cell and a value cell, both 28pt in the same colour, and
     * appends it to tl_other_info.
     */
    private void addInfoRow(String name, String value) {

        TableRow row = new TableRow(this);

        TextView nameText = new TextView(this);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28);
        nameText.setTextColor(getResources().getColor(R.color.martini));
        nameText.setText(name);

        TextView valueText = new TextView(this);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28);
        valueText.setTextColor(getResources().getColor(R.color.martini));
        valueText.setText(value);

        row.addView(nameText);
        row.addView(valueText);

        tl_other_info.addView(row);
    }

    /**
     * Builds a TextView styled as a filled button: 80dp tall, content width, 30dp side padding,
     * 10dp rounded corners in bgColor. It is appended to the given layout after its existing
     * children.
     */
    private void addColoredButton(LinearLayout linearLayout, String title,
                                  int bgColor, View.OnClickListener listener) {

        TextView button = new TextView(this);

        // A freshly created view has no layout params yet, so the WRAP_CONTENT by 80dp fallback is
        // what is actually used.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) button.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(80)
            );
        }

        button.setText(title);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28);
        button.setGravity(Gravity.CENTER);

        int padding = dpToPx(30);
        button.setPadding(padding, 0, padding, 0);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(dpToPx(10));

        button.setBackground(gradientDrawable);

        button.setOnClickListener(listener);

        linearLayout.addView(button, layoutParams);

    }

    /**
     * Same size and padding as addColoredButton, but with no fill: the look comes from a rounded
     * stroke and orange text.
     */
    private void addOutlinedButton(LinearLayout linearLayout, String title, View.OnClickListener listener) {

        TextView button = new TextView(this);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) button.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(80)
            );
        }
        button.setText(title);
        button.setTextColor(getResources().getColor(R.color.flush_orange));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28);
        button.setGravity(Gravity.CENTER);

        int padding = dpToPx(30);
        button.setPadding(padding, 0, padding, 0);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(10));
        // The stroke width of 1 is in pixels, not dp, so the border stays hairline on every
        // density.
        gradientDrawable.setStroke(1,
                getResources().getColor(R.color.yellow_orange));

        button.setBackground(gradientDrawable);

        button.setOnClickListener(listener);

        linearLayout.addView(button, layoutParams);
    }

    /**
     * Fills the result page (child 3) with the chosen channel label, the paid amount and the
     * appointment tag, then shows it. It runs only once, because of the guard.
     */
    private void showPaySuccess() {

        if (viewAnimator.getDisplayedChild() != 3) {
            tv_rlt_payment.setText("" + getSelectedPaymentCode());

            tv_rlt_payment_amount.setText(String.format(Locale.getDefault(),
                    "", getPayAmount()));

            // The tag is null if the time dialog was never confirmed, so a fixed text is shown
            // instead.
            tv_rlt_appointment_time.setText(tv_appointment_time.getTag() == null ?
                    "" : (String) tv_appointment_time.getTag());
            viewAnimator.setDisplayedChild(3);
        }
    }

    /**
     * Converts the charge and the coupon to cents separately and then subtracts.
     * BigDecimal.valueOf uses the double's decimal string, so 5.99 becomes exactly 599; with a 2.0
     * coupon the result is 599 - 200 = 399.
     */
    private int getPayAmountCents() {
        return (BigDecimal.valueOf(serviceCharge).multiply(
                new BigDecimal(100)).intValue() - BigDecimal.valueOf(couponAmount).multiply(
                new BigDecimal(100)).intValue());
    }

    /**
     * The same difference kept as a double, used only for the displayed amounts. The SDK order
     * uses getPayAmountCents.
     */
    private double getPayAmount() {
        return serviceCharge - couponAmount;
    }

    /**
     * Sends the order id and code, the coupon id (null when none), the appointment window (both 0
     * when none), the current time and a fresh trade number to the presenter. The presenter's
     * reply reaches startPayment.
     */
    @OnClick
    void payClick() {

        String couponId = null;
        if (tv_amount.getTag(COUPON_ID) != null) {
            couponId = (String) tv_amount.getTag(COUPON_ID);
        }

        Log.d("zzz", "couponId = " + couponId);

        presenter.createOrder(business.getOrderId(), business.getOrderCode(),
                couponId, appointmentStart, appointmentEnd,
                Calendar.getInstance().getTimeInMillis(),
                generateOutTradeNo());
    }

    /**
     * Appends a random int, which may be negative and so carry a minus sign, to the formatted
     * current time. It keeps the first 15 characters.
     */
    private String generateOutTradeNo() {

        final SimpleDateFormat sdf = new SimpleDateFormat(
                "", Locale.getDefault());
        return (sdf.format(new Date()) + new Random().nextInt()).substring(0, 15);
    }

    /**
     * The payment channel follows the selected ll_payment child. Both branches build a PayOrder in
     * cents from the same order number. Their onWillPay only hides the loading indicator before
     * the SDK proceeds.
     */
    @Override
    public void startPayment(String orderNo) {
        switch (getSelectedPaymentIndex()) {
            case 0:
                WXPayAPI wxPayAPI = PaySDK.createMobPayAPI(WXPayAPI.class);
                final PayOrder wxPayOrder = new PayOrder();
                wxPayOrder.setOrderNo(orderNo);
                wxPayOrder.setAmount(getPayAmountCents());
                wxPayOrder.setSubject("");
                wxPayOrder.setBody("111");

                wxPayAPI.pay(wxPayOrder, new OnPayListener() {
                    @Override
                    public boolean onWillPay(String channel, Object orderObject, MobPayAPI mobPayAPI) {

                        hideLoading();

                        return false;
                    }

                    @Override
                    public void onPayEnd(PayResult payResult, Object orderObject, MobPayAPI mobPayAPI) {
                        Log.e("", payResult.getPayCode() + "");
                        Log.e("", payResult.getPayChannelCode() + "");
                        Log.e("", payResult.getPayChannelMessage() + "");
                        Log.e("", payResult.getPayMessage() + "");
                        // Pay code 0 counts as success. The presenter is told the order number,
                        // this branch's fixed number and the amount in cents from the SDK's order
                        // object, and then the result page is shown. Any other code shows the
                        // SDK's message in an error dialog.
                        if (payResult.getPayCode() == 0) {

                            presenter.notifyPaySuccess(wxPayOrder.getOrderNo(), 22, ((PayOrder) orderObject).getAmount());

                            showPaySuccess();

                        } else {
                            showErrorDialog(payResult.getPayMessage());
                        }
                    }
                });
                break;
            case 1:
                AliPayAPI aliPayAPI = PaySDK.createMobPayAPI(AliPayAPI.class);
                final PayOrder aliPayOrder = new PayOrder();
                aliPayOrder.setOrderNo(orderNo);
                aliPayOrder.setAmount(getPayAmountCents());
                aliPayOrder.setSubject("");
                aliPayOrder.setBody("1111");

                aliPayAPI.pay(aliPayOrder, new OnPayListener() {
                    @Override
                    public boolean onWillPay(String channel, Object orderObject, MobPayAPI mobPayAPI) {

                        hideLoading();

                        return false;
                    }

                    @Override
                    public void onPayEnd(PayResult payResult, Object orderObject, MobPayAPI mobPayAPI) {
                        Log.e("pay", payResult.getPayCode() + "");
                        Log.e("pay", payResult.getPayChannelCode() + "");
                        Log.e("pay", payResult.getPayChannelMessage() + "");
                        Log.e("pay", payResult.getPayMessage() + "");
                        // Same success rule as the first branch; only the fixed number passed to
                        // notifyPaySuccess differs.
                        if (payResult.getPayCode() == 0) {

                            presenter.notifyPaySuccess(aliPayOrder.getOrderNo(), 50, ((PayOrder) orderObject).getAmount());

                            showPaySuccess();

                        } else {
                            showErrorDialog(payResult.getPayMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns the first selected child's index. It falls back to 0, the first channel, when none
     * is selected.
     */
    private int getSelectedPaymentIndex() {
        for (int i = 0; i < ll_payment.getChildCount(); i++) {
            View child = ll_payment.getChildAt(i);
            if (child.isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null when no child is selected or when the selected index is beyond 1.
     */
    private String getSelectedPaymentCode() {
        String paymentCode = null;
        for (int i = 0; i < ll_payment.getChildCount(); i++) {
            View child = ll_payment.getChildAt(i);
            if (child.isSelected()) {
                switch (i) {
                    case 0:
                        paymentCode = "";
                        break;
                    case 1:
                        paymentCode = "";
                        break;
                }
            }
        }

        return paymentCode;
    }

    /**
     * Deselects every payment child, so the click handler in setUp can keep exactly one selected.
     */
    private void clearPaymentSelection() {
        for (int i = 0; i < ll_payment.getChildCount(); i++) {
            View child = ll_payment.getChildAt(i);
            if (child.isSelected()) {
                child.setSelected(false);
            }
        }
    }

    /**
     * Amount of the chosen coupon, in the same units as serviceCharge, and 0 when none is chosen.
     * Only the coupon sheet's confirm changes it.
     */
    private double couponAmount = 0;

    /**
     * Resource ids are used as keys for View.setTag(int, Object), which rejects keys that are not
     * application resource ids. Coupon rows keep their amount and id under these keys.
     */
    private static final int COUPON = R.id.COUPON;
    private static final int COUPON_ID = R.id.COUPON_ID;

    /**
     * Presenter callback for presenter.loadCoupons. It hides the sheet's progress bar, appends one
     * row per coupon after the layout's own children, and then makes all rows a single-selection
     * group. An empty or null list leaves only the layout's rows.
     */
    @Override
    public void showCoupons(BonusBundle bonusBundle) {

        couponDialog.findViewById(R.id.material_progress_bar).setVisibility(View.GONE);

        List<Coupon> coupons = bonusBundle.getBonusItems();

        if (coupons != null && coupons.size() > 0) {

            final LinearLayout ll_bonus = couponDialog.findViewById(R.id.ll_bonus);

            for (int i = 0; i < coupons.size(); i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) textView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                textView.setTextColor(getResources().getColor(R.color.mine_shaft));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28);

                int padding = dpToPx(30);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sel_cancel_drawable, 0);

                Coupon coupon = coupons.get(i);
                // Confirm reads both tags back and casts them to String, parsing the amount with
                // Double.parseDouble.
                textView.setTag(COUPON, coupon.getAmount());
                textView.setTag(COUPON_ID, coupon.getId());

                textView.setText("\u73b0\u91d1\u62b5\u7528\u5238\u00a5" + coupon.getAmount());

                ll_bonus.addView(textView, layoutParams);
            }

            // Listeners go on every child of ll_bonus, not only the new rows, so any child already
            // in the layout joins the same selection group.
            for (int i = 0; i < ll_bonus.getChildCount(); i++) {
                ll_bonus.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the already selected row changes nothing. Otherwise every other
                        // row is deselected first, so at most one stays selected.
                        if (v.isSelected()) {
                            return;
                        }

                        for (int i = 0; i < ll_bonus.getChildCount(); i++) {
                            View child = ll_bonus.getChildAt(i);
                            if (child.isSelected()) {
                                child.setSelected(false);
                            }
                        }

                        v.setSelected(true);
                    }
                });
            }
        }
    }

    /**
     * The first click builds the sheet, preselects tv_no_coupon, wires confirm and requests
     * coupons. Later clicks only reshow the same sheet, so the earlier list and selection remain.
     */
    @OnClick
    void couponClick() {
        if (couponDialog == null) {

            couponDialog = new BottomSheetDialog(this);
            couponDialog.setContentView(R.layout.dialog_coupon);
            couponDialog.show();
            couponDialog.findViewById(R.id.tv_no_coupon).setSelected(true);

            TextView tv_confirm = couponDialog.findViewById(R.id.tv_confirm);

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LinearLayout ll_bonus = couponDialog.findViewById(R.id.ll_bonus);

                    for (int i = 0; i < ll_bonus.getChildCount(); i++) {
                        TextView tv_child = (TextView) ll_bonus.getChildAt(i);
                        if (tv_child.isSelected()) {

                            tv_coupon_info.setText(tv_child.getText());

                            // Index 0 means no coupon: the amount is reset and the id tag cleared.
                            // For other rows, a coupon tagged "3" sets couponAmount to 3.0, and
                            // tv_amount then shows serviceCharge minus 3.
                            if (i == 0) {

                                couponAmount = 0;
                                tv_amount.setTag(COUPON_ID, null);
                            } else {

                                if (tv_child.getTag(COUPON) != null) {
                                    String amount = (String) tv_child.getTag(COUPON);
                                    couponAmount = Double.parseDouble(amount);
                                }

                                if (tv_child.getTag(COUPON_ID) != null) {
                                    String couponId = (String) tv_child.getTag(COUPON_ID);
                                    tv_amount.setTag(COUPON_ID, couponId);
                                }
                            }

                            Log.d("zzz", "couponId = " + tv_child.getTag(COUPON_ID));

                            tv_amount.setText(String.format(Locale.getDefault(), "",
                                    serviceCharge - couponAmount));
                            // Only the first selected row is applied. With nothing selected, the
                            // amounts stay as they were and the sheet just closes.
                            break;
                        }
                    }

                    if (couponDialog.isShowing()) {
                        couponDialog.dismiss();
                    }
                }
            });

            presenter.loadCoupons();
        } else {
            if (!couponDialog.isShowing()) {
                couponDialog.show();
            }
        }
    }

    /**
     * Presenter callback after cancelOrder. It shows a toast and returns RESULT_OK with the
     * caller's "position" extra (-1 if absent) plus a second extra set to 1. The back path from
     * child 3 sets that extra to 0 instead.
     */
    @Override
    public void onOrderCancelled() {

        es.dmoral.toasty.Toasty.normal(this, "").show();

        Intent intent = new Intent();
        intent.putExtra("position", getIntExtra("position", -1));
        intent.putExtra("", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Fixed service charge in whole currency units. getPayAmountCents multiplies it by 100, and
     * onHelpClick passes it to the help dialog.
     */
    private double serviceCharge = 5.99;

    @Override
    protected void onDestroy() {
        // The presenter is detached first so no callback reaches views that are being torn down.
        // The map is destroyed before super.onDestroy.
        presenter.detachView();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, mirroring onResume where it resumes after super.
        mapView.onPause();
        super.onPause();
    }

    /**
     * Public and taking a View, the signature that an android:onClick attribute in the layout
     * requires.
     */
    public void onHelpClick(View view) {
        TestDialog.newInstance(serviceCharge).showTest(getSupportFragmentManager());
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * On child 3 it finishes with a RESULT_OK result that echoes "position". On children 1 and 2
     * it returns to the previous child without leaving. On child 0 the default back handling
     * applies.
     */
    @Override
    public void onBackPressed() {
        if (viewAnimator.getDisplayedChild() == 3) {
            Intent intent = new Intent();
            intent.putExtra("position", getIntExtra("position", -1));
            intent.putExtra("", 0);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (viewAnimator.getDisplayedChild() > 0) {
            viewAnimator.setDisplayedChild(viewAnimator.getDisplayedChild() - 1);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Marks the Business from the intent as status 2. If it has no appointment yet, it gives it
     * one built from the chosen window, which may be 0 and 0. It then finishes and starts a new
     * instance with this activity's own intent, so setUp builds the page afresh.
     */
    @OnClick
    void viewDetailsClick() {
        Business currentBusiness = (Business) getParcelableExtra("business");
        if (currentBusiness.getAppoint() == null) {
            AppointInfo appointInfo = new AppointInfo();
            appointInfo.setAppointStartTime(appointmentStart);
            appointInfo.setAppointEndTime(appointmentEnd);
            currentBusiness.setAppoint(appointInfo);
        }
        currentBusiness.setStatus(2);
        finish();
        startActivity(getIntent());
    }

    /**
     * Order matters: the extras are read first because every later step dereferences business and
     * house. A null business or house ends setUp with an exception.
     */
    @Override
    protected void setUp() {

        demand = (Demand) getParcelableExtra("demand");
        business = (Business) getParcelableExtra("business");
        house = business.getHouse();

        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes the horizontal list settle on one image per swipe. The counter is
        // refreshed only once scrolling stops, from the first visible position, so position 0
        // shows page 1 of N.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new ImageAdapter(house.getHouseImgUrls());
        recyclerView.setAdapter(adapter);
        tv_current_page.setText(String.format(Locale.getDefault(),
                "", house.getHouseImgUrls().size()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int position = linearLayoutManager.findFirstVisibleItemPosition();

                    tv_current_page.setText(String.format(Locale.getDefault(),
                            "", position + 1, house.getHouseImgUrls().size()));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The title joins the name, category, house type name and area with fixed separators
        // between them.
        tv_title.setText(house.getName().concat("")
                .concat(house.getCategory())
                .concat("-").concat(house.getHouseType().getName())
                .concat("")
                .concat(house.getArea()));
        tv_snippet.setText(house.getDetailedName());
        final String how_much = "" + house.getBudget() + "";
        int index = how_much.indexOf("");
        // The first character is sized at 30dp and the span from index to the end at 28dp, both
        // passed as absolute pixel sizes.
        com.tuyenmonkey.textdecorator.TextDecorator.decorate(tv_how_much, how_much)
                .setAbsoluteSize(dpToPx(30), 0, 1)
                .setAbsoluteSize(dpToPx(28), index, how_much.length())
                .build();

        tv_floor.setText(house.getFloor());

        tv_check_in_date.setText(house.getCheckInTime());

        tv_payment.setText(house.getPayType());

        tv_direction.setText(house.getDirection());

        // The equipment field is a JSON object mapping facility keys to booleans. A cell whose tag
        // equals a key takes that boolean as its selected state, and cells with no matching key
        // keep their layout state.
        String equipment = house.getEquipment();
        Type type = new TypeToken<Map<String, Boolean>>() {
        }.getType();
        Map<String, Boolean> map = new Gson().fromJson(equipment, type);

        int rowCount = tl_supporting_facilities.getChildCount();

        for (int i = 0; i < rowCount; i++) {
            TableRow row = (TableRow) tl_supporting_facilities.getChildAt(i);

            for (int j = 0; j < row.getChildCount(); j++) {
                View view = row.getChildAt(j);

                String tag = (String) view.getTag();

                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (TextUtils.equals(tag, entry.getKey())) {

                        if (view.isSelected() != entry.getValue()) {
                            view.setSelected(entry.getValue());
                        }
                        break;
                    }
                }
            }
        }

        // The avatar is loaded only when a URL is present and is cropped to a circle; otherwise
        // the layout's default image stays.
        if (!TextUtils.isEmpty(business.getAvatar())) {
            com.bumptech.glide.Glide.with(this).load(business.getAvatar()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(iv_profile_pic);
        }
        tv_username.setText(business.getName());
        // Without a company, the card link is hidden and the identity text takes the company slot.
        if (TextUtils.isEmpty(business.getCompany())) {
            tv_business_card.setVisibility(View.GONE);
            tv_company.setText(business.getIdentity());
        } else {
            tv_company.setText(business.getCompany());
        }

        if (!TextUtils.isEmpty(house.getDescription())) {
            tv_description.setText(house.getDescription());
        }

        String[] titles = new String[]{
                "", ""
        };
        for (int i = 0; i < ll_payment.getChildCount(); i++) {
            TextView textView = (TextView) ll_payment.getChildAt(i);
            // Text after the first newline is recoloured and set to 24dp. With no newline, indexOf
            // returns -1, so the whole title is styled from index 0.
            final int newlineIndex = titles[i].indexOf("\n");

            com.tuyenmonkey.textdecorator.TextDecorator.decorate(textView, titles[i])
                    .setTextColor(R.color.martini, newlineIndex + 1, titles[i].length())
                    .setAbsoluteSize(dpToPx(24), newlineIndex + 1, titles[i].length())
                    .build();

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        return;
                    }

                    clearPaymentSelection();

                    v.setSelected(true);
                }
            });
        }
        // A real click on child 0 runs the handler, so the first channel starts selected and the
        // selection rule is kept.
        ll_payment.getChildAt(0).performClick();

        // The order code row is added for every status. The switch below then adds further rows
        // and buttons by status.
        addInfoRow("", business.getOrderCode());

        // Statuses 1 to 4 each set the header, the time text, the info rows and the buttons. Any
        // other value leaves just the order code row and no buttons.
        switch (business.getStatus()) {
            case 1:
                tv_status_title.setText("");
                tv_which_time.setText("");
                tv_time.setText(AppUtils.formatDateTime(business.getTime()));

                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.yellow_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCallConfirm(business.getPhone());
                            }
                        }
                );

                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.flush_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openChat(String.valueOf(business.getBusinessId()), business.getName());
                            }
                        }
                );


                addColoredButton(ll_operation, "\u9884\u7ea6\u76f4\u64ad\u770b\u623f",
                        getResources().getColor(R.color.outrageous_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the detail page's title, snippet and price, the first
                                // photo (if any), the service charge and the current amount into
                                // child 1, then shows it. The guard skips this when child 1 is
                                // already displayed.
                                if (viewAnimator.getDisplayedChild() != 1) {
                                    ImageView iv_cover = item_business.findViewById(R.id.iv_cover);
                                    TextView tv_title = item_business.findViewById(R.id.tv_title);
                                    TextView tv_snippet = item_business.findViewById(R.id.tv_snippet);

                                    TextView tv_how_much = item_business.findViewById(R.id.tv_budget);

                                    List<String> houseImages = house.getHouseImgUrls();
                                    if (houseImages != null && houseImages.size() > 0) {
                                        com.bumptech.glide.Glide.with(HousingActivity.this).load(houseImages.get(0)).into(iv_cover);
                                    }
                                    tv_title.setText(HousingActivity.this.tv_title.getText());
                                    tv_snippet.setText(HousingActivity.this.tv_snippet.getText());
                                    tv_how_much.setText(HousingActivity.this.tv_how_much.getText());

                                    HousingActivity.this.tv_service_charge.setText(String.format(Locale.getDefault(),
                                            "", serviceCharge));
                                    HousingActivity.this.tv_amount.setText(String.format(Locale.getDefault(),
                                            "", getPayAmount()));

                                    viewAnimator.setDisplayedChild(1);
                                }
                            }
                        }
                );
                break;

            case 2:
                tv_status_title.setText("\u5df2\u9884\u7ea6\u76f4\u64ad\u770b\u623f");
                tv_which_time.setText("");

                AppointInfo appointInfo = business.getAppoint();
                if (appointInfo != null) {
                    long appointStartTime = appointInfo.getAppointStartTime();
                    long appointEndTime = appointInfo.getAppointEndTime();
                    // Zero on either end means no window was set, as with appointmentStart's
                    // default. The text is the start date followed by the start and end times
                    // joined by "~". With a null appointment, tv_time keeps its layout text.
                    if (appointStartTime != 0 && appointEndTime != 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("",
                                Locale.getDefault());
                        String time =
                                sdf.format(new Date(appointStartTime)).concat("")
                                        .concat(sdf2.format(new Date(appointStartTime)))
                                        .concat("~")
                                        .concat(sdf2.format(new Date(appointEndTime)));
                        tv_time.setText(time);
                    } else {
                        tv_time.setText("");
                    }
                }

                addInfoRow("", AppUtils.formatDateTime(business.getTime()));

                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.yellow_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCallConfirm(business.getPhone());
                            }
                        });
                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.flush_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openChat(String.valueOf(business.getBusinessId()), business.getName());
                            }
                        });
                break;

            case 3:
                tv_status_title.setText("\u5df2\u5b8c\u6210\u76f4\u64ad\u770b\u623f");

                // The business's reason is shown when present; otherwise a fixed text is used.
                if (!TextUtils.isEmpty(business.getReason())) {
                    tv_which_time.setText(business.getReason());
                } else {
                    tv_which_time.setText("");
                }

                addInfoRow("", AppUtils.formatDateTime(business.getTime()));
                // For this status the window goes into an info row rather than tv_time. A null
                // appointment adds no row at all.
                AppointInfo appointInfo2 = business.getAppoint();
                if (appointInfo2 != null) {
                    long appointStartTime = appointInfo2.getAppointStartTime();
                    long appointEndTime = appointInfo2.getAppointEndTime();
                    if (appointStartTime != 0 && appointEndTime != 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("",
                                Locale.getDefault());
                        String time =
                                sdf.format(new Date(appointStartTime)).concat("")
                                        .concat(sdf2.format(new Date(appointStartTime)))
                                        .concat("~")
                                        .concat(sdf2.format(new Date(appointEndTime)));
                        addInfoRow("", time);
                    } else {
                        addInfoRow("", "");
                    }
                }
                addInfoRow("", AppUtils.formatDateTime(business.getEndTime()));

                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.yellow_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCallConfirm(business.getPhone());
                            }
                        });
                addColoredButton(ll_operation, "",
                        getResources().getColor(R.color.flush_orange),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openChat(String.valueOf(business.getBusinessId()), business.getName());
                            }
                        });
                break;

            case 4:

                tv_status_title.setText("");
                tv_which_time.setText("".concat(business.getReason()));

                addInfoRow("", AppUtils.formatDateTime(business.getTime()));

                // Same window rule as status 3; the end time row is added whether or not an
                // appointment exists.
                AppointInfo appointInfo3 = business.getAppoint();
                if (appointInfo3 != null) {
                    long appointStartTime = appointInfo3.getAppointStartTime();
                    long appointEndTime = appointInfo3.getAppointEndTime();
                    if (appointStartTime != 0 && appointEndTime != 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("",
                                Locale.getDefault());
                        String time =
                                sdf.format(new Date(appointStartTime)).concat("")
                                        .concat(sdf2.format(new Date(appointStartTime)))
                                        .concat("~")
                                        .concat(sdf2.format(new Date(appointEndTime)));
                        addInfoRow("", time);
                    } else {
                        addInfoRow("", "");
                    }
                }

                addInfoRow("", AppUtils.formatDateTime(business.getEndTime()));

                // The only action for this status opens a ConfirmDialog. Its dismiss listener asks
                // the presenter to cancel the order, and that leads back to onOrderCancelled.
                addOutlinedButton(ll_operation, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ConfirmDialog.newInstance().setHint("")
                                .setDismissListener(new ConfirmDialog.DismissListener() {

                                    @Override
                                    public void onDismissed() {
                                        presenter.cancelOrder(business.getOrderId());
                                    }
                                })
                                .show(getSupportFragmentManager());
                    }
                });
                break;
        }
    }

    /**
     * Adapter over the house image URLs, inflating item_image for each page. Being an inner class,
     * it holds a reference to the activity.
     */
    public class ImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

        public ImageAdapter(List<String> data) {
            super(R.layout.item_image, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);

            // Glide is given the view's own context, so each image load follows the lifecycle of
            // the screen showing it.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(item).into(imageView);
        }
    }
}
