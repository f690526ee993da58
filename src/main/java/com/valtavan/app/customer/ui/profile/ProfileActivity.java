/*
 * Lets the user view and edit a profile: avatar, nickname, age and sex. On creation it injects the
 * presenter, binds the views and calls setUp, which asks the presenter for the stored profile and
 * wires the avatar row to an image picker sheet. A camera shot, a gallery image or a sheet tile is
 * sent to CropActivity, and the file path it returns is shown and kept in imageFilePath. Dialog
 * answers update the text views, and the save button passes the path and the current texts to the
 * presenter.
 */
package com.valtavan.app.customer.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.ImagePickerSheetView;
import com.jakewharton.rxbinding2.view.RxView;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.easydialog.ProfileDialog;
import com.valtavan.app.customer.ui.easydialog.UsernameDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfileActivity extends BaseActivity implements ProfileDialog.OnProfileSelectedListener,
        UsernameDialog.OnUsernameListener, ProfileView {
    /**
     * Injected before attachView in onCreate, and every network call of this screen goes through
     * it.
     */
    ProfilePresenter<ProfileView> presenter;

    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;

    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;

    @BindView(R.id.ll_profile_pic)
    LinearLayout ll_profile_pic;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    /**
     * Records which ProfileDialog layout was opened last, so onProfileSelected can tell whether
     * the answer is a sex or an age.
     */
    private int dialogLayoutId;

    /**
     * URI of the image waiting to be cropped. It is set by a sheet tile, by a gallery result or by
     * createImageFile for a camera shot, and it is read when the crop starts.
     */
    private Uri imageUri = null;

    /**
     * Path of the cropped avatar from CropActivity; it stays null until a crop succeeds and is
     * sent unchanged on save.
     */
    private String imageFilePath;

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    private void showToast(String errorMessage) {
        // A null message falls back to a generic text, and showGenericError relies on this.
        errorMessage = errorMessage == null ? "Something went wrong." : errorMessage;
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void showImagePicker() {
        // The camera and gallery tiles appear only if some installed app can handle the matching
        // intent.
        ImagePickerSheetView sheet = new ImagePickerSheetView.Builder(this)
                .setMaxItems(Integer.MAX_VALUE)
                .setShowCameraOption(createCameraIntent() != null)
                .setShowPickerOption(createGalleryIntent() != null)
                .setImageProvider(new ImagePickerSheetView.ImageProvider() {
                    @Override
                    public void onProvideImage(ImageView imageView, Uri uri, int i) {
                        Glide.with(ProfileActivity.this).load(uri).apply(RequestOptions.centerCropTransform()).into(imageView);
                    }
                })
                .setOnTileSelectedListener(new ImagePickerSheetView.OnTileSelectedListener() {
                    @Override
                    public void onTileSelected(ImagePickerSheetView.ImagePickerTile coverItem) {
                        // Request code 0 is the camera, 1 the gallery and 2 the crop, and
                        // onActivityResult branches on these codes.
                        if (coverItem.isCameraTile()) {
                            // 拍照
                            dispatchTakePicture();
                        } else if (coverItem.isPickerTile()) {
                            // 打开相册
                            startActivityForResult(createGalleryIntent(), 1);
                        } else if (coverItem.isImageTile()) {
                            // 裁剪所选图片
                            imageUri = coverItem.getImageUri();
                            startCrop(imageUri);
                        } else {
                            showGenericError();
                        }
                    }
                })
                .setTitle("选择一张头像...")
                .create();
        bottomSheetLayout.showWithSheetView(sheet);
    }

    /**
     * Creates an empty file in the public Pictures folder, named from a timestamp to the second
     * plus a random part that createTempFile adds, and ending in .jpg. As a side effect it stores
     * the file's plain file URI in imageUri, which is what the crop step later reads.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, /* prefix */
                ".jpg" /* suffix */, storageDir /* directory */);
        imageUri = Uri.fromFile(imageFile);
        return imageFile;
    }

    private Intent createGalleryIntent() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (gallery.resolveActivity(getPackageManager()) != null) {
            return gallery;
        } else {
            return null;
        }
    }

    private Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            return takePictureIntent;
        } else {
            return null;
        }
    }

    private void dispatchTakePicture() {
        Intent intent = createCameraIntent();

        if (intent != null) {
            try {
                // The camera app gets a content URI from the FileProvider authority to write into,
                // while imageUri keeps the file URI of the same file. If the file can't be
                // created, nothing is launched and a toast is shown.
                Uri imageFileUri = FileProvider.getUriForFile(this, "com.valtavan.app.customer.provider", createImageFile());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(intent, 0);
            } catch (IOException e) {
                showToast("Could not create imageFile for camera");
            }
        }
    }

    private void showGenericError() {
        showToast(null);
    }

    @Override
    public void onProfileSelected(String profile) {
        // Routes the answer by the layout that onAgeClick or onGenderClick set; any other value is
        // ignored.
        switch (dialogLayoutId) {
            case R.layout.dialog_gender:
                tv_sex.setText(profile);
                break;
            case R.layout.dialog_age:
                tv_age.setText(profile);
                break;
        }
    }

    @Override
    public void showUserProfile(User user) {
        // Only non-empty fields overwrite the views, so blank fields keep what the layout shows,
        // and the placeholder shows while the avatar loads.
        String avatar = user.getAvatar();
        String name = user.getName();
        String sex = user.getSex();
        String age = user.getAge();
        if (!TextUtils.isEmpty(avatar)) {
            RequestOptions options = new RequestOptions();
            Glide.with(this)
                    .load(avatar)
                    .apply(options.placeholder(R.drawable.ic_profile_pic))
                    .into(iv_profile_pic);
        }
        if (!TextUtils.isEmpty(name)) {
            tv_nickname.setText(name);
        }
        if (!TextUtils.isEmpty(sex)) {
            tv_sex.setText(sex);
        }
        if (!TextUtils.isEmpty(age)) {
            tv_age.setText(age);
        }
    }

    @Override
    public void submitUsername(String username) {
        if (!TextUtils.isEmpty(username)) {
            tv_nickname.setText(username);
        }
    }

    private void startCrop(Uri uri) {
        // Launches CropActivity with request code 2 on the imageUri field; both callers pass that
        // same field as the argument.
        CropActivity.start(this, imageUri, 2);
    }

    @Override
    protected void setUp() {
        bottomSheetLayout.setPeekOnDismiss(true);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Each click on the avatar row first goes through a request for the permission to write
        // external storage, and the picker sheet opens afterwards.
        RxView.clicks(ll_profile_pic)
                .compose(rxPermissions.ensure(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        showImagePicker();
                    }
                });
        // The fetch starts only after the views are bound and the presenter is attached, because
        // its result lands in the bound views.
        presenter.fetchProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // For a crop result the path is shown as a round avatar and the sheet is closed if
                // it is still open; the method then returns, so no new crop starts.
                imageFilePath = data.getStringExtra("imageFilePath");
                if (!TextUtils.isEmpty(imageFilePath)) {
                    Glide.with(this)
                            .load(imageFilePath)
                            .apply(RequestOptions.circleCropTransform())
                            .into(iv_profile_pic);
                    if (bottomSheetLayout.isSheetShowing()) {
                        bottomSheetLayout.dismissSheet();
                    }
                } else {
                    es.dmoral.toasty.Toasty.normal(this, "没有发现头像").show();
                }

                return;
            } else if (requestCode == 1 && data != null) {
                // For a gallery result the picked URI replaces imageUri. A camera result skips
                // this branch and uses the URI that createImageFile stored, so both paths reach
                // the crop below.
                imageUri = data.getData();
                if (imageUri == null) {
                    showGenericError();
                }
            }

            if (imageUri != null) {
                startCrop(imageUri);
            } else {
                showGenericError();
            }
        }
    }

    @OnClick
    void onAgeClick() {
        dialogLayoutId = R.layout.dialog_age;
        ProfileDialog.newInstance(dialogLayoutId).showProfile(getSupportFragmentManager());
    }

    @OnClick
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the views exist, injection comes before
        // attachView so the presenter is not null, and setUp runs last because it uses both.
        setContentView(R.layout.activity_profile);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setUp();
    }

    @OnClick
    void onGenderClick() {
        dialogLayoutId = R.layout.dialog_gender;
        ProfileDialog.newInstance(dialogLayoutId).showProfile(getSupportFragmentManager());
    }

    @OnClick
    void onNickNameClick() {
        UsernameDialog.newInstance().showUsername(getSupportFragmentManager());
    }

    @OnClick
    void onSaveClick() {
        // Sends whatever text is on screen, including layout defaults, together with
        // imageFilePath, which is null when no crop was made.
        presenter.updateProfile(imageFilePath, tv_nickname.getText().toString(), tv_sex.getText().toString(), tv_age.getText().toString());
    }

}
