/*
 * TextWatcher that reformats an EditText's number as the user types. Whole numbers get grouping
 * separators from a fixed "#,###" format, and numbers containing a decimal separator are formatted
 * with the caller's pattern. onTextChanged records whether a separator is present and how many
 * zeros end the fraction; afterTextChanged uses that to rebuild the text, adds those zeros back,
 * and shifts the cursor by the change in length. The watcher detaches itself while writing, so its
 * own setText calls do not trigger it again.
 */
package com.valtavan.app.customer.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

public class NumberFormatWatcher implements TextWatcher {
    private final DecimalFormat decimalFormat;
    private final DecimalFormat integerFormat;
    private final EditText editText;
    private boolean hasDecimal;
    /**
     * Zeros at the end of the fraction part, counted in onTextChanged and used up by
     * afterTextChanged.
     */
    private int zeroCount;

    public NumberFormatWatcher(EditText editText, String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        // The separator stays visible even with no fraction digits, so a number typed with a
        // trailing separator keeps it after reformatting.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###");
        this.editText = editText;
        hasDecimal = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        int decimalIndex = str.indexOf(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
        zeroCount = 0;
        if (decimalIndex > -1) {
            // The count resets on any nonzero digit, so only the trailing run counts. With '.' as
            // the separator, "1.500" gives 2 and "1.050" gives 1.
            for (int i = decimalIndex + 1; i < s.length(); i++) {
                if (s.charAt(i) == '0') zeroCount++;
                else zeroCount = 0;
            }
            hasDecimal = true;
        } else hasDecimal = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Removed so that the setText calls below do not re-enter this method; it is added back at
        // the end in every case.
        editText.removeTextChangedListener(this);

        if (editable != null  && !editable.toString().isEmpty()) {
            try {
                int inilen, endlen;
                inilen = editText.getText().length();

                // Grouping separators are stripped before parsing, so "1,234" parses as 1234.
                String v = editable.toString()
                        .replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "")
                        .replace("", "");
                Number n = decimalFormat.parse(v);
                int cp = editText.getSelectionStart();
                // The formatter drops trailing fraction zeros, so they are added back. With a
                // pattern such as "#,##0.##", "1.50" formats to "1.5", and the saved count of 1
                // restores "1.50".
                if (hasDecimal) {
                    StringBuilder sb = new StringBuilder();
                    while (zeroCount-- > 0) sb.append('0');
                    editText.setText(decimalFormat.format(n) + sb.toString());
                } else {
                    editText.setText(integerFormat.format(n));
                }
                editText.setText("".concat(editText.getText().toString()));

                endlen = editText.getText().length();
                // Keeps the cursor at the same place relative to the digits. Example: "1234" with
                // the cursor after the 3 (position 3) becomes "1,234"; the length goes from 4 to
                // 5, so the selection becomes 4, still after the 3.
                int sel = (cp + (endlen - inilen));
                // Otherwise, including a result of 0, the cursor goes to the end of the text.
                if (sel > 0 && sel < editText.getText().length()) {
                    editText.setSelection(sel);
                } else if (zeroCount > -1) {
                    editText.setSelection(editText.getText().length());
                } else {
                    editText.setSelection(editText.getText().length());
                }
            } catch (NumberFormatException | ParseException e) {
                // On a parse failure the text stays as typed, and the listener is still added back
                // below.
                e.printStackTrace();
            }
        }

        editText.addTextChangedListener(this);
    }
}
