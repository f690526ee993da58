// Stand-in for TextDecorator (com.tuyenmonkey.textdecorator, not served by Maven): styles ranges of
// a text with spans and puts the result on a TextView. Ranges are [start, end) as in
// Spannable.setSpan, which throws for a range outside the text.
package com.tuyenmonkey.textdecorator;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextDecorator {

    private final TextView textView;
    private final SpannableString content;

    private TextDecorator(TextView textView, String content) {
        this.textView = textView;
        this.content = new SpannableString(content);
    }

    public static TextDecorator decorate(TextView textView, String content) {
        return new TextDecorator(textView, content);
    }

    /** color is a colour resource id. */
    public TextDecorator setTextColor(int color, int start, int end) {
        int value = ContextCompat.getColor(textView.getContext(), color);
        content.setSpan(new ForegroundColorSpan(value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** size is in pixels. */
    public TextDecorator setAbsoluteSize(int size, int start, int end) {
        content.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void build() {
        textView.setText(content);
    }
}
