/*
 * Row model for a demand list: isHeader marks a header row with header text, and the other fields
 * carry a Demand, its Business list, a complete flag and an attached WsMessage. Gson fills the
 * exposed fields, while position has no @Expose and moves only through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order. WsMessage can itself hold a
 * DemandSection, so the two types parcel and print each other recursively.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemandSection implements Parcelable {
    @Expose
    @SerializedName("isHeader")
    private boolean isHeader;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("demand")
    private Demand demand;

    @Expose
    @SerializedName("business")
    private List<Business> business;

    @Expose
    @SerializedName("complete")
    private boolean complete;

    @Expose
    @SerializedName("WSMessage")
    private WsMessage wsMessage;

    /**
     * Not exposed to Gson, so it stays 0 after JSON parsing and is carried only by parcelling.
     */
    private int position;

    public DemandSection() {
    }

    /**
     * Reads seven values in exactly the order writeToParcel writes them; a boolean comes back true
     * for any nonzero byte.
     */
    protected DemandSection(Parcel in) {
        isHeader = in.readByte() != 0;
        header = in.readString();
        demand = in.readParcelable(Demand.class.getClassLoader());
        business = in.createTypedArrayList(Business.CREATOR);
        complete = in.readByte() != 0;
        wsMessage = in.readParcelable(WsMessage.class.getClassLoader());
        position = in.readInt();
    }

    public Demand getDemand() {
        return demand;
    }

    public void setBusiness(List<Business> business) {
        this.business = business;
    }

    public List<Business> getBusiness() {
        return business;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getHeader() {
        return header;
    }

    public WsMessage getWsMessage() {
        return wsMessage;
    }

    @Override
    public String toString() {
        return "DemandSection{" +
                "isHeader=" + isHeader +
                ", header='" + header + '\'' +
                ", demand=" + demand +
                ", business=" + business +
                ", complete=" + complete +
                ", wsMessage=" + wsMessage +
                ", position=" + position +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0, because the constructor reads them back with
        // readByte.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(header);
        dest.writeParcelable(demand, flags);
        // writeTypedList pairs with createTypedArrayList(Business.CREATOR) in the constructor.
        dest.writeTypedList(business);
        dest.writeByte((byte) (complete ? 1 : 0));
        dest.writeParcelable(wsMessage, flags);
        dest.writeInt(position);
    }

    public static final Creator<DemandSection> CREATOR = new Creator<DemandSection>() {
        @Override
        public DemandSection createFromParcel(Parcel in) {
            return new DemandSection(in);
        }

        @Override
        public DemandSection[] newArray(int size) {
            return new DemandSection[size];
        }
    };
}
