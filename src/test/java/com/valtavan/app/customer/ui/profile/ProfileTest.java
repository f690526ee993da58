/*
 * Edits the user's profile through its dialogs and checks the result both in the backend's user
 * record and on a reopened profile screen. The first test goes from home into the profile, sets
 * nickname, gender and age, picks an avatar through the gallery and crop screens, and saves. The
 * second checks that an empty nickname is ignored and that the server's refusal of a long one is
 * shown exactly once. The helpers find views and dialog fragments, and the click, next and user
 * helpers come from SetLoginPwdTest.
 */
package com.valtavan.app.customer.ui.profile;

import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.click;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.next;
import static com.valtavan.app.customer.ui.setpwd.SetLoginPwdTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtavan.app.customer.AppTestBase;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    /**
     * Returns the text of the TextView with the given id; the view must exist and be a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that tests v itself first, then each child in order, and returns the
     * first view of the given type or null. It reaches the bottom sheet's RecyclerView, which is
     * fetched by type rather than by id.
     */
    static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Settles first so the fragment transaction that shows the dialog has committed; before that,
     * findFragmentByTag returns null. It also returns null when no fragment has the tag.
     */
    static DialogFragment dialog(ProfileActivity p, String tag) {
        settle();
        return (DialogFragment) p.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Home → profile: nickname, gender, age and an avatar from the gallery, cropped → saved on the server, shown on reopening. */
    @Test
    public void editProfileFromHome() throws Exception {
        // The first_run preference is set to false before the home screen is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_run", false).apply();
        login("13800009301");
        // A gallery app is installed; no camera app.
        android.content.pm.ResolveInfo galleryApp = new android.content.pm.ResolveInfo();
        galleryApp.activityInfo = new android.content.pm.ActivityInfo();
        galleryApp.activityInfo.packageName = "com.example.gallery";
        galleryApp.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryApp);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        click(home, R.id.iv_profile_pic);
        ProfileActivity profile = next(ProfileActivity.class);
        settle();
        assertEquals("用户9301", text(profile, R.id.tv_nickname));

        click(profile, R.id.ll_nickname);
        DialogFragment name = dialog(profile, "UsernameDialog");
        ((EditText) name.getView().findViewById(R.id.et_username)).setText("小王");
        name.getView().findViewById(R.id.tv_confirm).performClick();
        click(profile, R.id.ll_gender);
        ((ViewGroup) dialog(profile, "ProfileDialog").getView()).getChildAt(1).performClick(); // 女
        settle();
        click(profile, R.id.ll_age);
        ((ViewGroup) dialog(profile, "ProfileDialog").getView()).getChildAt(1).performClick(); // 30
        settle();
        assertEquals("小王", text(profile, R.id.tv_nickname));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals("30", text(profile, R.id.tv_age));

        // The gallery hands back a picture; the profile opens the crop screen on it.
        File picture = new File(app.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.ll_profile_pic);
        settle();
        com.flipboard.bottomsheet.BottomSheetLayout sheet = profile.findViewById(R.id.bottomSheetLayout);
        android.support.v7.widget.RecyclerView tiles = find(sheet, android.support.v7.widget.RecyclerView.class);
        // The RecyclerView is measured and laid out at an exact 1000 by 1000; without that it has
        // no children, and getChildAt(0) returns null.
        tiles.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1000, 1000);
        TextView pickerTile = (TextView) tiles.getChildAt(0);
        assertEquals("相册", pickerTile.getText().toString());
        pickerTile.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery's answer is a file URI to the picture. In response the profile starts
        // CropActivity with request code 2.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(2, crop.requestCode);
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.btn_confirm).performClick();
        assertTrue(cropper.isFinishing());
        // The cropper's own result code and intent are passed back to the profile, as the
        // framework would when the cropper finishes.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        click(profile, R.id.btn_save);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = user("13800009301");
        assertEquals("小王", saved.get("name").getAsString());
        assertEquals("女", saved.get("sex").getAsString());
        assertEquals("30", saved.get("age").getAsString());
        // After saving, the server holds an uploaded avatar URL rather than the local file.
        assertTrue(saved.get("avatar").getAsString().startsWith("http://"));
        assertEquals("小王", dataManager().getCurrentUser().getName());

        // A new profile screen has to load the saved values again.
        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.newIntent(app)).setup().get();
        settle();
        assertEquals("小王", text(reopened, R.id.tv_nickname));
        assertEquals("女", text(reopened, R.id.tv_sex));
        assertEquals("30", text(reopened, R.id.tv_age));
    }

    /** An empty nickname is ignored; the server's refusal (a name over 20 characters) shows its message once and changes nothing. */
    @Test
    public void emptyNameIgnoredAndServerRefusalShown() throws Exception {
        login("13800009302");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.newIntent(app)).setup().get();
        settle();
        click(profile, R.id.ll_nickname);
        DialogFragment name = dialog(profile, "UsernameDialog");
        // Confirming with an empty field leaves the nickname unchanged.
        name.getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("用户9302", text(profile, R.id.tv_nickname));
        settle();
        click(profile, R.id.ll_nickname);
        name = dialog(profile, "UsernameDialog");
        ((EditText) name.getView().findViewById(R.id.et_username)).setText("一二三四五六七八九十一二三四五六七八九十一");
        name.getView().findViewById(R.id.tv_confirm).performClick();
        // The count is taken after the dialog closes, so only toasts caused by the save are
        // counted.
        int toasts = ShadowToast.shownToastCount();
        click(profile, R.id.btn_save);
        settle();
        assertEquals("昵称不能超过20个字", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // the message shows once
        // After the refusal, neither the backend record nor the cached current user has the long
        // name.
        assertEquals("用户9302", user("13800009302").get("name").getAsString());
        assertEquals("用户9302", dataManager().getCurrentUser().getName());
    }
}
