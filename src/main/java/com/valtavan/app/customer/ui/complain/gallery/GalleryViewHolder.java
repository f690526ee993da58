/*
 * Grid cell for one image. bind reads the adapter's current cursor row to build the image's
 * content Uri, loads a center-cropped thumbnail with Glide, and sets the checkbox from the
 * adapter's check store. A checkbox change is recorded twice on the adapter: in the check store
 * and in its ordered checkedPositions list. Tapping the cell opens the image in an external
 * viewer, using the Uri and MIME type saved at bind time. On Lollipop and later, touches move the
 * ripple hotspot to the finger.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.valtavan.app.customer.R;

class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private ImageView thumbnail = null;
    /**
     * Set by bind and used by onClick; null until the first bind.
     */
    private Uri uri = null;
    private String mimeType = null;

    private GalleryActivity.GalleryAdapter adapter;
    private CheckBox checkBox;

    GalleryViewHolder(GalleryActivity.GalleryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.thumbnail);
        checkBox = itemView.findViewById(R.id.cb);

        itemView.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.findViewById(R.id.row_content).getBackground().setHotspot(event.getX(), event.getY());
                    // Returning false lets the click listener still receive the touch.
                    return false;
                }
            });
        }

        // The listener is attached here, so the setChecked call in bind also fires
        // onCheckedChanged. Writing the stored value back keeps the store and checkedPositions in
        // step.
        checkBox.setOnCheckedChangeListener(this);
    }

    private void updateCheckState(boolean checked) {
        if (checked) {
            adapter.checkPosition(getAdapterPosition());
        } else {
            adapter.uncheckPosition(getAdapterPosition());
        }
    }

    void bind(Cursor cursor) {
        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor.getInt(cursor.getColumnIndex("")));
        // Glide shows a gray placeholder until the image loads. Calling into() on a recycled
        // ImageView replaces the request it held before.
        com.bumptech.glide.Glide.with(thumbnail.getContext())
                .load(uri.toString())
                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(new ColorDrawable(Color.GRAY)))
                .into(thumbnail);
        mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        // Reads the stored flag for this position so that a recycled holder does not keep the
        // checkbox state of its previous item.
        boolean checked = adapter.isChecked(getAdapterPosition());
        checkBox.setChecked(checked);
        Log.d("zzz", "checked = " + checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The store is updated first, then the ordered list. getAdapterPosition gives the position
        // at the moment of the change.
        adapter.setChecked(getAdapterPosition(), isChecked);
        updateCheckState(isChecked);
    }

    @Override
    public void onClick(View v) {
        // ACTION_VIEW with the image's Uri and MIME type lets the system choose a viewer app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        thumbnail.getContext().startActivity(intent);
    }
}
