/*
 * Extends the shared status response with a quota arguments object and an additional-info object
 * for a voucher purchase error. Parcelling runs the parent's fields first and then the arguments
 * object.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherPurchaseErrorResponse extends StatusResponse {
    /**
     * Explicitly null until parsing or unparcelling sets it.
     */
    public VoucherMaxQuota arguments = null;
    public VoucherPreviewOrderErrorModel.AdditionalInfoModel additionalInfo;

    public VoucherPurchaseErrorResponse() {
    }

    protected VoucherPurchaseErrorResponse(Parcel in) {
        // The parent constructor must run first so that it consumes the bytes super.writeToParcel
        // wrote before the arguments object; swapping the order on either side misaligns every
        // read.
        super(in);
        arguments = in.readParcelable(VoucherMaxQuota.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoucherPurchaseErrorResponse> CREATOR = new Parcelable.Creator<VoucherPurchaseErrorResponse>() {
        @Override
        public VoucherPurchaseErrorResponse createFromParcel(Parcel in) {
            return new VoucherPurchaseErrorResponse(in);
        }

        @Override
        public VoucherPurchaseErrorResponse[] newArray(int size) {
            return new VoucherPurchaseErrorResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(arguments, flags);
    }
}
