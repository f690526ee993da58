/*
 * Lets the user file a complaint about an order: choose one reason from a list, type a
 * description, attach images picked in a gallery screen, then send it all through the presenter. A
 * ViewSwitcher shows the form as child 0 and the reason list as child 1. Tapping the reason
 * summary opens the list, choosing a reason returns to the form, and Back steps down one child
 * before leaving the screen. Picked image paths collect in selectedImages and appear as thumbnails
 * in ll_image. onCreate must inject the presenter and bind views before attachView and setUp,
 * since setUp walks ll_reason's children.
 */
package com.valtavan.app.customer.ui.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valtavan.app.customer.R;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.valtavan.app.customer.ui.complain.gallery.GalleryActivity;
import com.valtavan.app.customer.ui.easydialog.ComplainDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ComplainActivity extends BaseActivity implements ComplainView {

    /**
     * Assigned by injection in onCreate, attached to this view there and detached in onDestroy.
     */
    ComplainPresenter<ComplainView> presenter;

    @BindView(R.id.view_switcher)
    ViewSwitcher view_switcher;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    /**
     * Every path accepted from the gallery over all picks, in pick order; it is sent whole on
     * submit and is not cleared here.
     */
    private List<String> selectedImages = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, ComplainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        setUp();
    }


    /**
     * Builds a 200dp square thumbnail for one path, loaded by Glide with a centre crop and then
     * 10dp rounded corners. Each call inserts at index 0, so a batch [a, b, c] ends up displayed
     * as c, b, a.
     */
    private void addImageView(String path) {
        ImageView imageView = new ImageView(ComplainActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                dpToPx(200), dpToPx(200));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(dpToPx(10)));
        Glide.with(ComplainActivity.this)
                .load(path)
                .apply(options)
                .into(imageView);

        // new images go in front of the picker button
        ll_image.addView(imageView, 0, lp);
    }

    /**
     * Returns the text of the first selected row in ll_reason, or an empty string when no row is
     * selected. Every child is cast to TextView, so the list must hold only TextViews.
     */
    private String getSelectedReason() {
        for (int i = 0; i < ll_reason.getChildCount(); i++) {
            TextView item = (TextView) ll_reason.getChildAt(i);
            if (item.isSelected()) {
                return item.getText().toString();
            }
        }

        return "";
    }

    @OnClick(R.id.iv_image)
    void imageClick() {
        // Request code 100 must match the check in onActivityResult, or the picked images are
        // ignored.
        startActivityForResult(GalleryActivity.createIntent(ComplainActivity.this), 100);
    }

    @Override
    protected void setUp() {
        // Each reason row gets a listener that keeps a single selection. A tap on the already
        // selected row does nothing. Otherwise the old row loses its selected state and check
        // mark, the tapped row gains both, its text is copied to the summary tv_reason, and the
        // switcher returns to the form.
        for (int i = 0; i < ll_reason.getChildCount(); i++) {
            ll_reason.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.isSelected()) {
                        return;
                    }

                    // only one reason can be selected at a time
                    for (int i = 0; i < ll_reason.getChildCount(); i++) {
                        TextView item = (TextView) ll_reason.getChildAt(i);
                        if (item.isSelected()) {
                            item.setSelected(false);
                            item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }

                    TextView tv_reason = (TextView) view;
                    tv_reason.setSelected(true);
                    tv_reason.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mark, 0);

                    // The local tv_reason shadows the field, so the summary field is reached
                    // through ComplainActivity.this.
                    ComplainActivity.this.tv_reason.setText(tv_reason.getText().toString());
                    if (view_switcher.getDisplayedChild() != 0) {
                        view_switcher.setDisplayedChild(0);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and a null intent are ignored; the gallery returns
        // paths as a string list under checked_images.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            List<String> images = data.getStringArrayListExtra("checked_images");
            if (images != null && images.size() > 0) {
                // keep at most three images from one selection
                if (images.size() > 3) {
                    // For example, a pick of five paths [a, b, c, d, e] is cut to [a, b, c].
                    // Earlier picks are not counted, so selectedImages can grow past three over
                    // several picks.
                    images.subList(3, images.size()).clear();
                }
                selectedImages.addAll(images);

                for (int i = 0; i < images.size(); i++) {
                    addImageView(images.get(i));
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes to onBackPressed so this control steps through the switcher the same way as the
     * system Back key.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // From the reason list (child 1) Back returns to the form (child 0); only from the form
        // does it leave the screen.
        if (view_switcher.getDisplayedChild() > 0) {
            view_switcher.setDisplayedChild(view_switcher.getDisplayedChild() - 1);
            return;
        }

        super.onBackPressed();
    }

    @OnClick(R.id.tv_reason)
    void reasonClick() {
        if (view_switcher.getDisplayedChild() != 1) {
            view_switcher.setDisplayedChild(1);
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // The timestamp is taken at click time and status is always 2. The selected reason is
        // passed as reason and the typed text as content.
        presenter.submitComplain(getIntExtra("order_id", 0), Calendar.getInstance().getTimeInMillis(), 2, getSelectedReason(), et_reason.getText().toString(), selectedImages);
    }

    @Override
    public void showComplainSuccess() {
        // Called by the presenter when the server replies with code 200.
        ComplainDialog.newInstance()
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
