/*
 * Parcels as nothing: writeToParcel writes no bytes and the constructor reads none, so both sides
 * stay in step and an instance read from a parcel is a new empty object with no state to carry.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A partner promotion's background image (PartnerPromotionModel.backgroundImage); nothing reads its fields. */
public class BackgroundImageModel implements Parcelable {

    protected BackgroundImageModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BackgroundImageModel> CREATOR = new Creator<BackgroundImageModel>() {
        @Override
        public BackgroundImageModel createFromParcel(Parcel in) {
            return new BackgroundImageModel(in);
        }

        @Override
        public BackgroundImageModel[] newArray(int size) {
            return new BackgroundImageModel[size];
        }
    };
}
