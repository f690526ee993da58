package com.valtavan.app.customer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.app.customer.R;
import com.scwang.smartrefresh.layout.a.e_2;
import com.scwang.smartrefresh.layout.a.g_2;
import com.scwang.smartrefresh.layout.a.h_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.scwang.smartrefresh.layout.h.b_2;

public class ClassicsHeader extends LinearLayout implements e_2 {

    private TextView titleText;
    private ImageView arrowView;
    private ImageView progressView;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextColor(getResources().getColor(R.color.martini));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26);
        arrowView = new ImageView(context);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressView = new ImageView(context);
        progressView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressView.setImageResource(R.drawable.animated_drawable_pull_to_refresh);
        arrowView.setImageResource(R.drawable.ic_pull);
        addView(progressView, b_2.a(20), b_2.a(20));
        addView(arrowView, b_2.a(20), b_2.a(20));
        addView(titleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(b_2.a(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public c_2 getSpinnerStyle() {
        return c_2.Translate;
    }

    @Override
    public void setPrimaryColors(int ... colors) {

    }

    @Override
    public void a(g_2 kernel, int height, int extendHeight) {

    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(boolean fromDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void a(h_2 layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void b(h_2 layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int a(h_2 layout, boolean success) {
        titleText.setText(success ? "" : "");
        return 500;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(h_2 layout, com.scwang.smartrefresh.layout.b.b_2 oldState, com.scwang.smartrefresh.layout.b.b_2 newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText("");
                arrowView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                titleText.setText("");
                progressView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText("");
                arrowView.animate().rotation(180);
                break;
        }
    }
}
