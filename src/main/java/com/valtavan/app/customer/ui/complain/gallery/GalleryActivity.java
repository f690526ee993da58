/*
 * Shows device images from MediaStore in a three-column grid, lets the user tick several, and
 * returns their file paths. onCreate builds the grid and either starts the cursor loader or asks
 * for storage read permission; the loader callbacks hand the cursor to GalleryAdapter, whose
 * holders record each tick both in the check-state store and in the checkedPositions list. The
 * confirm button turns checkedPositions into paths through PathUtils and finishes with RESULT_OK.
 * The store and checkedPositions are both saved to and restored from the instance-state Bundle so
 * ticks survive recreation.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.custom.decoration.GridSpacingItemDecoration;
import com.valtavan.app.customer.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private RecyclerView recyclerView;
    private GalleryAdapter adapter;
    private Button confirmButton;

    /**
     * True while a permission request is outstanding. It is saved in instance state so that a
     * recreated activity does not open a second dialog for the same request.
     */
    private boolean inPermission = false;

    /**
     * Intent that launches this screen; the chosen paths come back in the result under the
     * "checked_images" extra.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, GalleryActivity.class);
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loader id 0 with no arguments. After a configuration change, initLoader reuses the existing
     * loader instead of querying again, and delivers its last cursor to onLoadFinished.
     */
    private void startLoading() {
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all columns of external images, newest modification first, so position 0 in the
        // grid is the most recently modified image.
        return new CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference to a cursor the loader is about to close, which leaves an
        // empty grid.
        adapter.setCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.setCursor(cursor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new GalleryAdapter();
        recyclerView.setAdapter(adapter);

        // 10 points converted to pixels for this display, used as the gap between grid cells. The
        // 3 passed to the decoration must match the span count of the layout manager.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 10, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast holds because getCheckedImagePaths builds an ArrayList, the concrete
                // type putStringArrayListExtra needs.
                intent.putStringArrayListExtra("checked_images", (ArrayList<String>) adapter.getCheckedImagePaths());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        if (savedInstanceState != null) {
            Log.d("zzz", "state != null");
            inPermission = savedInstanceState.getBoolean("inPermission", false);
        }

        // If permission is already granted, loading starts now. Otherwise a request is made only
        // if none is pending: after a rotation during the dialog, the restored flag prevents a
        // duplicate request, and onRequestPermissionsResult later either starts loading or
        // finishes.
        if (hasStoragePermission()) {
            startLoading();
        } else if (!inPermission) {
            inPermission = true;
            // 137 is the request code matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 137);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared for any result so a later onCreate may ask again. Permission is checked again
        // rather than read from grantResults. If it is still missing, the screen closes without
        // setting a result.
        inPermission = false;
        if (requestCode == 137) {
            if (hasStoragePermission()) {
                startLoading();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the adapter already exists. The store's flags drive the checkbox
        // that bind shows, while checkedPositions drives the returned paths, so both must be
        // restored.
        adapter.restoreState(savedInstanceState);
        adapter.checkedPositions = savedInstanceState.getIntegerArrayList("checkedPositions");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("inPermission", inPermission);
        adapter.saveState(outState);
        // The cast relies on checkedPositions being an ArrayList, made either by the field
        // initializer or by getIntegerArrayList on restore.
        outState.putIntegerArrayList("checkedPositions", (ArrayList<Integer>) adapter.checkedPositions);
    }

    /**
     * CheckableAdapter subclass backed by the loader's cursor and a SparseCheckStateStore.
     * checkedPositions lists ticked positions in the order they were ticked, without duplicates,
     * and it is what getCheckedImagePaths reads.
     */
    class GalleryAdapter extends CheckableAdapter {
        Cursor cursor = null;
        List<Integer> checkedPositions = new ArrayList<>();

        GalleryAdapter() {
            super(new SparseCheckStateStore());
        }

        @Override
        public int getItemCount() {
            // There is no cursor before loading finishes or after a reset, so the grid is empty
            // then.
            if (cursor == null) {
                return 0;
            } else {
                return cursor.getCount();
            }
        }

        public GalleryViewHolder createItem(ViewGroup parent, int viewType) {
            return new GalleryViewHolder(this, getLayoutInflater().inflate(R.layout.item_gallery, parent, false));
        }

        void setCursor(Cursor cursor) {
            // The loader owns the cursor; the adapter only reads it and never closes it.
            // notifyDataSetChanged rebinds every visible item.
            this.cursor = cursor;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GalleryViewHolder) holder, position);
        }

        public void bindItem(GalleryViewHolder holder, int position) {
            // The shared cursor is moved to the row before binding. bind reads from it at once, so
            // the move only needs to hold until bind returns.
            cursor.moveToPosition(position);
            holder.bind(cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItem(parent, viewType);
        }

        /**
         * Walks checkedPositions in tick order, moves the cursor to each row, builds a content Uri
         * under the external images collection, and resolves it to a file path with PathUtils. The
         * returned list is in the same order as checkedPositions.
         */
        List<String> getCheckedImagePaths() {
            List<String> imagePaths = new ArrayList<>();
            for (int i=0; i<checkedPositions.size(); i++) {
                cursor.moveToPosition(checkedPositions.get(i));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor.getColumnIndex("")));
                String realPath = PathUtils.getPath(GalleryActivity.this, contentUri);
                Log.d("zzz", "realPath = " + realPath);
                imagePaths.add(realPath);
            }
            return imagePaths;
        }

        void checkPosition(int position) {
            // A position already present is skipped, so ticking twice leaves one entry. contains
            // compares the boxed Integer with equals.
            if (!checkedPositions.contains(position)) {
                checkedPositions.add(position);
            }
        }

        void uncheckPosition(int position) {
            // remove(i) uses the int overload, so it removes by index, not by value. Because
            // checkPosition prevents duplicates, at most one entry matches.
            for (int i = 0; i < checkedPositions.size(); i++) {
                if (checkedPositions.get(i) == position) {
                    checkedPositions.remove(i);
                }
            }
        }
    }
}
