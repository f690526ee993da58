/*
 * Appointment time window that Gson parses from JSON and that passes between Android components as
 * a Parcelable. Its three long values go through a parcel in a fixed order shared by writeToParcel
 * and the Parcel constructor.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointInfo implements Parcelable {

    @SerializedName("appoint_start_time")
    @Expose
    private long appointStartTime;

    @SerializedName("appoint_end_time")
    @Expose
    private long appointEndTime;

    @SerializedName("appoint_time")
    @Expose
    private long appointTime;

    public long getAppointStartTime() {
        return appointStartTime;
    }

    public void setAppointStartTime(long appointStartTime) {
        this.appointStartTime = appointStartTime;
    }

    public long getAppointEndTime() {
        return appointEndTime;
    }

    public void setAppointEndTime(long appointEndTime) {
        this.appointEndTime = appointEndTime;
    }

    public AppointInfo() {
    }

    /**
     * Reads the longs in the exact order writeToParcel writes them; a mismatch would silently put
     * one time into another field.
     */
    protected AppointInfo(Parcel in) {
        appointStartTime = in.readLong();
        appointEndTime = in.readLong();
        appointTime = in.readLong();
    }

    public static final Creator<AppointInfo> CREATOR = new Creator<AppointInfo>() {
        @Override
        public AppointInfo createFromParcel(Parcel in) {
            return new AppointInfo(in);
        }

        @Override
        public AppointInfo[] newArray(int size) {
            return new AppointInfo[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes start, end, then appoint time; any change here must be mirrored in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.appointStartTime);
        parcel.writeLong(this.appointEndTime);
        parcel.writeLong(this.appointTime);
    }
}
