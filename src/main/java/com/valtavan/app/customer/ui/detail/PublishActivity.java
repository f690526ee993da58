/*
 * Runs a form for publishing a housing demand. Location, city and coordinates come from the
 * launching intent or from the location picker's result. Category, check-in date, people and
 * decoration are chosen in bottom-sheet dialogs, which write their choice into a form TextView's
 * text or tag. The confirm button reads those views back, checks budget, date and people, and
 * hands everything to the injected presenter. On success the presenter calls showPublishResult,
 * which forwards the returned section's message over the web socket and closes the screen.
 */
package com.valtavan.app.customer.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.custom.NumberFormatWatcher;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.home.WebSocketKt;
import com.valtavan.app.customer.ui.location.LocationActivity;
import com.valtavan.app.customer.utils.AppUtils;
import com.shawnlin.numberpicker.NumberPicker;

import android.support.design.widget.BottomSheetDialog;

import es.dmoral.toasty.Toasty;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PublishActivity extends BaseActivity implements PublishView {

    /**
     * Layout that holds focus when the screen opens; it gives up focusability once the description
     * field gains focus.
     */
    @BindView(R.id.ll_focus)
    LinearLayout ll_focus;

    @BindView(R.id.tv_counter)
    TextView tv_counter;

    @BindView(R.id.et_fill_in_description)
    EditText et_fill_in_description;

    @BindView(R.id.tv_fill_in_location)
    TextView tv_fill_in_location;

    @BindView(R.id.et_fill_in_budget)
    EditText et_fill_in_budget;

    @BindView(R.id.tv_fill_in_check_in_date)
    TextView tv_fill_in_check_in_date;

    @BindView(R.id.tv_fill_in_category)
    TextView tv_fill_in_category;

    @BindView(R.id.tv_fill_in_people)
    TextView tv_fill_in_people;

    @BindView(R.id.tv_fill_in_decoration)
    TextView tv_fill_in_decoration;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Attached in onCreate and detached in onDestroy, so it only calls back into this view while
     * the activity is alive.
     */
    @Inject
    PublishPresenter<PublishView> presenter;

    /**
     * City, address and coordinates are first set from intent extras in setUp, replaced by the
     * location picker result, passed back to the picker, and sent with the publish request.
     */
    private String city;
    private String address;
    private double longitude;
    private double latitude;

    /**
     * setUp reads the extras "city", "latitude", "longitude" and "address", so callers add them to
     * this intent; missing doubles become 0 and missing strings become null.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, PublishActivity.class);
    }

    /**
     * Called after a successful publish; demandSection must be non-null because its web-socket
     * message is read before finish closes the screen.
     */
    @Override
    public void showPublishResult(String result, DemandSection demandSection) {
        AppUtils.showSuccessToast(this, result);
        Log.d("zzz", "demandSection = " + demandSection);
        WebSocketKt.sendWSMessage(demandSection.getWsMessage());
        finish();
    }

    @Override
    protected void setUp() {

        // Seeds the location state from the launching intent; with no extras the coordinates are
        // 0,0 and the location text stays empty.
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        address = intent.getStringExtra("address");

        // keep the description field in view while it has focus
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                 @Override
                 public void onGlobalLayout() {
                     // Posting delays the scroll until the current layout pass has finished, so
                     // fullScroll measures the new content height, for example after the keyboard
                     // resizes the window.
                     scrollView.post(  new Runnable() {
                         @Override
                         public void run() {
                             if (et_fill_in_description.isFocused()){
                                 scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                             }
                         }
                     });
                 }
                }
        );

        tv_fill_in_location.setText(address);

        et_fill_in_description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Once the description takes focus, ll_focus stops being focusable, so it cannot
                // pull focus back; nothing here makes it focusable again.
                if(hasFocus){
                    ll_focus.setFocusable(false);
                    ll_focus.setFocusableInTouchMode(false);
                }
            }
        });

        et_fill_in_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so surrounding spaces are not counted: "  ab " shows 2
                // out of the max_length resource value.
                String input = s.toString().trim();
                tv_counter.setText(String.format(Locale.getDefault(), "%d/%d", input.length(), getResources().getInteger(R.integer.max_length)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the budget with grouping separators, for example 12,345; onConfirmClick strips
        // them again with integerDigits.
        et_fill_in_budget.addTextChangedListener(new NumberFormatWatcher(et_fill_in_budget, "#,###"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code used by onFillInLocationClick; a cancelled picker leaves the
        // current location unchanged.
        if (resultCode == RESULT_OK && requestCode == 233){
            // The picker's result must carry a "poi_item" extra with a lat/lon point.
            PoiItem poiItem = data.getParcelableExtra("poi_item");
            LatLonPoint llp = poiItem.getLatLonPoint();
            city = poiItem.getCityName();
            longitude = llp.getLongitude();
            latitude = llp.getLatitude();
            address = poiItem.getTitle();
            tv_fill_in_location.setText(address);
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The actual back navigation runs only from the dialog's dismiss listener. Calling
        // PublishActivity.super reaches the activity's default handling instead of this override,
        // which would reopen the dialog.
        ConfirmDialog.newInstance().setHint("将不会为您保存未发布的信息").setDismissListener(new ConfirmDialog.DismissListener() {
            @Override
            public void onDismissed() {
                PublishActivity.super.onBackPressed();
            }
        }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick(){

        String location = tv_fill_in_location.getText().toString().trim();
        String budget = integerDigits(et_fill_in_budget.getText().toString().trim());
        // The category tag is null until the category dialog is confirmed. The date tag holds
        // epoch millis as a Long set by the date dialog, and 0 stands for no date chosen.
        String category = (String) tv_fill_in_category.getTag();
        long checkInDate = 0;
        if (tv_fill_in_check_in_date.getTag() != null){
            checkInDate = (Long) tv_fill_in_check_in_date.getTag();
        }
        // Submission time in epoch millis, taken when the button is pressed.
        long time = new Date().getTime();
        String people = tv_fill_in_people.getText().toString().trim();
        String description = et_fill_in_description.getText().toString().trim();
        String decoration = tv_fill_in_decoration.getText().toString().trim();

        System.out.println("location = " + location);
        System.out.println("budget = " + budget);
        System.out.println("category = " + category);
        System.out.println("checkInDate = " + checkInDate);
        System.out.println("city = " + city);
        System.out.println("longitude = " + longitude);
        System.out.println("latitude = " + latitude);
        System.out.println("time = " + time);
        System.out.println("people = " + people);
        System.out.println("description = " + description);
        System.out.println("decoration = " + decoration);

        // Checks run in this order and stop at the first failure: budget, check-in date, people.
        // Location, category, description and decoration are sent even when empty or null.
        if (TextUtils.isEmpty(budget)){
            Toasty.normal(this,"输入预算").show();
            return;
        }
        if (checkInDate == 0) {
            Toasty.normal(this,"选择预计入住时间").show();
            return;
        }
        if (TextUtils.isEmpty(people)) {
            Toasty.normal(this,"选择人数").show();
            return;
        }
        // Arguments are positional, so their order must match the presenter's publish signature.
        presenter.publish(
                location,
                budget,
                category,
                checkInDate,
                city,
                longitude,
                latitude,
                time,
                people,
                description,
                decoration
                );


    }

    // keeps only the digits in front of the first decimal point
    private String integerDigits(String text) {
        // Walks the characters in order and appends each single digit, skipping grouping
        // separators and stopping at the first '.'. For example "12,345.67" gives "12345". Both ""
        // and ".5" give "", which makes onConfirmClick ask for a budget.
        char[] chars = text.toCharArray();
        String budget = "";
        String word;
        for (int i = 0; i < chars.length; i++) {
            System.out.println (chars[i]);
            word = String.valueOf(chars[i]);
            if (word.equals(".")) {
                break;
            }

            if (TextUtils.isDigitsOnly(word)) {
                budget = budget.concat(word);
            }
        }
        return budget;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must exist before ButterKnife binds it, and injection must
        // come before the presenter is attached. setUp runs last because it uses the bound views
        // and the attached presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();

    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down, so a late presenter callback does not reach a
        // destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.tr_fill_in_category)
    void onFillInCategoryClick(){
        // Builds a fresh category sheet on every click, so earlier selections are not kept.
        final BottomSheetDialog mBottomDialog = new BottomSheetDialog(this);
        mBottomDialog.setContentView(R.layout.dialog_category);
        mBottomDialog.show();

        // Views are looked up after show, through the dialog window's root view, because the
        // content is set on the dialog and not on the activity.
        View rootView = mBottomDialog.getWindow().getDecorView().getRootView();
        TableLayout tl_category = rootView.findViewById(R.id.tl_category);
        final List<View> tl_category_buttons = new ArrayList<>();

        TableLayout tl_house_type = rootView.findViewById(R.id.tl_house_type);
        final List<View> tl_house_type_buttons = new ArrayList<>();

        TableLayout tl_bedroom = rootView.findViewById(R.id.tl_bedroom);
        final List<View> tl_bedroom_buttons = new ArrayList<>();

        final ViewSwitcher viewSwitcher = rootView.findViewById(R.id.view_switcher);

        final Button btn_unlimited = rootView.findViewById(R.id.btn_unlimited);
        final Button btn_entire = rootView.findViewById(R.id.btn_entire);
        final Button btn_joint = rootView.findViewById(R.id.btn_joint);
        final Button btn_apt = rootView.findViewById(R.id.btn_apt);

        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
        // The lists are filled further down, but this listener reads them only on click, so it
        // sees the full lists.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String category = null;
                // The selected top-level button decides which group supplies the category.
                // Unlimited or apartment uses the first selected category button's tag, entire
                // uses the house-type group, and joint uses the bedroom group. If no button is
                // selected, category is null.
                if (btn_unlimited.isSelected() || btn_apt.isSelected()){
                    for (int i = 0; i < tl_category_buttons.size(); i ++){
                        View btn = tl_category_buttons.get(i);
                        if (btn.isSelected()){
                            category = (String)btn.getTag();
                            break;
                        }
                    }
                }else if (btn_entire.isSelected()){
                    for (int i = 0; i < tl_house_type_buttons.size(); i ++){
                        View btn = tl_house_type_buttons.get(i);
                        if (btn.isSelected()){
                            category = (String)btn.getTag();
                            break;
                        }
                    }
                }else if (btn_joint.isSelected()){
                    for (int i = 0; i < tl_bedroom_buttons.size(); i ++){
                        View btn = tl_bedroom_buttons.get(i);
                        if (btn.isSelected()){
                            category = (String)btn.getTag();
                            break;
                        }
                    }
                }

                // The label is derived from the tag by AppUtils, and the raw tag is stored on the
                // view for onConfirmClick to read.
                tv_fill_in_category.setText(AppUtils.getHouseTypeLabel(category));
                tv_fill_in_category.setTag(category);

                if (mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
            }

        });

        // Only Buttons that are direct children of TableRows are collected, in row-major order;
        // that order gives each button the position used in the switch below.
        for(int i = 0; i < tl_category.getChildCount(); i++){
            View child = tl_category.getChildAt(i);
            if (child instanceof TableRow){
                TableRow tableRow = (TableRow) child;
                for (int j = 0; j < tableRow.getChildCount(); j++){
                    View view = tableRow.getChildAt(j);
                    if (view instanceof Button){
                        tl_category_buttons.add(view);
                    }
                }
            }
        }

        for (int i = 0; i < tl_category_buttons.size(); i ++) {
            final View btn = tl_category_buttons.get(i);
            final int position = i;

            // Selection is kept in each View's selected state: a click clears every other selected
            // button in the group and selects the clicked one, so at most one stays selected.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0 ; j < tl_category_buttons.size(); j++){
                       View btn = tl_category_buttons.get(j);
                        if (j != position && btn.isSelected()){
                            btn.setSelected(false);
                        }
                    }
                    if (!v.isSelected()){
                        v.setSelected(true);
                    }

                    // Position 0 or 3 hides the sub-choice switcher; INVISIBLE keeps its space in
                    // the layout. Position 1 shows the switcher's first child, and position 2
                    // shows its second child.
                    switch (position){
                        case 0:
                        case 3:
                            if (viewSwitcher.getVisibility() == View.VISIBLE){
                                viewSwitcher.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case 1:
                            if (viewSwitcher.getVisibility() != View.VISIBLE){
                                viewSwitcher.setVisibility(View.VISIBLE);
                            }
                            if (viewSwitcher.getCurrentView() != viewSwitcher.getChildAt(0)){
                                viewSwitcher.showPrevious();
                            }
                            break;
                        case 2:
                            if (viewSwitcher.getVisibility() != View.VISIBLE){
                                viewSwitcher.setVisibility(View.VISIBLE);
                            }
                            if (viewSwitcher.getCurrentView() != viewSwitcher.getChildAt(1)){
                                viewSwitcher.showNext();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            // Clicking the first button through its own listener preselects it and runs case 0, so
            // the sheet opens with the switcher hidden.
            if (i == 0){
                btn.performClick();
            }
        }


        for(int i = 0; i < tl_house_type.getChildCount(); i++){
            View child = tl_house_type.getChildAt(i);
            if (child instanceof TableRow){
                TableRow tableRow = (TableRow) child;
                for (int j = 0; j < tableRow.getChildCount(); j++){
                    View view = tableRow.getChildAt(j);
                    if (view instanceof Button){
                        tl_house_type_buttons.add(view);
                    }
                }
            }
        }

        // Same one-of-many selection as the category group, without the switcher; the first house
        // type is preselected.
        for (int i = 0; i < tl_house_type_buttons.size(); i ++) {
            final View btn = tl_house_type_buttons.get(i);
            final int position = i;

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0 ; j < tl_house_type_buttons.size(); j++){
                        View btn = tl_house_type_buttons.get(j);
                        if (j != position && btn.isSelected()){
                            btn.setSelected(false);
                        }
                    }
                    if (!v.isSelected()){
                        v.setSelected(true);
                    }
                }
            });

            if (i == 0){
                btn.performClick();
            }
        }

        for(int i = 0; i < tl_bedroom.getChildCount(); i++){
            View child = tl_bedroom.getChildAt(i);
            if (child instanceof TableRow){
                TableRow tableRow = (TableRow) child;
                for (int j = 0; j < tableRow.getChildCount(); j++){
                    View view = tableRow.getChildAt(j);
                    if (view instanceof Button){
                        tl_bedroom_buttons.add(view);
                    }
                }
            }
        }

        // Bedroom buttons follow the same pattern, and the first one is preselected.
        for(int i = 0; i < tl_bedroom_buttons.size(); i++){
            final View btn = tl_bedroom_buttons.get(i);
            final int position = i;

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0 ; j < tl_bedroom_buttons.size(); j++){
                        View btn = tl_bedroom_buttons.get(j);
                        if (j != position && btn.isSelected()){
                            btn.setSelected(false);
                        }
                    }

                    if (!v.isSelected()){
                        v.setSelected(true);
                    }
                }
            });

            if (i == 0){
                btn.performClick();
            }
        }
    }

    @OnClick(R.id.tr_fill_in_check_in_date)
    void onFillInCheckInDateClick(){

        // The date sheet offers one-month range starting today, with five dates on screen at a
        // time.
        final BottomSheetDialog mBottomDialog = new BottomSheetDialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_check_in_date, null);
        mBottomDialog.setContentView(rootView);
        mBottomDialog.show();

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.MONTH, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);
        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
        final HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(rootView, R.id.calendarView)
                .range(currentCalendar, endCalendar)
                .datesNumberOnScreen(5)
                .build();
        // Nothing happens when a date is picked; the selected date is read only when the confirm
        // button is tapped.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the formatted date as display text and the raw millis as the tag; the tag
                // is autoboxed to Long, the type that onConfirmClick casts it to.
                Calendar calendar = horizontalCalendar.getSelectedDate();
                String checkInDate = AppUtils.formatDate(calendar.getTimeInMillis());
                tv_fill_in_check_in_date.setText(checkInDate);
                tv_fill_in_check_in_date.setTag(calendar.getTimeInMillis());

                if (mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
            }
        });


    }

    @OnClick(R.id.tr_fill_in_decoration)
    void onFillInDecorationClick() {
        // Every child of the decorations layout is cast to TextView, so that layout must hold only
        // TextViews.
        final BottomSheetDialog mBottomDialog = new BottomSheetDialog(this);
        mBottomDialog.setContentView(R.layout.dialog_decoration);
        mBottomDialog.show();

        View rootView = mBottomDialog.getWindow().getDecorView().getRootView();
        final LinearLayout linearLayout = rootView.findViewById(R.id.decorations);
        for(int i = 0; i < linearLayout.getChildCount(); i++){
            final TextView tv = (TextView) linearLayout.getChildAt(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap copies the trimmed label into the form and closes the sheet; there is
                    // no separate confirm step.
                    tv_fill_in_decoration.setText(tv.getText().toString().trim());

                    if (mBottomDialog.isShowing()) {
                        mBottomDialog.dismiss();
                    }
                }
            });
        }

    }

    @OnClick(R.id.tv_fill_in_location)
    void onFillInLocationClick() {
        // Opens the picker centred on the current city and coordinates; the result comes back in
        // onActivityResult with request code 233.
        Intent intent = LocationActivity.createIntent(this);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 233);
    }

    @OnClick(R.id.tr_fill_in_people)
    void onFillInPeopleClick() {
        final BottomSheetDialog mBottomDialog = new BottomSheetDialog(this);
        mBottomDialog.setContentView(R.layout.dialog_people);
        mBottomDialog.show();

        View rootView = mBottomDialog.getWindow().getDecorView().getRootView();
        TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);

        // Picker indices 0 to 9 map to the labels "1" to "10", so setValue(0) first shows "1".
        final String[] values = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

        final NumberPicker numberPicker = rootView.findViewById(R.id.numberPicker);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(values.length - 1);
        numberPicker.setDisplayedValues(values);
        numberPicker.setValue(0);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored text is the chosen label plus a suffix; for example index 2 gives "3"
                // plus the suffix. onConfirmClick checks only that this text is non-empty and
                // sends it as is.
                tv_fill_in_people.setText(String.format(Locale.getDefault(),"%s人", values[numberPicker.getValue()]));
                if (mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
            }
        });


    }
}
