/*
 * Exercises a booked viewing from the customer's side, with InvitedTestBase's invited and
 * bookAndPay helpers creating a business with a paid order on the test backend. One test takes a
 * live call from the agent through accepting, a second member, the call buttons, a screenshot,
 * hanging up and confirming the agreement. Another files a complaint with a reason, text and
 * photos from the gallery. The last reviews a finished viewing and reopens the review read-only.
 * Results are checked on screen and in the backend's state, or through invitations(lastSection).
 */
package com.valtavan.app.customer.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.ui.easydialog.ConfirmDialog;
import com.valtavan.app.customer.ui.home.InvitedTestBase;
import com.valtavan.app.customer.utils.AppUtils;
import com.valtavan.app.customer.utils.screenshot.ScreenShotActivity;

import cn.jiguang.jmrtc.api.JMRtcClient;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.valtavan.app.customer.ui.complain.ComplainActivity;
import com.valtavan.app.customer.ui.complain.gallery.GalleryActivity;
import com.valtavan.app.customer.ui.easydialog.ComplainDialog;
import com.valtavan.app.customer.ui.review.ReviewActivity;
import com.valtavan.app.customer.data.ObjectStore;

import io.techery.properratingbar.ProperRatingBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ViewingTest extends InvitedTestBase {

    /**
     * Runs before each test. ShadowMediaPlayer only accepts data sources that have registered
     * media info, so without this entry the ringtone could not be prepared. The ringtone is given
     * a 1000 ms duration and no preparation delay.
     */
    @Before
    public void ringtone() {
        // the device's ringtone, which LiveActivity plays while the call rings
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The agent of a booked viewing calls in; returns the call screen MvpApp's listener opens. */
    private ActivityController<LiveActivity> incomingCall(Business business) {
        // The caller's user name is derived from the business id: the MD5 of the id as text, cut
        // from character 8 up to 24, which gives 16 characters. This ties the call to this
        // business.
        UserInfo agent = JMessageClient.addUser(AppUtils.md5(String.valueOf(business.getBusinessId())).substring(8, 24),
                business.getName());
        // receiveCall reaches the app's call listener, which starts LiveActivity. The settle lets
        // that start happen before the next started activity is read.
        JMRtcClient.receiveCall(app, agent);
        settle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        // setup() runs create, start and resume, so the call screen is visible. The controller is
        // returned so a caller can drive the lifecycle further.
        return Robolectric.buildActivity(LiveActivity.class, call).setup();
    }

    @Test
    public void liveCallAcceptMuteScreenshotHangUpAndConfirm() throws Exception {
        // The business JSON carries a name, which the call screen later shows as the caller's
        // name.
        Business business = invited("13800001103", "{\"name\":\"王经纪\"}", null);
        bookAndPay(business, "201901011300001");
        LiveActivity live = incomingCall(business).get();
        assertEquals("王经纪", ((TextView) live.findViewById(R.id.tv_username)).getText().toString());
        ViewAnimator pages = live.findViewById(R.id.view_animator);

        // Accepting moves the ViewAnimator from its ringing page to page 1.
        live.findViewById(R.id.tv_accept).performClick();
        settle();
        assertEquals(1, pages.getDisplayedChild()); // order looked up, call accepted, the agent joined
        // another member joins: the agent's surface stays and the newcomer's is added
        android.widget.FrameLayout frame = live.findViewById(R.id.frame_layout);
        // The count is taken before the new member joins, so the check holds however many surfaces
        // the accepted call had.
        int surfaces = frame.getChildCount();
        JMRtcClient.memberJoin(JMessageClient.addUser("member" + business.getOrderId(), "合租人"));
        settle();
        assertEquals(surfaces + 1, frame.getChildCount());

        TableRow row = live.findViewById(R.id.table_row);
        row.getChildAt(0).performClick(); // mute
        row.getChildAt(1).performClick(); // speaker off
        // After one tap each, both the mute button and the speaker button are unselected.
        assertFalse(row.getChildAt(0).isSelected());
        assertFalse(row.getChildAt(1).isSelected());
        // The third button starts ScreenShotActivity for a result. Feeding RESULT_OK back makes
        // the screen show its saved message in tv_message.
        row.getChildAt(2).performClick();
        Intent shot = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(ScreenShotActivity.class.getName(), shot.getComponent().getClassName());
        shadowOf(live).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals("\u622a\u56fe\u5df2\u4fdd\u5b58", ((TextView) live.findViewById(R.id.tv_message)).getText().toString());
        settle();

        // Hanging up asks first; the ConfirmDialog is tagged with its class's simple name, which
        // is why it is looked up that way.
        live.findViewById(R.id.ib_hang_up).performClick();
        settle();
        ((ConfirmDialog) live.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName()))
                .getView().findViewById(R.id.tv_confirm).performClick();
        settle();
        // Page 2 is the agreement page shown after the call ends.
        assertEquals(2, pages.getDisplayedChild());

        live.findViewById(R.id.tv_confirm_the_agreement).performClick();
        settle();
        assertTrue(live.isFinishing());
        // Confirming finishes the call screen and moves the invitation to status 3 on the backend.
        assertEquals(3, invitations(lastSection).get(0).getStatus());
    }

    @Test
    public void complaintWithReasonTextAndThreePhotos() throws Exception {
        Business business = invited("13800001104", null, null);
        bookAndPay(business, "201901011400001");
        Intent intent = ComplainActivity.newIntent(app); // as LiveActivity's complain button builds it
        intent.putExtra("order_id", business.getOrderId());
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();

        // submitting with no reason and no text gets the server's message
        complain.findViewById(R.id.tv_submit).performClick();
        settle();
        // With nothing filled in, the submit still reaches the server, and the server's validation
        // text comes back as a toast.
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());

        // Tapping tv_reason shows the reason list; the second entry is picked, and its text is
        // later compared with the stored reason.
        complain.findViewById(R.id.tv_reason).performClick();
        settle();
        LinearLayout reasons = complain.findViewById(R.id.ll_reason);
        reasons.getChildAt(1).performClick();
        ((EditText) complain.findViewById(R.id.et_reason)).setText("房子与描述不符");
        complain.findViewById(R.id.iv_image).performClick();
        settle();
        // The image tile starts GalleryActivity for a result, so the intent is read from the
        // complain screen's own shadow.
        Intent gallery = shadowOf(complain).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // without the storage permission the gallery asks for it, and loads once it is granted
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only create() runs, so the permission request made while creating can be checked before
        // the gallery resumes.
        GalleryActivity galleryScreen = Robolectric.buildActivity(GalleryActivity.class, gallery).create().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(galleryScreen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED. After the grant the gallery has to
        // stay open rather than finish.
        galleryScreen.onRequestPermissionsResult(137, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertFalse(galleryScreen.isFinishing());
        // the gallery's answer (its own confirm reads a hidden, empty column name; see the report)
        ArrayList<String> photos = new ArrayList<>();
        // Four photos are offered, yet the strip is asserted to show three plus the picker tile. A
        // second pick of one more photo brings it to four, and all four reach the backend.
        for (int i = 0; i < 4; i++) {
            photos.add(photo("p" + i));
        }
        shadowOf(complain).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("checked_images", photos));
        assertEquals(3 + 1, ((LinearLayout) complain.findViewById(R.id.ll_image)).getChildCount()); // three photos and the picker
        // a second pick adds its own photo only
        shadowOf(complain).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("checked_images",
                new ArrayList<>(java.util.Collections.singletonList(photo("p4")))));
        assertEquals(4 + 1, ((LinearLayout) complain.findViewById(R.id.ll_image)).getChildCount());

        complain.findViewById(R.id.tv_submit).performClick();
        settle();
        // A successful submit shows ComplainDialog. The backend's first stored complaint carries
        // the order id, the chosen reason, the text and four photos.
        assertTrue(complain.getSupportFragmentManager().findFragmentByTag(ComplainDialog.class.getSimpleName()) != null);
        JsonObject held = backend.state().getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals(business.getOrderId(), held.get("order_id").getAsInt());
        assertEquals(((TextView) reasons.getChildAt(1)).getText().toString(), held.get("reason").getAsString());
        assertEquals("房子与描述不符", held.get("content").getAsString());
        assertEquals(4, held.getAsJsonArray("photo").size());
    }

    /**
     * Writes a 40 by 30 RGB JPEG, all black since a new BufferedImage starts zeroed, into the
     * cache directory, and returns its absolute path. Calling it again with the same name
     * overwrites the file.
     */
    private String photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".jpg");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    @Test
    public void reviewOfAFinishedViewingIsHeldAndShownReadOnly() throws Exception {
        // the screen restored with no business kept (the store lives in memory) takes a touch on its form
        ObjectStore.getInstance().put("business", null);
        // ReviewActivity is built without an intent; it reads its business from ObjectStore, which
        // holds null here.
        ReviewActivity restored = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        View form = restored.findViewById(R.id.scrollView);
        int[] at = new int[2];
        // The touch lands in the middle of the form. For example, a form at (0, 50) that is 320 by
        // 400 is touched at (160, 250).
        form.getLocationOnScreen(at);
        assertTrue(form.getWidth() > 0 && form.getHeight() > 0);
        long now = android.os.SystemClock.uptimeMillis();
        restored.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                at[0] + form.getWidth() / 2f, at[1] + form.getHeight() / 2f, 0));
        // Touching the form with no business must leave the screen open.
        assertFalse(restored.isFinishing());

        Business business = invited("13800001105", null, null);
        bookAndPay(business, "201901011500001");
        // confirmViewing finishes the viewing on the backend. The business is then read back so
        // that it carries the finished state.
        backend.confirmViewing(business.getOrderId());
        Business done = invitations(lastSection).get(0);
        ObjectStore.getInstance().put("business", done); // as CategoryActivity keeps the tapped business
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        ProperRatingBar stars = review.findViewById(R.id.rating_bar);
        // The fifth star child sets the rating to 5, which the label reflects and the backend
        // stores.
        stars.getChildAt(4).performClick();
        assertEquals("非常满意", ((TextView) review.findViewById(R.id.tv_stars)).getText().toString());
        ViewAnimator tags = review.findViewById(R.id.va_tag);
        // The second child of the tag page on show is the tag that gets picked; its text is
        // compared with the stored tag.
        TextView tag = (TextView) ((ViewGroup) tags.getCurrentView()).getChildAt(1);
        tag.performClick();
        ((EditText) review.findViewById(R.id.et_review)).setText("讲解清楚");
        review.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        Business reviewed = invitations(lastSection).get(0);
        assertEquals(5, reviewed.getReview().getRating());
        assertEquals(tag.getText().toString(), reviewed.getReview().getTag());

        // Reopening with the reviewed business shows the review read-only: submit is hidden, and
        // the stars, the text and the picked tag are filled in.
        ObjectStore.getInstance().put("business", reviewed);
        ReviewActivity again = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(5, ((ProperRatingBar) again.findViewById(R.id.rating_bar)).getRating());
        assertEquals("讲解清楚", ((EditText) again.findViewById(R.id.et_review)).getText().toString());
        assertTrue(((ViewGroup) ((ViewAnimator) again.findViewById(R.id.va_tag)).getCurrentView()).getChildAt(1).isSelected());
    }
}
