/*
 * Wraps one page of vouchers, a list of voucher models plus paging data from the points-history
 * model, and parcels both in a fixed order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VoucherRootModel implements Parcelable {
    public ArrayList<VoucherModel> data;
    public PointsHistoryRoot.Paging paging;

    public VoucherRootModel() {
    }

    protected VoucherRootModel(Parcel in) {
        // createTypedArrayList builds a new ArrayList through VoucherModel.CREATOR and returns
        // null if writeTypedList was given null, so data may be null after unparcelling.
        data = in.createTypedArrayList(VoucherModel.CREATOR);
        paging = in.readParcelable(PointsHistoryRoot.Paging.class.getClassLoader());
    }

    public static final Creator<VoucherRootModel> CREATOR = new Creator<VoucherRootModel>() {
        @Override
        public VoucherRootModel createFromParcel(Parcel in) {
            return new VoucherRootModel(in);
        }

        @Override
        public VoucherRootModel[] newArray(int size) {
            return new VoucherRootModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeParcelable(paging, flags);
    }
}
