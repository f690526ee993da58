/*
 * Shows a picture given by URI in a cropping view and returns the crop as a saved file. Callers
 * launch it through start with a request code, and onCreate loads the bitmap from the URI extra.
 * The confirm button crops, scales the result to 200 by 200 pixels, saves it and hands the file
 * path back as the "imageFilePath" extra with RESULT_OK.
 */
package com.valtavan.app.customer.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.custom.cookiecutter.CookieCutterImageView;
import com.valtavan.app.customer.utils.AppUtils;

import java.io.IOException;

public class CropActivity extends AppCompatActivity {

    private CookieCutterImageView cookieCutterImageView;
    private Button confirmButton;

    /**
     * A null URI is rejected up front because onCreate needs it to load the bitmap; the result
     * reaches the caller's onActivityResult under the given request code.
     */
    public static void start(Activity context, Uri imageUri, int requestCode) {
        if (imageUri == null) {
            throw new RuntimeException("Uri not must not be null");
        }

        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("imageFileUri", imageUri);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the window is laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        cookieCutterImageView = findViewById(R.id.ivCookieCutter);

        try {
            Uri imageUri = getIntent().getParcelableExtra("imageFileUri");
            // Reads the whole image through the content resolver; if the read fails, the error is
            // printed and the screen is closed.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            cookieCutterImageView.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop is scaled to exactly 200 by 200 whatever its size or aspect ratio, and
                // unfiltered scaling keeps the nearest pixels.
                Bitmap clipBitmap = Bitmap.createScaledBitmap(cookieCutterImageView.getCroppedBitmap(), 200, 200, false);
                String path = AppUtils.saveBitmap(CropActivity.this, clipBitmap);
                Intent data = new Intent();
                data.putExtra("imageFilePath", path);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
