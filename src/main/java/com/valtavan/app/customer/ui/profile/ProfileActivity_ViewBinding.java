/*
 * Connects a ProfileActivity to its layout. The constructor looks up six views into the activity's
 * fields and attaches click listeners that call the activity's handlers to five more views,
 * keeping those five in private fields. unbind later clears the activity's fields and removes the
 * listeners, and it can run only once for each binding.
 */
package com.valtavan.app.customer.ui.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.valtavan.app.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type, so the layout and the fields must agree.
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout,
                "field 'bottomSheetLayout'", BottomSheetLayout.class);
        target.ll_profile_pic = Utils.findRequiredViewAsType(source, R.id.ll_profile_pic,
                "field 'll_profile_pic'", LinearLayout.class);
        target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic,
                "field 'iv_profile_pic'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        View view;
        // Click views are kept in fields so that unbind can still reach them after the target
        // reference is cleared.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
        backButton = view;
        // The debouncing listener ignores further clicks until the main thread has run once more,
        // so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onNickNameClick'");
        nicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNickNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onGenderClick'");
        genderLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_age, "method 'onAgeClick'");
        ageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer holds the activity
        // even if a later step throws.
        this.target = null;

        target.bottomSheetLayout = null;
        target.ll_profile_pic = null;
        target.iv_profile_pic = null;
        target.tv_nickname = null;
        target.tv_sex = null;
        target.tv_age = null;

        // Removing the listeners frees the views from the anonymous listeners that refer back to
        // the activity.
        backButton.setOnClickListener(null);
        backButton = null;

        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;

        genderLayout.setOnClickListener(null);
        genderLayout = null;

        ageLayout.setOnClickListener(null);
        ageLayout = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
    }

    private View backButton;
    private View nicknameLayout;
    private View genderLayout;
    private View ageLayout;
    private View saveButton;
}
