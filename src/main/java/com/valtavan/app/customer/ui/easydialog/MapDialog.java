/*
 * Loads the image at a URL passed in the arguments into the layout's card view with Glide, and
 * closes when the view is tapped.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

/**
 * Shows the agent's business-card photo; a tap closes it.
 */
public class MapDialog extends BaseDialog {

    public static MapDialog newInstance(String imageUrl) {
        MapDialog dialog = new MapDialog();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        // The URL is stored in arguments and read back under the "image_url" key in initViews.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_map, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString("image_url")).into((ImageView) view.findViewById(R.id.iv_card));
        // The click listener is on the root view, so a tap anywhere on the dialog closes it; back
        // also closes it, since cancelling is left on.
        view.setOnClickListener(v -> dismissDialog());
    }
}
