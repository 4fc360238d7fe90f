/*
 * Holds one item's share text in small, medium and large forms and carries the three strings
 * across components as a Parcel. CREATOR reads them back in the order they were written.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The texts to share an item with, in three lengths. */
public class ShareMessageModel implements Parcelable {
    public String small;
    public String medium;
    public String large;

    /**
     * This protected constructor is the only one, so code outside the package gets instances from
     * CREATOR. Each string may be null and stays null across the Parcel.
     */
    protected ShareMessageModel(Parcel in) {
        small = in.readString();
        medium = in.readString();
        large = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(small);
        dest.writeString(medium);
        dest.writeString(large);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareMessageModel> CREATOR = new Creator<ShareMessageModel>() {
        @Override
        public ShareMessageModel createFromParcel(Parcel in) {
            return new ShareMessageModel(in);
        }

        @Override
        public ShareMessageModel[] newArray(int size) {
            return new ShareMessageModel[size];
        }
    };
}
