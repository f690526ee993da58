/*
 * Customer demand record that Gson parses from JSON and that passes between Android components as
 * a Parcelable. Its keys match the form fields sendDemand posts, plus id, sum and demand_code,
 * which that request does not send. The Parcel constructor and writeToParcel share one field order
 * that both must keep. No equals or hashCode is defined, so instances compare by reference.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Demand implements Parcelable {

    /**
     * The JSON key id lands in demandId; absent keys leave 0 for numbers and null for strings.
     */
    @SerializedName("id")
    @Expose
    private int demandId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("position_name")
    @Expose
    private String positionName;

    @SerializedName("budget")
    @Expose
    private String budget;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * Held as a long, matching the long check_in_date field of the creation request.
     */
    @SerializedName("check_in_date")
    @Expose
    private long checkInDate;

    @SerializedName("citycode")
    @Expose
    private String cityCode;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("people")
    @Expose
    private String people;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("decoration")
    @Expose
    private String decoration;

    /**
     * Kept as the string the JSON gave, with no numeric parsing here.
     */
    @SerializedName("sum")
    @Expose
    private String sum;

    @SerializedName("demand_code")
    @Expose
    private String demandCode;

    public int getDemandId() {
        return demandId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getBudget() {
        return budget;
    }

    public String getCategory() {
        return category;
    }

    public long getCheckInDate() {
        return checkInDate;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDemandCode() {
        return demandCode;
    }

    public String getSum() {
        return sum;
    }

    /**
     * No-arg constructor Gson can use to create instances before it fills the fields.
     */
    public Demand() {
    }

    /**
     * Reads sixteen values in the exact order writeToParcel writes them; reading a long where an
     * int was written would misalign every field after it.
     */
    protected Demand(Parcel in) {
        demandId = in.readInt();
        userId = in.readString();
        phone = in.readString();
        positionName = in.readString();
        budget = in.readString();
        category = in.readString();
        checkInDate = in.readLong();
        cityCode = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        time = in.readLong();
        people = in.readString();
        description = in.readString();
        decoration = in.readString();
        sum = in.readString();
        demandCode = in.readString();
    }

    /**
     * Factory that Android calls to rebuild a Demand, or an array of them, from a parcel.
     */
    public static final Creator<Demand> CREATOR = new Creator<Demand>() {
        @Override
        public Demand createFromParcel(Parcel in) {
            return new Demand(in);
        }

        @Override
        public Demand[] newArray(int size) {
            return new Demand[size];
        }
    };

    /**
     * Zero: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is an int, five strings, a long, a string, two doubles, a long, then
        // five strings; the Parcel constructor must follow it exactly.
        parcel.writeInt(this.demandId);
        parcel.writeString(this.userId);
        parcel.writeString(this.phone);
        parcel.writeString(this.positionName);
        parcel.writeString(this.budget);
        parcel.writeString(this.category);
        parcel.writeLong(this.checkInDate);
        parcel.writeString(this.cityCode);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.latitude);
        parcel.writeLong(this.time);
        parcel.writeString(this.people);
        parcel.writeString(this.description);
        parcel.writeString(this.decoration);
        parcel.writeString(this.sum);
        parcel.writeString(this.demandCode);
    }

    @Override
    public String toString() {
        // Prints demandId under the label id and positionName under desiredPosition, so log output
        // uses those labels rather than the field names.
        return "Demand{" +
                "id=" + demandId +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", desiredPosition='" + positionName + '\'' +
                ", budget='" + budget + '\'' +
                ", category='" + category + '\'' +
                ", checkInDate=" + checkInDate +
                ", cityCode='" + cityCode + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", time=" + time +
                ", people='" + people + '\'' +
                ", description='" + description + '\'' +
                ", decoration='" + decoration + '\'' +
                ", sum='" + sum + '\'' +
                ", demandCode='" + demandCode + '\'' +
                '}';
    }
}
