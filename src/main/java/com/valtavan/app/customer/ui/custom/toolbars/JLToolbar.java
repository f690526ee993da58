/*
 * Builds a toolbar container that reads a title from its XML attributes at construction and shows
 * it once its inflated children exist. The title is held in a field because the child views cannot
 * be bound until onFinishInflate. The back button forwards to the host activity's back handling.
 */
package com.valtavan.app.customer.ui.custom.toolbars;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;

public class JLToolbar extends FrameLayout {

    private String title;

    @BindView(R.id.title_text_view)
    protected TextView titleTextView;

    public JLToolbar(Context context) {
        super(context);
        initAttributes(context, null);

    }

    public JLToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public JLToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // With a null attrs set, as from the one-argument constructor, no jlt_title is found and
        // title stays null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JLToolbar);
        title = a.getString(R.styleable.JLToolbar_jlt_title);
        Log.d("zzz", "init = " + title);
        a.recycle();

    }

    /**
     * Requires the view's context to be an AppCompatActivity, otherwise the cast throws.
     */
    @OnClick(R.id.back_button)
    protected void backButtonClick() {
        ((AppCompatActivity) getContext()).onBackPressed();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setTitle(title);
        Log.d("zzz", "onFinishInflate = " + title);
    }

    public void setTitle(String title){
        // The text view is null until onFinishInflate binds it, so a call made before then is
        // dropped and not kept for later.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }
}
