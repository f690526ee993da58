/*
 * Takes a screenshot through a media projection and saves it as a PNG in the public Pictures
 * directory. The constructor turns the permission result (resultCode and data) into a
 * MediaProjection and an ImageReader sized to the screen. capture mirrors the screen into that
 * reader through a virtual display, waits 800 ms, takes the latest frame and hands it to
 * SaveImageTask on the shared thread pool. The task converts and writes the frame off the main
 * thread. It then releases the display, projection and reader and notifies the callback, after
 * which getSavePath gives the file.
 */
package com.valtavan.app.customer.utils.screenshot;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

/**
 * screen capture
 */
public class ScreenCapture {
    /**
     * Soft reference, so holding this object does not keep the context alive; getContext can
     * return null once the reference is cleared.
     */
    private final SoftReference<Context> contextRef;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    /**
     * Written by the background task and read after onCaptured fires.
     */
    private String savePath = "";
    private ScreenCaptureCallback callback;

    public ScreenCapture(Context context, int resultCode, Intent data) {
        contextRef = new SoftReference<>(context);
        // Below Lollipop the projection and reader stay null, capture does nothing and the
        // callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaProjection = getProjectionManager().getMediaProjection(resultCode, data);
            // A limit of one buffered image is enough, because only the latest frame is ever read.
            imageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createVirtualDisplay() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int density = metrics.densityDpi;
        // AUTO_MIRROR makes the virtual display copy the device's main screen, so each frame in
        // the reader is a screenshot.
        int flags = DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR;
        virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                getScreenWidth(), getScreenHeight(), density, flags,
                imageReader.getSurface(), null, null);
    }

    private MediaProjectionManager getProjectionManager() {
        return (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private Context getContext() {
        return contextRef.get();
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void capture(ScreenCaptureCallback callback) {
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createVirtualDisplay();
            // new Handler() binds to the calling thread's looper, so capture must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // acquireLatestImage returns null if no frame has arrived yet; the task then
                    // returns null but still notifies the callback, and savePath is left
                    // unchanged.
                    Image image = imageReader.acquireLatestImage();
                    TaskExecutor.execute(new SaveImageTask(), image);
                }
            }, 800);
        }
    }

    /**
     * The path of the saved screenshot; empty until one is saved.
     */
    public String getSavePath() {
        return savePath;
    }

    /**
     * Called after each capture attempt ends, whether or not a file was written.
     */
    public interface ScreenCaptureCallback {
        void onCaptured();
    }

    public class SaveImageTask extends AsyncTask<Image, Integer, Bitmap> {

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected Bitmap doInBackground(Image... images) {
            if (images == null || images.length < 1 || images[0] == null) {
                return null;
            }
            File screenCaptureFile = null;
            Image.Plane[] planes;
            Bitmap bitmap = null;
            Image mImage = images[0];
            int width = mImage.getWidth();
            int height = mImage.getHeight();
            planes = mImage.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            //每个像素的间距
            int pixelStride = planes[0].getPixelStride();
            //总的间距
            int rowStride = planes[0].getRowStride();
            // Rows in the buffer can be longer than width times pixelStride. For example, width
            // 1080, pixelStride 4 and rowStride 4352 give a rowPadding of 32 bytes. The bitmap is
            // therefore made 1088 pixels wide to match the buffer layout exactly, then cropped
            // back to 1080.
            int rowPadding = rowStride - pixelStride * width;
            bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            // Closing the image after its pixels are copied returns its buffer to the reader.
            mImage.close();
            if (bitmap != null) {
                try {
                    TextUtils.isEmpty(savePath);
                    final String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                    // The file is named by the current time in milliseconds; an existing file with
                    // that name is truncated and overwritten.
                    screenCaptureFile = new File(storePath, System.currentTimeMillis() + ".png");
                    if (!screenCaptureFile.exists()) {
                        screenCaptureFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(screenCaptureFile);
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                    // Set only after the file was written and closed without an exception.
                    savePath = screenCaptureFile.getAbsolutePath();
                    // Registers the file with the media scanner so gallery apps can list it; the
                    // completion listener does nothing.
                    MediaScannerConnection.scanFile(getContext(), new String[]{
                            screenCaptureFile.getAbsolutePath()
                    }, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                } catch (FileNotFoundException ffex) {
                    ffex.printStackTrace();
                    Log.d("zzz", "FileNotFoundException" + ffex.getMessage());
                    // Clearing the file makes the task return null, so a failed write passes no
                    // bitmap on.
                    screenCaptureFile = null;
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                    Log.d("zzz", "IOException" + ioex.getMessage());
                    screenCaptureFile = null;
                }
            }
            if (screenCaptureFile != null) {
                return bitmap;
            }
            return null;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The bitmap is only freed here, since the saved file holds the result.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // The virtual display is released before the projection is stopped and the reader it
            // draws into is closed.
            if (virtualDisplay != null)
                virtualDisplay.release();
            if (mediaProjection != null)
                mediaProjection.stop();
            if (imageReader != null)
                imageReader.close();

            if(callback != null){
                Log.d("Shotter path:",""+savePath);
                callback.onCaptured();
            }
        }
    }
}
