/*
 * Holds an order's status, a flag for whether a payment QR was scanned, and an order search id,
 * and moves them through an Android Parcel. writeToParcel writes the three fields in a fixed
 * order, and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FSOrderStatusModel implements Parcelable {

    public Integer status;
    public boolean isScannedPaymentQR;
    public String orderSearchId;

    public FSOrderStatusModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null status survives the round trip,
        // which writeInt could not carry.
        dest.writeValue(this.status);
        dest.writeByte(this.isScannedPaymentQR ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderSearchId);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. After this, status holds
     * the value that was written, which may be null.
     */
    protected FSOrderStatusModel(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isScannedPaymentQR = in.readByte() != 0;
        this.orderSearchId = in.readString();
    }

    public static final Parcelable.Creator<FSOrderStatusModel> CREATOR = new Parcelable.Creator<FSOrderStatusModel>() {
        @Override
        public FSOrderStatusModel createFromParcel(Parcel source) {
            return new FSOrderStatusModel(source);
        }

        @Override
        public FSOrderStatusModel[] newArray(int size) {
            return new FSOrderStatusModel[size];
        }
    };
}
