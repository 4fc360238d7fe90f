/*
 * Carries an order-lock result across Android Parcels. The no-arg constructor leaves the fields at
 * their defaults so they can be filled in. writeToParcel flattens the fields, and the CREATOR
 * rebuilds an instance through the protected Parcel constructor. That constructor must read the
 * fields in exactly the order they were written.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderLockModel implements Parcelable {

    public boolean isScannedPaymentQR; // payment QR
    public Integer status;
    public String orderSearchId;
    public int reasonCode;
    public VoucherPreviewOrderErrorModel.ArgumentsModel arguments;
    public TakeAwayCheckOutModel.ExceptionDetailModel detail;

    public OrderLockModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go in as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isScannedPaymentQR ? (byte) 1 : (byte) 0);
        // status is written as a value, so the Parcel constructor restores null when it was
        // never set.
        dest.writeValue(this.status);
        dest.writeString(this.orderSearchId);
        dest.writeInt(this.reasonCode);
        dest.writeParcelable(this.arguments, flags);
        dest.writeParcelable(this.detail, flags);
    }

    protected OrderLockModel(Parcel in) {
        this.isScannedPaymentQR = in.readByte() != 0;
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderSearchId = in.readString();
        this.reasonCode = in.readInt();
        // Each nested model is read with its own class's loader so the Parcel can instantiate it,
        // and a null written by writeParcelable comes back as null.
        this.arguments = in.readParcelable(VoucherPreviewOrderErrorModel.ArgumentsModel.class.getClassLoader());
        this.detail = in.readParcelable(TakeAwayCheckOutModel.ExceptionDetailModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderLockModel> CREATOR = new Parcelable.Creator<OrderLockModel>() {
        @Override
        public OrderLockModel createFromParcel(Parcel source) {
            return new OrderLockModel(source);
        }

        @Override
        public OrderLockModel[] newArray(int size) {
            return new OrderLockModel[size];
        }
    };
}
