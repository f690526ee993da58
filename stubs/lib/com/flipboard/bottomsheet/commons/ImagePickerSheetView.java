// Stand-in for Flipboard bottomsheet-commons' ImagePickerSheetView (not served by Maven): a sheet
// with a title over a three-column grid of tiles: a camera tile and a gallery tile (if asked for),
// then the newest images of MediaStore, drawn by the ImageProvider. A tap on a tile goes to the
// OnTileSelectedListener.
package com.flipboard.bottomsheet.commons;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerSheetView extends FrameLayout {

    private static final int COLUMNS = 3;
    private static final int VISIBLE_ROWS = 3;

    private final List<ImagePickerTile> tiles = new ArrayList<>();
    private final ImageProvider imageProvider;
    private final OnTileSelectedListener onTileSelectedListener;
    private final int tileSize;

    private ImagePickerSheetView(Builder builder) {
        super(builder.context);
        imageProvider = builder.imageProvider;
        onTileSelectedListener = builder.onTileSelectedListener;
        tileSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        if (builder.showCameraOption) {
            tiles.add(new ImagePickerTile(ImagePickerTile.CAMERA, null));
        }
        if (builder.showPickerOption) {
            tiles.add(new ImagePickerTile(ImagePickerTile.PICKER, null));
        }
        for (Uri uri : recentImages(builder.context, builder.maxItems - tiles.size())) {
            tiles.add(new ImagePickerTile(ImagePickerTile.IMAGE, uri));
        }

        setBackgroundColor(0xffffffff);
        LinearLayout column = new LinearLayout(builder.context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            title.setPadding(padding, padding, padding, padding);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setText(builder.title);
            column.addView(title);
        }
        RecyclerView grid = new RecyclerView(builder.context);
        grid.setLayoutManager(new GridLayoutManager(builder.context, COLUMNS));
        grid.setAdapter(new TileAdapter());
        int rows = (tiles.size() + COLUMNS - 1) / COLUMNS;
        column.addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                Math.min(rows, VISIBLE_ROWS) * tileSize));
    }

    /** The newest images, at most max; none if MediaStore has none or may not be read. */
    private static List<Uri> recentImages(Context context, int max) {
        List<Uri> uris = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && uris.size() < max && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
        } catch (SecurityException e) {
            // No permission to read the images: the sheet offers camera and gallery only.
        }
        return uris;
    }

    private class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return tiles.size();
        }

        @Override
        public int getItemViewType(int position) {
            return tiles.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == ImagePickerTile.IMAGE) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = image;
            } else {
                TextView label = new TextView(parent.getContext());
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(0xffeeeeee);
                // Camera and gallery tiles are text labels here; the library draws them with
                // icons.
                label.setText(viewType == ImagePickerTile.CAMERA ? "拍照" : "相册");
                view = label;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, tileSize));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImagePickerTile tile = tiles.get(position);
            if (tile.isImageTile() && imageProvider != null) {
                imageProvider.onProvideImage((ImageView) holder.itemView, tile.getImageUri(), tileSize);
            }
            holder.itemView.setOnClickListener(v -> {
                if (onTileSelectedListener != null) {
                    onTileSelectedListener.onTileSelected(tile);
                }
            });
        }
    }

    public static class Builder {

        private final Context context;
        private int maxItems = 25;
        private boolean showCameraOption = true;
        private boolean showPickerOption = true;
        private ImageProvider imageProvider;
        private OnTileSelectedListener onTileSelectedListener;
        private CharSequence title;

        public Builder(Context context) {
            this.context = context;
        }

        /** The most tiles the sheet shows, camera and gallery tiles included. */
        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setShowCameraOption(boolean showCameraOption) {
            this.showCameraOption = showCameraOption;
            return this;
        }

        public Builder setShowPickerOption(boolean showPickerOption) {
            this.showPickerOption = showPickerOption;
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener onTileSelectedListener) {
            this.onTileSelectedListener = onTileSelectedListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public ImagePickerSheetView create() {
            return new ImagePickerSheetView(this);
        }
    }

    public interface ImageProvider {
        void onProvideImage(ImageView imageView, Uri imageUri, int size);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(ImagePickerTile selectedTile);
    }

    public static class ImagePickerTile {

        static final int IMAGE = 1;
        static final int CAMERA = 2;
        static final int PICKER = 3;

        private final int type;
        private final Uri imageUri;

        ImagePickerTile(int type, Uri imageUri) {
            this.type = type;
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public boolean isImageTile() {
            return type == IMAGE;
        }

        public boolean isCameraTile() {
            return type == CAMERA;
        }

        public boolean isPickerTile() {
            return type == PICKER;
        }
    }
}
