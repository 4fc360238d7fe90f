/*
 * Holds the outcome of a QR code check and supports Android parcelling: a success flag, a message,
 * a reference number, a redeem time, and coupon, quota, transaction and entity ids. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and that order
 * differs from the declaration order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckQRCodeResultModel implements Parcelable {
    public boolean success;
    public String message;
    public String redeemDateTime;
    public int couponId;
    public int remainingQuotaPerHead;
    public int entityId;
    public int transactionId;
    public String referenceNumber;

    public CheckQRCodeResultModel() {
    }

    protected CheckQRCodeResultModel(Parcel in) {
        // A boolean is stored as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.referenceNumber = in.readString();
        this.redeemDateTime = in.readString();
        this.couponId = in.readInt();
        this.remainingQuotaPerHead = in.readInt();
        // transactionId is read before entityId because writeToParcel writes it first. Both are
        // ints, so swapping the two reads would exchange the values without any error.
        this.transactionId = in.readInt();
        this.entityId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.referenceNumber);
        dest.writeString(this.redeemDateTime);
        dest.writeInt(this.couponId);
        dest.writeInt(this.remainingQuotaPerHead);
        dest.writeInt(this.transactionId);
        dest.writeInt(this.entityId);
    }

    public static final Parcelable.Creator<CheckQRCodeResultModel> CREATOR = new Parcelable.Creator<CheckQRCodeResultModel>() {
        @Override
        public CheckQRCodeResultModel createFromParcel(Parcel source) {
            return new CheckQRCodeResultModel(source);
        }

        @Override
        public CheckQRCodeResultModel[] newArray(int size) {
            return new CheckQRCodeResultModel[size];
        }
    };
}
