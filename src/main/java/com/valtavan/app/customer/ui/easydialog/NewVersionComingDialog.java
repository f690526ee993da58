/*
 * Offers an update: newInstance packs the version, notes, download URL and title into the
 * arguments, and initViews shows the title, or the version when no title is set, above the notes.
 * Update opens the URL with ACTION_VIEW if there is one and then closes the dialog; Cancel only
 * closes it.
 */
package com.valtavan.app.customer.ui.easydialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseDialog;

import java.net.URL;

/**
 * The new version's title and release notes. Update opens the download address; Cancel closes.
 */
public class NewVersionComingDialog extends BaseDialog {

    /** The version code is not shown. */
    public static NewVersionComingDialog newInstance(String latestVersion, Integer latestVersionCode,
            String releaseNotes, URL urlToDownload, String title) {
        NewVersionComingDialog dialog = new NewVersionComingDialog();
        Bundle args = new Bundle();
        args.putString("latest_version", latestVersion);
        args.putString("release_notes", releaseNotes);
        // URL is Serializable, so it travels in the bundle as is and is cast back on click.
        args.putSerializable("url_to_download", urlToDownload);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    protected void initViews(View view) {
        Bundle args = getArguments();
        String title = args.getString("title");
        // An empty title shows the version name instead.
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? args.getString("latest_version") : title);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(args.getString("release_notes"));
        // Cancel only closes and does nothing else.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("Update");
        tv_confirm.setOnClickListener(v -> {
            // The URL is read at click time from the same arguments bundle the view was built
            // from.
            URL url = (URL) args.getSerializable("url_to_download");
            // With no URL, Update just closes the dialog.
            if (url != null) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
            dismissDialog();
        });
    }
}
