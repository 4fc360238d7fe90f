/*
 * Holds the outcome of claiming a retention offer and supports Android parcelling: a success flag,
 * a message, an entity id, a transfer code and a reason code. Fields are written and read in their
 * declaration order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimRetentionOfferResultModel implements Parcelable {
    public boolean success;
    public String message;
    public int entityId;
    public String transferCode;
    public int reasoncode;

    public ClaimRetentionOfferResultModel() {
    }

    protected ClaimRetentionOfferResultModel(Parcel in) {
        // success is stored as a single byte, and any non-zero value reads back as true.
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.entityId = in.readInt();
        this.transferCode = in.readString();
        // reasoncode is the last value in the parcel, so new fields belong after it, both in this
        // constructor and in writeToParcel.
        this.reasoncode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeInt(this.entityId);
        dest.writeString(this.transferCode);
        dest.writeInt(this.reasoncode);
    }

    public static final Parcelable.Creator<ClaimRetentionOfferResultModel> CREATOR = new Parcelable.Creator<ClaimRetentionOfferResultModel>() {
        @Override
        public ClaimRetentionOfferResultModel createFromParcel(Parcel source) {
            return new ClaimRetentionOfferResultModel(source);
        }

        @Override
        public ClaimRetentionOfferResultModel[] newArray(int size) {
            return new ClaimRetentionOfferResultModel[size];
        }
    };
}
