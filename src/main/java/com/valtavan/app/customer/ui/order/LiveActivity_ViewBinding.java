/*
 * Connects LiveActivity's view fields and click handlers to the views under a given root. Each
 * field is looked up by ID with its expected type, and five clickable views are wired to the
 * activity's handler methods through DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind reverses every step, clearing the fields and listeners so the views no longer reference
 * the activity.
 */
package com.valtavan.app.customer.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private LiveActivity target;
    /**
     * The five button references are kept only so unbind can remove their listeners.
     */
    private View refuseButton;
    private View acceptButton;
    private View hangUpButton;
    private View agreementButton;
    private View complainButton;

    public LiveActivity_ViewBinding(final LiveActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when a view with this ID is missing or has another type.
        // The description string names the field in that error.
        target.viewAnimator = Utils.findRequiredViewAsType(view, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.frameLayout = Utils.findRequiredViewAsType(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.tv_duration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.fl_content = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.tableRow = Utils.findRequiredViewAsType(view, R.id.table_row, "field 'tableRow'", TableRow.class);
        target.iv_avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.iv_rlt_avatar = Utils.findRequiredViewAsType(view, R.id.iv_rlt_avatar, "field 'iv_rlt_avatar'", CircleImageView.class);
        target.tv_rlt_username = Utils.findRequiredViewAsType(view, R.id.tv_rlt_username, "field 'tv_rlt_username'", TextView.class);
        target.tv_rlt_duration = Utils.findRequiredViewAsType(view, R.id.tv_rlt_duration, "field 'tv_rlt_duration'", TextView.class);
        target.tv_live_name = Utils.findRequiredViewAsType(view, R.id.tv_live_name, "field 'tv_live_name'", TextView.class);
        // These views are bound only for clicks, so they are found with findRequiredView and their
        // handlers are invoked on the target.
        refuseButton = Utils.findRequiredView(view, R.id.tv_refuse, "method 'refuseClick'");
        refuseButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refuseClick();
            }
        });
        acceptButton = Utils.findRequiredView(view, R.id.tv_accept, "method 'answerClick'");
        acceptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.answerClick();
            }
        });
        hangUpButton = Utils.findRequiredView(view, R.id.ib_hang_up, "method 'hangUpClick'");
        hangUpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hangUpClick();
            }
        });
        agreementButton = Utils.findRequiredView(view, R.id.tv_confirm_the_agreement, "method 'confirmTheAgreementClick'");
        agreementButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmTheAgreementClick();
            }
        });
        complainButton = Utils.findRequiredView(view, R.id.tv_complain, "method 'complainClick'");
        complainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complainClick();
            }
        });
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // A second call throws. The target is nulled first, so later calls see the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewAnimator = null;
        target.frameLayout = null;
        target.tv_duration = null;
        target.tv_message = null;
        target.fl_content = null;
        target.tableRow = null;
        target.iv_avatar = null;
        target.tv_username = null;
        target.iv_rlt_avatar = null;
        target.tv_rlt_username = null;
        target.tv_rlt_duration = null;
        target.tv_live_name = null;

        // Removing the listeners drops the anonymous classes that hold the activity, after which
        // the button references are nulled.
        refuseButton.setOnClickListener(null);
        refuseButton = null;
        acceptButton.setOnClickListener(null);
        acceptButton = null;
        hangUpButton.setOnClickListener(null);
        hangUpButton = null;
        agreementButton.setOnClickListener(null);
        agreementButton = null;
        complainButton.setOnClickListener(null);
        complainButton = null;
    }
}
