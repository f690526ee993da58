/*
 * Queries a content Uri for the MediaStore DATA column and returns the first row's value. The
 * cursor is closed on every path.
 */
package com.valtavan.app.customer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件路径的工具类
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The file path of a MediaStore image Uri, or null when the resolver has no row for it.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            // The resolver returns null when it cannot serve the Uri; that is reported as null,
            // the same as an empty result.
            return null;
        }
        try {
            // getColumnIndexOrThrow throws when the column is absent; the finally block still
            // closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
