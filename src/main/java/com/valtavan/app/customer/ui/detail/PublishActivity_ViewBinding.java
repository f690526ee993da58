/*
 * Uses ButterKnife to wire PublishActivity's fields to views in a layout and to route clicks to
 * the activity's handler methods. The constructor looks up each view by id and casts it where a
 * typed field is needed. It keeps its own reference to every view that gets a click listener.
 * unbind reverses this and can run only once: it nulls the activity's view fields and detaches the
 * listeners through those kept references, so the views no longer point back at the activity.
 */
package com.valtavan.app.customer.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PublishActivity target;
    /**
     * Views that carry a click listener, kept so unbind can clear it; the four row views
     * (category, decoration, check-in date, people) are looked up only for clicks and have no
     * activity field.
     */
    private View viewFillInLocation;
    private View viewConfirm;
    private View viewFillInCategory;
    private View viewFillInDecoration;
    private View viewFillInCheckInDate;
    private View viewFillInPeople;

    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is absent from source or the view has the
        // wrong type, and the description string names the field in that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        View view;
        // The location text view is both a field and a click target, so it is found once as a
        // plain View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_fill_in_location, "field 'tv_fill_in_location' and method 'onFillInLocationClick'");
        target.tv_fill_in_location = Utils.castView(view, R.id.tv_fill_in_location, "field 'tv_fill_in_location'", TextView.class);
        viewFillInLocation = view;
        // ButterKnife's debouncing listener ignores a second click delivered before the main
        // thread has run once more, so a fast double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFillInLocationClick();
            }
        });
        target.et_fill_in_budget = Utils.findRequiredViewAsType(source, R.id.et_fill_in_budget, "field 'et_fill_in_budget'", EditText.class);
        target.tv_fill_in_category = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_category, "field 'tv_fill_in_category'", TextView.class);
        target.tv_fill_in_decoration = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_decoration, "field 'tv_fill_in_decoration'", TextView.class);
        target.tv_fill_in_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_check_in_date, "field 'tv_fill_in_check_in_date'", TextView.class);
        target.tv_fill_in_people = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_people, "field 'tv_fill_in_people'", TextView.class);
        target.et_fill_in_description = Utils.findRequiredViewAsType(source, R.id.et_fill_in_description, "field 'et_fill_in_description'", EditText.class);
        target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
        target.ll_focus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'll_focus'", LinearLayout.class);
        // The confirm button follows the same field-plus-listener pattern as the location view.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onConfirmClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        // The category row is looked up only to attach a listener; no activity field receives it,
        // and only viewFillInCategory keeps it.
        view = Utils.findRequiredView(source, R.id.tr_fill_in_category, "method 'onFillInCategoryClick'");
        viewFillInCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFillInCategoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tr_fill_in_decoration, "method 'onFillInDecorationClick'");
        viewFillInDecoration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFillInDecorationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tr_fill_in_check_in_date, "method 'onFillInCheckInDateClick'");
        viewFillInCheckInDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFillInCheckInDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tr_fill_in_people, "method 'onFillInPeopleClick'");
        viewFillInPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFillInPeopleClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // Guards against a double unbind: target is nulled on the first call, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references into the view tree.
        target.scrollView = null;
        target.tv_fill_in_location = null;
        target.et_fill_in_budget = null;
        target.tv_fill_in_category = null;
        target.tv_fill_in_decoration = null;
        target.tv_fill_in_check_in_date = null;
        target.tv_fill_in_people = null;
        target.et_fill_in_description = null;
        target.tv_counter = null;
        target.ll_focus = null;
        target.btn_confirm = null;

        // The listeners are anonymous classes that capture target, so removing them breaks the
        // view-to-activity reference.
        viewFillInLocation.setOnClickListener(null);
        viewFillInLocation = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewFillInCategory.setOnClickListener(null);
        viewFillInCategory = null;
        viewFillInDecoration.setOnClickListener(null);
        viewFillInDecoration = null;
        viewFillInCheckInDate.setOnClickListener(null);
        viewFillInCheckInDate = null;
        viewFillInPeople.setOnClickListener(null);
        viewFillInPeople = null;
    }
}
