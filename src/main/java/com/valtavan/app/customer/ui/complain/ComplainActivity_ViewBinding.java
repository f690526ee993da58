/*
 * Connects ComplainActivity's annotated fields to views found under the given root. It wires
 * iv_image, tv_reason and tv_submit to imageClick, reasonClick and submitClick through debouncing
 * click listeners. The three click views are kept so that unbind can clear their listeners. unbind
 * nulls target first, so a second call fails.
 */
package com.valtavan.app.customer.ui.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.app.customer.R;

public class ComplainActivity_ViewBinding implements Unbinder {

    private ComplainActivity target;

    private View ivImageView;
    private View tvReasonView;
    private View submitView;

    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the field
        // name goes into the message.
        target.view_switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'view_switcher'", ViewSwitcher.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);

        View ivImage = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'imageClick'");
        target.iv_image = Utils.castView(ivImage, R.id.iv_image, "field 'iv_image'", ImageView.class);
        ivImageView = ivImage;
        ivImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageClick();
            }
        });

        View tvReason = Utils.findRequiredView(source, R.id.tv_reason, "field 'tv_reason' and method 'reasonClick'");
        target.tv_reason = Utils.castView(tvReason, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        tvReasonView = tvReason;
        tvReason.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reasonClick();
            }
        });

        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);

        // tv_submit has no field in the activity, so only its view is kept here for unbind.
        View submit = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ComplainActivity binding = target;
        // target is null only after an earlier unbind, so unbinding twice throws
        // IllegalStateException.
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        binding.view_switcher = null;
        binding.ll_reason = null;
        binding.et_reason = null;
        binding.iv_image = null;
        binding.tv_reason = null;
        binding.ll_image = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
        tvReasonView.setOnClickListener(null);
        tvReasonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
