/*
 * Holds the outcome of a coupon redemption: a success flag, a status code, a message and an order
 * item id. These are parcelled in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemCouponResultModel implements Parcelable {

    public boolean success;
    public int statusCode;
    public String msg;
    public int couponOrderItemId;

    public RedeemCouponResultModel() {
    }

    /**
     * Reads the fields in writeToParcel's order; the success byte counts as true when it is
     * non-zero.
     */
    protected RedeemCouponResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.statusCode = in.readInt();
        this.msg = in.readString();
        this.couponOrderItemId = in.readInt();
    }

    public static final Creator<RedeemCouponResultModel> CREATOR = new Creator<RedeemCouponResultModel>() {
        @Override
        public RedeemCouponResultModel createFromParcel(Parcel in) {
            return new RedeemCouponResultModel(in);
        }

        @Override
        public RedeemCouponResultModel[] newArray(int size) {
            return new RedeemCouponResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes success as one byte, 1 or 0, and then the other fields in the order the Parcel
        // constructor reads them.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(this.statusCode);
        dest.writeString(this.msg);
        dest.writeInt(this.couponOrderItemId);
    }
}
