/*
 * A SparseBooleanArray of position-to-checked flags that can be written to and read from a Parcel,
 * so it can be stored in a Bundle. writeToParcel writes the entry count and then each key as an
 * int followed by its boolean value. The private Parcel constructor reads them back in that same
 * order, and CREATOR sends unparceling to that constructor.
 */
package com.valtavan.app.customer.ui.complain.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class CheckStateArray extends SparseBooleanArray implements Parcelable {

    public static Creator<CheckStateArray> CREATOR = new Creator<CheckStateArray>() {

        @Override
        public CheckStateArray createFromParcel(Parcel source) {
            return createTyped(source);
        }

        @Override
        public CheckStateArray[] newArray(int size) {
            return createTypedArray(size);
        }

        public CheckStateArray createTyped(Parcel source) {
            return new CheckStateArray(source);
        }

        public CheckStateArray[] createTypedArray(int size) {
            return new CheckStateArray[size];
        }
    };

    public CheckStateArray() {
    }

    /**
     * Must read exactly the layout writeToParcel produces: a count, then key/value pairs.
     * readValue returns the boxed Boolean written by writeValue, which the cast unboxes.
     */
    private CheckStateArray(Parcel source) {
        int size = source.readInt();
        for (int i=0; i<size; i++) {
            put(source.readInt(), (boolean) source.readValue(null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i=0; i<size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeValue(valueAt(i));
        }
    }
}
