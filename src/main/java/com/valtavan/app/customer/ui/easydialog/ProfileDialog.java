/*
 * Builds a pick-one dialog from any layout whose root is a ViewGroup of TextViews. newInstance
 * stores the layout id in the arguments, and onCreateView inflates it. initViews makes every
 * direct child report its text to the host activity and then close the dialog.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Shows the layout it is given, a list of TextViews (dialog_gender, dialog_age). A tapped item's
 * text goes to the host activity, which must implement OnProfileSelectedListener.
 */
public class ProfileDialog extends BaseDialog {

    public interface OnProfileSelectedListener {
        void onProfileSelected(String profile);
    }

    /**
     * The layout id lives in the fragment arguments rather than in a field, so it is still there
     * when the system re-creates the dialog.
     */
    public static ProfileDialog newInstance(int layoutId) {
        ProfileDialog dialog = new ProfileDialog();
        Bundle args = new Bundle();
        args.putInt("layout_id", layoutId);
        dialog.setArguments(args);
        return dialog;
    }

    public void showProfile(FragmentManager manager) {
        show(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt("layout_id"), container, false);
    }

    @Override
    protected void initViews(View view) {
        ViewGroup list = (ViewGroup) view;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each direct child must be a TextView, since a click casts it to one; children nested
            // deeper get no listener.
            list.getChildAt(i).setOnClickListener(v -> {
                ((OnProfileSelectedListener) getActivity()).onProfileSelected(((TextView) v).getText().toString());
                dismissDialog();
            });
        }
    }
}
