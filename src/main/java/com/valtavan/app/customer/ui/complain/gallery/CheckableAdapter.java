/*
 * Base RecyclerView adapter that passes each check-state query and update, and the Bundle save and
 * restore, straight to the CheckStateStore given to its constructor. Subclasses only bind views,
 * and the store holds all check state.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

// Adapter that keeps per-position check states in a CheckStateStore.
public abstract class CheckableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final CheckStateStore store;

    public CheckableAdapter(CheckStateStore checkStateStore) {
        store = checkStateStore;
    }

    void setChecked(int position, boolean checked) {
        store.setChecked(position, checked);
    }

    void saveState(Bundle outState) {
        store.saveState(outState);
    }

    void restoreState(Bundle savedInstanceState) {
        store.restoreState(savedInstanceState);
    }

    boolean isChecked(int position) {
        return store.isChecked(position);
    }
}
