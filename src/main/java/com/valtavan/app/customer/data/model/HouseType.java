/*
 * Wraps a single name string that Gson reads and that is carried between screens as a Parcelable.
 * The one field is the entire parcel, and a null name survives the round trip.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "type" of a HouseDetail, e.g. its room layout.
 */
public class HouseType implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public HouseType() {
    }

    protected HouseType(Parcel in) {
        name = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel reads back the single string that writeToParcel
     * wrote.
     */
    public static final Creator<HouseType> CREATOR = new Creator<HouseType>() {
        @Override
        public HouseType createFromParcel(Parcel in) {
            return new HouseType(in);
        }

        @Override
        public HouseType[] newArray(int size) {
            return new HouseType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
    }
}
