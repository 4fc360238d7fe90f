/*
 * Wraps one per-head quota number and carries it through a Parcel as a single int.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherMaxQuota implements Parcelable {

    /**
     * Defaults to 0 for objects built with the no-arg constructor; unparcelling replaces it with
     * the written value.
     */
    public int maxQuotaPerHead = 0;

    public VoucherMaxQuota() {
    }

    protected VoucherMaxQuota(Parcel in) {
        maxQuotaPerHead = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxQuotaPerHead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherMaxQuota> CREATOR = new Creator<VoucherMaxQuota>() {
        @Override
        public VoucherMaxQuota createFromParcel(Parcel in) {
            return new VoucherMaxQuota(in);
        }

        @Override
        public VoucherMaxQuota[] newArray(int size) {
            return new VoucherMaxQuota[size];
        }
    };

}
