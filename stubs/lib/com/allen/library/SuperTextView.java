// Stand-in for SuperTextView (com.allen.library, not served by Maven): a settings row, a
// RelativeLayout with a text on the left and one on the right. The texts can come from the layout
// through the app's attributes sLeftTextString / sRightTextString (if its attrs.xml declares them)
// and the right one from setRightString.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        leftView = addText(RelativeLayout.ALIGN_PARENT_LEFT, padding, 0xff373737);
        rightView = addText(RelativeLayout.ALIGN_PARENT_RIGHT, padding, 0xff999999);
        leftView.setText(textAttr(context, attrs, "sLeftTextString"));
        rightView.setText(textAttr(context, attrs, "sRightTextString"));
    }

    private TextView addText(int alignParent, int padding, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(alignParent);
        addView(view, lp);
        return view;
    }

    /** The text of one of the app's attributes, looked up by name; this stand-in has no R. */
    private static CharSequence textAttr(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = values.getText(0);
        values.recycle();
        return text;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightView.setText(string);
        return this;
    }
}
