/*
 * CheckStateStore backed by a parcelable CheckStateArray. Positions that were never set read as
 * unchecked, and the whole array goes into the Bundle under the "checkStates" key.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.os.Bundle;

public class SparseCheckStateStore implements CheckStateStore {
    private CheckStateArray checkStates = new CheckStateArray();

    @Override
    public void setChecked(int position, boolean checked) {
        checkStates.put(position, checked);
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable("checkStates",  checkStates);
    }

    @Override
    public boolean isChecked(int position) {
        return checkStates.get(position, false);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Replaces the array with the one saved by saveState, so it expects a Bundle that went
        // through saveState.
        checkStates = savedInstanceState.getParcelable("checkStates");
    }
}
