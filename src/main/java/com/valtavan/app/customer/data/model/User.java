/*
 * Account model that Gson fills from keys such as user_id, token and phone, and that can be
 * parcelled. Setters exist only for name, avatar, sex and age, so the other fields come from JSON
 * or from a Parcel. The parcel layout is eleven values, all strings except one int for status, and
 * the constructor must stay in step with writeToParcel.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("token")
    private String accessToken;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * The only int field, so its slot in the parcel is written with writeInt and read with
     * readInt, between avatar and error.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("pay_password")
    private String payPassword;

    @Expose
    @SerializedName("sex")
    private String sex;

    @Expose
    @SerializedName("age")
    private String age;

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON, so any key
     * missing from the JSON leaves its field null or 0.
     */
    public User() {
    }

    /**
     * Eleven values are read in the same order writeToParcel writes them, from userId to age.
     */
    protected User(Parcel in) {
        userId = in.readString();
        accessToken = in.readString();
        phone = in.readString();
        name = in.readString();
        avatar = in.readString();
        // status must be read with readInt to match writeInt; reading it as a string would shift
        // every later field by one slot.
        status = in.readInt();
        error = in.readString();
        password = in.readString();
        payPassword = in.readString();
        sex = in.readString();
        age = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPassword() {
        return password;
    }

    public String getPayPassword() {
        return payPassword;
    }

    /**
     * Prints seven fields and leaves out password, payPassword, sex and age; phone is printed
     * without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "User{" +
                "userId='" + userId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", phone=" + phone +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                ", error='" + error + '\'' +
                '}';
    }

    /**
     * Writes eleven values; a null string is written as a null marker and read back as null by
     * readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(accessToken);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(status);
        dest.writeString(error);
        dest.writeString(password);
        dest.writeString(payPassword);
        dest.writeString(sex);
        dest.writeString(age);
    }

    /**
     * Android calls createFromParcel to rebuild a User, and newArray when it reads a User[].
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
