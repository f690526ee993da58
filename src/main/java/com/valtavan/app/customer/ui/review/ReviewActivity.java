/*
 * Lets the user rate the business behind an order, write a review and pick one tag, using the
 * Business stored in ObjectStore under "business". setUp either fills the form from an existing
 * review and locks it against touches, or wires the rating, tag and focus listeners for a new
 * review. The rating decides whether the first or second tag page of va_tag is shown, and it sets
 * the label text. Submitting passes the order id, rating, selected tag and text to the presenter.
 * onReviewSuccess then stores the review on the Business and closes the screen.
 */
package com.valtavan.app.customer.ui.review;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.ObjectStore;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.Review;
import com.valtavan.app.customer.ui.base.BaseActivity;
import com.nex3z.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public class ReviewActivity extends BaseActivity implements ReviewView {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.et_review)
    EditText et_review;
    @BindView(R.id.rating_bar)
    ProperRatingBar rating_bar;
    @BindView(R.id.tv_stars)
    TextView tv_stars;
    @BindView(R.id.va_tag)
    ViewAnimator va_tag;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_focus)
    LinearLayout ll_focus;
    /**
     * Scratch objects reused by isTouchInside on every ACTION_DOWN instead of allocated per event;
     * each call overwrites their contents.
     */
    Rect drawingRect=new Rect();
    int[] screenLocation = new int[2];

    /**
     * Filled by member injection in onCreate, attached to this view there and detached in
     * onDestroy.
     */
    ReviewPresenter<ReviewView> presenter;

    /**
     * x and y are raw screen coordinates, but the rect is the view's own bounds, without its
     * scroll. The rect is shifted by the view's on-screen position before the test.
     */
    private boolean isTouchInside(View view, int x, int y) {
        drawingRect.set(0, 0, view.getWidth(), view.getHeight());
        view.getLocationOnScreen(screenLocation);
        drawingRect.offset(screenLocation[0], screenLocation[1]);
        return drawingRect.contains(x, y);
    }

    /**
     * Walks every tag page in order and selects the first label whose trimmed text equals tag,
     * then shows the page holding it. A null or unmatched tag changes nothing, because
     * equals(null) is false for every label.
     */
    private void selectTag(String tag) {
        int position;
        for(position=0;position<va_tag.getChildCount(); position++) {
            FlowLayout layout = (FlowLayout) va_tag.getChildAt(position);
            for(int i = 0; i<layout.getChildCount(); i++) {
                TextView textView = (TextView) layout.getChildAt(i);
                if(textView.getText().toString().trim().equals(tag)) {
                    if (!textView.isSelected()) textView.setSelected(true);
                    if (va_tag.getCurrentView() != layout) va_tag.setDisplayedChild(position);
                    return;
                }
            }
        }
    }

    /**
     * Returns the text of the first selected label on the page va_tag currently shows, or null.
     * Labels left selected on a hidden page are ignored.
     */
    private String getSelectedTag() {
        FlowLayout layout = null;
        for(int position=0;position<va_tag.getChildCount(); position++) {
            FlowLayout child = (FlowLayout) va_tag.getChildAt(position);
            if(va_tag.getCurrentView()==child) {
                layout = child;
                break;
            }
        }
        if(layout == null) return null;

        for(int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView) layout.getChildAt(i);
            if(textView.isSelected())
                return textView.getText().toString();
        }
        return null;
    }

    @Override
    public void onReviewSuccess(Review review, String message) {
        es.dmoral.toasty.Toasty.normal(this, message).show();

        // Storing the review on the shared Business makes the next visit open in display mode,
        // since setUp and dispatchTouchEvent both check getReview.
        Business business = (Business) ObjectStore.getInstance().get("business");
        business.setReview(review);

        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ObjectStore store = ObjectStore.getInstance();
        Business business = (Business) store.get("business");

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(isTouchInside(scrollView, (int)event.getRawX(), (int)event.getRawY())) {
                System.out.println("dispatchTouchEventyou touched inside button");

                // An existing review is read-only, so touches on the form are swallowed
                if(business != null && business.getReview()!=null) return true;
            }
            else {
                System.out.println("dispatchTouchEventyou touched outside button");
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void setUp() {
        ObjectStore store = ObjectStore.getInstance();
        Business business = (Business) store.get("business");

        // Glide runs only with a business and a non-empty avatar URL; the placeholder shows while
        // the image loads.
        if(business!=null && !TextUtils.isEmpty(business.getAvatar())) {
            com.bumptech.glide.Glide.with(this).load(business.getAvatar())
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_profile_pic)).into(iv_avatar);
        }

        // Keeps the tag page and label in step with the rating: below 5 shows the first page, 5
        // shows the second, stepping only when that page is not already current. Picking 3 while
        // page 1 is shown calls showPrevious once.
        rating_bar.setListener(new io.techery.properratingbar.RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar properRatingBar) {
                if(rating_bar.getRating() < 5) {
                    if(va_tag.getCurrentView() != va_tag.getChildAt(0)) va_tag.showPrevious();
                }
                else {
                    if(va_tag.getCurrentView() != va_tag.getChildAt(1)) va_tag.showNext();
                }

                switch (properRatingBar.getRating()) {
                    case 0:
                        tv_stars.setText("选择评分");
                        break;
                    case 1:
                        tv_stars.setText("非常不满意");
                        break;
                    case 2:
                        tv_stars.setText("不满意");
                        break;
                    case 3:
                        tv_stars.setText("一般");
                        break;
                    case 4:
                        tv_stars.setText("沟通顺畅，比较满意");
                        break;
                    case 5:
                        tv_stars.setText("非常满意");
                        break;
                }
            }
        });

        // An existing review puts the screen in display mode: submit is hidden, the stored rating,
        // tag and text are filled in, and none of the editing listeners below are attached.
        Review review = null;
        if(business != null) review = business.getReview();
        if(review != null) {
            btn_submit.setVisibility(View.GONE);
            rating_bar.setRating(review.getRating());
            selectTag(review.getTag());
            et_review.setText(review.getContent());
        }
        else {
            // After each layout pass, such as when the window is resized, scrolls to the bottom if
            // the review text has focus; the post runs the scroll after the current layout
            // finishes.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(et_review.isFocused()) scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });

                }
            });

            // Once the text box takes focus, ll_focus stops accepting focus so it cannot take
            // focus back.
            et_review.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        ll_focus.setFocusable(false);
                        ll_focus.setFocusableInTouchMode(false);
                    }
                }
            });

            // Each tag label gets a click handler that makes it the only selected tag on its own
            // page; clicking a selected tag keeps it selected, and pages do not affect each other.
            for(int position=0;position<va_tag.getChildCount(); position++) {
                FlowLayout flowLayout = (FlowLayout) va_tag.getChildAt(position);
                for(int i = 0; i< flowLayout.getChildCount(); i++) {
                    TextView tagView = (TextView) flowLayout.getChildAt(i);
                    int index = i;
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for(int j = 0; j< flowLayout.getChildCount(); j++) {
                                TextView textView = (TextView) flowLayout.getChildAt(j);
                                if(j!=index && textView.isSelected()) textView.setSelected(false);
                            }
                            if(!tagView.isSelected()) tagView.setSelected(true);
                        }
                    });
                }
            }
        }
        // Invokes the listener once by hand so the label and tag page match the starting rating,
        // whether 0 or a restored one.
        rating_bar.getListener().onRatePicked(rating_bar);
    }

    @OnClick(R.id.ib_back)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        // Injection must come first so attachView has a presenter, and binding must precede setUp,
        // which uses every bound view.
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setUp();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // The tag is null when no label is selected on the shown page, and the text may be empty;
        // the presenter receives both as they are.
        ObjectStore store = ObjectStore.getInstance();
        Business business = (Business) store.get("business");
        presenter.submitReview(business.getOrderId(), rating_bar.getRating(),
                getSelectedTag(), et_review.getText().toString());
    }
}
