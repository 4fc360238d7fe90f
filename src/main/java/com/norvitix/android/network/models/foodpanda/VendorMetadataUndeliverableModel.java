/*
 * Holds a status code and a single boolean data flag for a vendor metadata reply, and parcels both
 * so the object can pass between Android components.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public class VendorMetadataUndeliverableModel implements Parcelable {

    public String status_code;
    public boolean data;

    @Override
    public String toString() {
        return "VendorMetadataUndeliverableModel{" +
                "status_code='" + status_code + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status_code and then data as one byte, 1 or 0. The Parcel constructor reads them in
     * the same order and treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status_code);
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public VendorMetadataUndeliverableModel() {
    }

    protected VendorMetadataUndeliverableModel(Parcel in) {
        this.status_code = in.readString();
        this.data = in.readByte() != 0;
    }

    /**
     * Android calls this creator to rebuild the model from a Parcel.
     */
    public static final Creator<VendorMetadataUndeliverableModel> CREATOR = new Creator<VendorMetadataUndeliverableModel>() {
        @Override
        public VendorMetadataUndeliverableModel createFromParcel(Parcel source) {
            return new VendorMetadataUndeliverableModel(source);
        }

        @Override
        public VendorMetadataUndeliverableModel[] newArray(int size) {
            return new VendorMetadataUndeliverableModel[size];
        }
    };
}
