/*
 * Contract for remembering a checked flag per adapter position and for carrying those flags across
 * a saved-instance Bundle.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.os.Bundle;

public interface CheckStateStore {

    void setChecked(int position, boolean checked);

    void saveState(Bundle outState);

    boolean isChecked(int position);

    void restoreState(Bundle savedInstanceState);
}
