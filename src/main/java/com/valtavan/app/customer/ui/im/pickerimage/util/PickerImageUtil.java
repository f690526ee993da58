/*
 * Holds, in static fields, the app context and the folder for copied images, both set by init.
 */
package com.valtavan.app.customer.ui.im.pickerimage.util;

import android.content.Context;

import java.io.File;

/**
 * Set up once by MvpApp: the app context and the folder picked images are copied to. The chat
 * sends text only, so nothing picks images yet.
 */
public class PickerImageUtil {

    private static Context context;
    private static File cacheDir;

    /** A null cacheDir means the app's cache folder. */
    public static void init(Context appContext, File cacheDir) {
        context = appContext;
        // init may run again; each call overwrites both fields.
        PickerImageUtil.cacheDir = cacheDir != null ? cacheDir : appContext.getCacheDir();
    }
}
