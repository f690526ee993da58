/*
 * Asks for screen-capture consent as soon as it is created. Only on consent does it hand the
 * result code and data to ScreenCapture. It finishes when the capture callback fires, and the
 * result depends on whether getSavePath came back empty.
 */
package com.valtavan.app.customer.utils.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Screen without a view that takes one screenshot: it asks for the screen-capture consent and
 * saves the screen with ScreenCapture. The result is RESULT_OK once the picture is saved, and
 * RESULT_CANCELED when the consent is refused or the picture could not be saved.
 */
public class ScreenShotActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The system consent dialog answers in onActivityResult.
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal finishes at once, and no ScreenCapture is created.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The consent's resultCode and data are passed on unchanged; they are what lets the
        // capture read the screen.
        final ScreenCapture screenCapture = new ScreenCapture(this, resultCode, data);
        screenCapture.capture(new ScreenCapture.ScreenCaptureCallback() {
            @Override
            public void onCaptured() {
                // TextUtils.isEmpty treats both null and "" as a failed save.
                setResult(TextUtils.isEmpty(screenCapture.getSavePath()) ? RESULT_CANCELED : RESULT_OK);
                finish();
            }
        });
    }
}
