/*
 * Keeps the password in a zero-width EditText capped at six characters and mirrors it into six
 * equal TextView boxes. Each text change first redraws the boxes through showCells and then tells
 * the listener. setPasswordVisibility redraws from the same text, so the boxes always follow the
 * edit text. Tapping the row focuses the edit text and asks for the soft keyboard.
 */
package com.valtavan.app.customer.ui.setpaypassw.gridpasswordview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.app.customer.R;

/**
 * A row of six password boxes. The typing goes into a hidden edit text; each box shows one
 * character, or a dot while the password is hidden. A click on the row opens the keyboard.
 */
public class GridPasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    private final EditText inputView;
    private final TextView[] cells = new TextView[LENGTH];
    /**
     * False at first, so a new view shows dots until setPasswordVisibility(true) is called.
     */
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        // The filter caps input at LENGTH, so typed or pasted text never goes past six characters
        // and never overflows the boxes.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // The boxes are redrawn before the listener runs, so a listener finds the view
                // already showing psw.
                showCells(psw);
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Fires on each change that leaves exactly six characters; deleting the last
                    // digit and typing it again fires it again.
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        // Width 0 with no weight: the edit text is in the row but takes no space, so only the
        // boxes are seen.
        addView(inputView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable box = new GradientDrawable();
            box.setStroke(1, getResources().getColor(R.color.lynch));
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setBackground(box);
            // Width 0 and weight 1 give every box an equal share of the row.
            addView(cells[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, 0);
            }
        });
    }

    private void showCells(String psw) {
        for (int i = 0; i < LENGTH; i++) {
            // Box i shows character i, a dot while hidden, or nothing past the typed length; for
            // example, "12" hidden gives two dots and four empty boxes.
            cells[i].setText(i >= psw.length() ? "" : passwordVisible ? psw.substring(i, i + 1) : "\u25CF");
        }
    }

    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        // Redraws at once from the current text, so the toggle takes effect without any new
        // typing.
        showCells(inputView.getText().toString());
    }

    public void setPasswordType(PasswordType passwordType) {
        inputView.setInputType(passwordType.inputType);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        /**
         * Called on every change, with the whole password typed so far.
         */
        void onTextChanged(String psw);

        /**
         * Called when all six boxes are filled.
         */
        void onInputFinish(String psw);
    }
}
