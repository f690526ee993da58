/*
 * Message envelope that Gson maps from the keys type, data_index, data_business, message, user,
 * user_id and token, and that is Parcelable. Getters expose the type, section, business list and
 * message, while setters exist for type, user, userId and token. data_index holds a full
 * DemandSection, which may in turn hold another WsMessage, so parcelling and toString descend
 * through that nesting.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WsMessage implements Parcelable {
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Parcelled with writeParcelable, so a null section is written as a null marker and
     * readParcelable returns null for it.
     */
    @Expose
    @SerializedName("data_index")
    private DemandSection demandSection;

    @Expose
    @SerializedName("data_business")
    private List<Business> businesses;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("token")
    private String token;

    public WsMessage() {
    }

    /**
     * Reads seven values in writeToParcel's order: type, the nested section, the Business list,
     * then four strings.
     */
    protected WsMessage(Parcel in) {
        type = in.readString();
        demandSection = in.readParcelable(DemandSection.class.getClassLoader());
        businesses = in.createTypedArrayList(Business.CREATOR);
        message = in.readString();
        user = in.readString();
        userId = in.readString();
        token = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public DemandSection getDemandSection() {
        return demandSection;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Business> getBusinesses() {
        return businesses;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested DemandSection and the Business list are printed through their own toString
     * methods.
     */
    @Override
    public String toString() {
        return "WSMessage{" +
                "mType='" + type + '\'' +
                ", mDemandSection=" + demandSection +
                ", mBusiness=" + businesses +
                ", message='" + message + '\'' +
                ", mUser='" + user + '\'' +
                ", mUserId='" + userId + '\'' +
                ", mToken='" + token + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(demandSection, flags);
        // writeTypedList pairs with createTypedArrayList(Business.CREATOR), and a null list reads
        // back as null.
        dest.writeTypedList(businesses);
        dest.writeString(message);
        dest.writeString(user);
        dest.writeString(userId);
        dest.writeString(token);
    }

    public static final Creator<WsMessage> CREATOR = new Creator<WsMessage>() {
        @Override
        public WsMessage createFromParcel(Parcel in) {
            return new WsMessage(in);
        }

        @Override
        public WsMessage[] newArray(int size) {
            return new WsMessage[size];
        }
    };
}
