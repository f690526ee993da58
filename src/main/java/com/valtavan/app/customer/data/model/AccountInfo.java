/*
 * Carries one account statement entry from JSON into the UI. Gson fills the ten fields by their
 * serialized names, and the getters expose them read-only. The Parcelable half lets an entry
 * travel in an Intent or Bundle: writeToParcel writes the fields in a fixed order, and CREATOR
 * rebuilds them through the Parcel constructor in that same order.
 */
package com.valtavan.app.customer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet statement record from accounts/getInfo. status: 1 success, 2 failed, else in
 * progress; incomeType 1 is income; checkType: 1 withdrawal, 2 refund, 3 fee paid, else fee income.
 * money is a String so it is shown as text, never read as a resource id.
 */
public class AccountInfo implements Parcelable {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("income_type")
    private int incomeType;

    @Expose
    @SerializedName("check_type")
    private int checkType;

    @Expose
    @SerializedName("money")
    private String money;

    @Expose
    @SerializedName("create_time")
    private String createTime;

    @Expose
    @SerializedName("in_wallet_time")
    private String inWalletTime;

    @Expose
    @SerializedName("trade_num")
    private String tradeNum;

    @Expose
    @SerializedName("check_num")
    private String checkNum;

    @Expose
    @SerializedName("spare")
    private String spare;

    @Expose
    @SerializedName("remark")
    private String remark;

    public int getStatus() {
        return status;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public int getCheckType() {
        return checkType;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInWalletTime() {
        return inWalletTime;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getSpare() {
        return spare;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Gson uses this no-argument constructor, so a deserialized entry starts from default values
     * before its keys are applied.
     */
    public AccountInfo() {
    }

    /**
     * Reads in the order writeToParcel writes, from status to remark.
     */
    protected AccountInfo(Parcel in) {
        status = in.readInt();
        incomeType = in.readInt();
        checkType = in.readInt();
        money = in.readString();
        createTime = in.readString();
        inWalletTime = in.readString();
        tradeNum = in.readString();
        checkNum = in.readString();
        spare = in.readString();
        remark = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray lets the
     * platform build typed arrays of entries.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel values are positional. If tradeNum and checkNum were swapped here without swapping
     * the reads, their values would be swapped on the receiving side. If an int were moved among
     * the strings, every value after it would be misread.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.status);
        parcel.writeInt(this.incomeType);
        parcel.writeInt(this.checkType);
        parcel.writeString(this.money);
        parcel.writeString(this.createTime);
        parcel.writeString(this.inWalletTime);
        parcel.writeString(this.tradeNum);
        parcel.writeString(this.checkNum);
        parcel.writeString(this.spare);
        parcel.writeString(this.remark);
    }
}
