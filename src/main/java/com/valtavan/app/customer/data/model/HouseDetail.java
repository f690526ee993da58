/*
 * Gson-mapped house listing that is also Parcelable, so it can be put into an Intent or Bundle.
 * Gson sets the exposed fields from keys such as id, type and house_img_url, while extraInt has no
 * @Expose and travels only inside a Parcel. The Parcel constructor and writeToParcel walk all
 * twenty-six fields in one fixed order. Adding or moving a field means changing both at once, or
 * every later value is read into the wrong slot.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseDetail implements Parcelable {

    @Expose
    @SerializedName("id")
    private int houseId;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("del")
    private long deleteTime;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("business_id")
    private long businessId;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("detailed_name")
    private String detailedName;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * Nested HouseType object parsed by Gson and parcelled with writeParcelable, which records its
     * class so readParcelable can rebuild it with HouseType's class loader.
     */
    @Expose
    @SerializedName("type")
    private HouseType houseType;

    @Expose
    @SerializedName("floor")
    private String floor;

    @Expose
    @SerializedName("area")
    private String area;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("check_in_time")
    private String checkInTime;

    @Expose
    @SerializedName("budget")
    private String budget;

    @Expose
    @SerializedName("pay_type")
    private String payType;

    /**
     * Starts as null: when the JSON has no house_img_url key Gson leaves it null, and
     * writeStringList and createStringArrayList carry that null through a Parcel.
     */
    @Expose
    @SerializedName("house_img_url")
    private List<String> houseImgUrls = null;

    @Expose
    @SerializedName("equipment")
    private String equipment;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Same null default as houseImgUrls; it has no getter here and is only read or written by Gson
     * and the Parcel code.
     */
    @Expose
    @SerializedName("prove_img_url")
    private List<String> proveImgUrls = null;

    @Expose
    @SerializedName("create_time")
    private String createTime;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("identity")
    private int identity;

    /**
     * Not exposed to Gson and has no accessor in this class, so after parsing it holds 0; it still
     * takes the last slot in the parcel layout.
     */
    private int extraInt;

    public HouseDetail() {
    }

    /**
     * Reads twenty-six values in the same order writeToParcel writes them, for example latitude
     * then longitude as two doubles after detailedName; reading them swapped would silently
     * exchange the coordinates.
     */
    protected HouseDetail(Parcel in) {
        houseId = in.readInt();
        status = in.readInt();
        deleteTime = in.readLong();
        code = in.readString();
        businessId = in.readLong();
        category = in.readString();
        name = in.readString();
        detailedName = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        houseType = in.readParcelable(HouseType.class.getClassLoader());
        floor = in.readString();
        area = in.readString();
        direction = in.readString();
        checkInTime = in.readString();
        budget = in.readString();
        payType = in.readString();
        houseImgUrls = in.createStringArrayList();
        equipment = in.readString();
        time = in.readString();
        description = in.readString();
        proveImgUrls = in.createStringArrayList();
        createTime = in.readString();
        reason = in.readString();
        identity = in.readInt();
        extraInt = in.readInt();
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getDetailedName() {
        return detailedName;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public double getLongitude() {
        return longitude;
    }

    public HouseType getHouseType() {
        return houseType;
    }

    public String getFloor() {
        return floor;
    }

    public String getArea() {
        return area;
    }

    public String getDirection() {
        return direction;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getBudget() {
        return budget;
    }

    public String getPayType() {
        return payType;
    }

    public List<String> getHouseImgUrls() {
        return houseImgUrls;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The field order here is the layout the Parcel constructor relies on, and the types must
     * match too: deleteTime and businessId are longs, while houseId, status, identity and extraInt
     * are ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(houseId);
        dest.writeInt(status);
        dest.writeLong(deleteTime);
        dest.writeString(code);
        dest.writeLong(businessId);
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(detailedName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeParcelable(houseType, flags);
        dest.writeString(floor);
        dest.writeString(area);
        dest.writeString(direction);
        dest.writeString(checkInTime);
        dest.writeString(budget);
        dest.writeString(payType);
        dest.writeStringList(houseImgUrls);
        dest.writeString(equipment);
        dest.writeString(time);
        dest.writeString(description);
        dest.writeStringList(proveImgUrls);
        dest.writeString(createTime);
        dest.writeString(reason);
        dest.writeInt(identity);
        dest.writeInt(extraInt);
    }

    /**
     * Android uses this to rebuild HouseDetail instances and typed arrays from a Parcel.
     */
    public static final Creator<HouseDetail> CREATOR = new Creator<HouseDetail>() {
        @Override
        public HouseDetail createFromParcel(Parcel in) {
            return new HouseDetail(in);
        }

        @Override
        public HouseDetail[] newArray(int size) {
            return new HouseDetail[size];
        }
    };
}
