/*
 * Button-like FrameLayout holding one TextView whose text, size, color, left icon and icon padding
 * come from custom XML attributes. The constructor reads those attributes, builds and centers the
 * label, then applies the theme's selectable item background so touches show feedback. After
 * construction, setText changes only the label text; the other attributes stay as they were read.
 */
package com.valtavan.app.customer.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtavan.app.customer.R;

public class JLButton extends FrameLayout {

    private TextView label;
    private float textSize;
    private int textColor;
    private String text;
    private Drawable icon;
    private int drawablePadding;

    public JLButton(Context context) {
        this(context, null);
    }

    public JLButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JLButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, android.R.attr.buttonBarButtonStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JLButton);
        // Defaults for the attributes a layout leaves out; the loop visits only those given.
        textSize = getResources().getDimension(R.dimen.default_text_size);
        textColor = Color.BLACK;
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.JLButton_jlb_c_text:
                    text = a.getString(attr);
                    break;
                case R.styleable.JLButton_jlb_a_textSize:
                    // The dimension is in pixels, which is why the label later uses
                    // COMPLEX_UNIT_PX.
                    textSize = a.getDimension(attr, getResources().getDimension(R.dimen.default_text_size));
                    break;
                case R.styleable.JLButton_jlb_b_textColor:
                    textColor = a.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.JLButton_jlb_d_icon:
                    icon = a.getDrawable(attr);
                    break;
                case R.styleable.JLButton_jlb_e_drawablePadding:
                    // Rounded to whole pixels; without the attribute the padding stays 0.
                    drawablePadding = a.getDimensionPixelSize(attr, 0);
                    break;
            }
        }
        // Recycled before the label is built, since every value needed has already been copied
        // into fields.
        a.recycle();
        label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The icon goes on the left at its intrinsic size; a null icon means no drawable.
        label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        label.setCompoundDrawablePadding(drawablePadding);
        // A new TextView has no layout params yet, so the null branch applies: wrap the text
        // width, fill the height, and center horizontally. Vertical centering comes from the
        // label's own gravity.
        LayoutParams params = (LayoutParams) label.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        label.setGravity(Gravity.CENTER_VERTICAL);
        addView(label, params);
        // Resolves the theme's selectableItemBackground to a resource id. The id is 0 if the theme
        // lacks it, and setBackgroundResource(0) then clears the background.
        TypedArray a2 = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int selectableItemBackground = a2.getResourceId(0, 0);
        setBackgroundResource(selectableItemBackground);
        a2.recycle();
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
