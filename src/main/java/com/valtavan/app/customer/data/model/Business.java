/*
 * Provider record tied to a consumer's order, which Gson parses from JSON and which passes between
 * Android components as a Parcelable. Besides scalar fields it nests a Review, a HouseDetail and
 * an AppointInfo, and each of those is parcelled by its own Parcelable code. The Parcel
 * constructor and writeToParcel must keep one shared field order. Equality and hashing look only
 * at id, profile, location and timing fields, and leave out order state, appointment and house.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Business implements Parcelable {

    /**
     * Gson maps each field from the key named in SerializedName; when a key is missing, ints and
     * doubles stay 0 and objects stay null.
     */
    @SerializedName("order_id")
    @Expose
    private int orderId;

    @SerializedName("demand_id")
    @Expose
    private int demandId;

    @SerializedName("business_id")
    @Expose
    private int businessId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("identity")
    @Expose
    private String identity;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("sex")
    @Expose
    private String sex;

    @SerializedName("review")
    @Expose
    private Review review;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("num")
    @Expose
    private int num;

    @SerializedName("time")
    @Expose
    private long time;

    @SerializedName("end_time")
    @Expose
    private long endTime;

    @SerializedName("house")
    @Expose
    private HouseDetail house;

    @SerializedName("company")
    @Expose
    private String company;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("card_photo")
    @Expose
    private String cardPhoto;

    /**
     * Nested appointment window, which may be null when the reply lacks the key; writeParcelable
     * and readParcelable carry that null through as null.
     */
    @SerializedName("appoint")
    @Expose
    private AppointInfo appoint;

    @SerializedName("c_reason")
    @Expose
    private String reason;

    @SerializedName("order_code")
    @Expose
    private String orderCode;

    public int getBusinessId() {
        return businessId;
    }

    /**
     * Status is outside equals and hashCode, so changing it does not alter how this object behaves
     * in hashed collections.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppoint(AppointInfo appoint) {
        this.appoint = appoint;
    }

    /**
     * Review takes part in equals and hashCode, so replacing it on an object already held in a
     * HashSet or used as a map key changes its hash.
     */
    public void setReview(Review review) {
        this.review = review;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public String getAvatar() {
        return avatar;
    }

    public Review getReview() {
        return review;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getPosition() {
        return position;
    }

    public long getTime() {
        return time;
    }

    public long getEndTime() {
        return endTime;
    }

    public HouseDetail getHouse() {
        return house;
    }

    public String getCompany() {
        return company;
    }

    public int getStatus() {
        return status;
    }

    public String getCardPhoto() {
        return cardPhoto;
    }

    public String getReason() {
        return reason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public AppointInfo getAppoint() {
        return appoint;
    }

    public Business() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; nested objects are rebuilt with
     * their own class loaders so their CREATORs can be found.
     */
    protected Business(Parcel in) {
        orderId = in.readInt();
        demandId = in.readInt();
        businessId = in.readInt();
        phone = in.readString();
        name = in.readString();
        identity = in.readString();
        avatar = in.readString();
        age = in.readString();
        sex = in.readString();
        // Returns null when a null review was written.
        review = in.readParcelable(Review.class.getClassLoader());
        longitude = in.readDouble();
        latitude = in.readDouble();
        position = in.readString();
        num = in.readInt();
        time = in.readLong();
        endTime = in.readLong();
        house = in.readParcelable(HouseDetail.class.getClassLoader());
        company = in.readString();
        status = in.readInt();
        cardPhoto = in.readString();
        appoint = in.readParcelable(AppointInfo.class.getClassLoader());
        reason = in.readString();
        orderCode = in.readString();
    }

    /**
     * Parcelable factory that Android uses to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<Business> CREATOR = new Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel in) {
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is a contract with the Parcel constructor: three ints, six strings, the
        // nested review, two doubles and so on; adding a field in only one of the two places
        // shifts every later read.
        parcel.writeInt(this.orderId);
        parcel.writeInt(this.demandId);
        parcel.writeInt(this.businessId);
        parcel.writeString(this.phone);
        parcel.writeString(this.name);
        parcel.writeString(this.identity);
        parcel.writeString(this.avatar);
        parcel.writeString(this.age);
        parcel.writeString(this.sex);
        // The flags argument is passed through so the nested Review writes itself with the same
        // flags; house and appoint below do the same.
        parcel.writeParcelable(this.review, i);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.latitude);
        parcel.writeString(this.position);
        parcel.writeInt(this.num);
        parcel.writeLong(this.time);
        parcel.writeLong(this.endTime);
        parcel.writeParcelable(this.house, i);
        parcel.writeString(this.company);
        parcel.writeInt(this.status);
        parcel.writeString(this.cardPhoto);
        parcel.writeParcelable(this.appoint, i);
        parcel.writeString(this.reason);
        parcel.writeString(this.orderCode);
    }

    /**
     * Compares the ids, coordinates, num, time, the profile strings and review; endTime, house,
     * company, status, cardPhoto, appoint, reason and orderCode are ignored, so two copies that
     * differ only in status count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Business business = (Business) o;
        // Doubles go through Double.compare, so NaN matches NaN while 0.0 and -0.0 count as
        // different, unlike with ==.
        return orderId == business.orderId &&
                demandId == business.demandId &&
                businessId == business.businessId &&
                Double.compare(business.longitude, longitude) == 0 &&
                Double.compare(business.latitude, latitude) == 0 &&
                num == business.num &&
                time == business.time &&
                Objects.equals(phone, business.phone) &&
                Objects.equals(name, business.name) &&
                Objects.equals(identity, business.identity) &&
                Objects.equals(avatar, business.avatar) &&
                Objects.equals(age, business.age) &&
                Objects.equals(sex, business.sex) &&
                Objects.equals(review, business.review) &&
                Objects.equals(position, business.position);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(orderId, demandId, businessId, phone, name, identity, avatar, age, sex, review, longitude, latitude, position, num, time);
    }

    @Override
    public String toString() {
        // Lists every field, including those that equals ignores, for logging.
        return "Business{" +
                "orderId=" + orderId +
                ", demandId=" + demandId +
                ", businessId=" + businessId +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", identity='" + identity + '\'' +
                ", avatar='" + avatar + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                ", review=" + review +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", position='" + position + '\'' +
                ", num=" + num +
                ", time=" + time +
                ", endTime=" + endTime +
                ", house=" + house +
                ", company='" + company + '\'' +
                ", status=" + status +
                ", cardPhoto='" + cardPhoto + '\'' +
                ", appoint=" + appoint +
                ", reason='" + reason + '\'' +
                ", orderCode='" + orderCode + '\'' +
                '}';
    }
}
