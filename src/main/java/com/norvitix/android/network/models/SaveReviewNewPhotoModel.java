/*
 * Pairs a URL string with a pending photo id and moves the pair through a Parcel as a string
 * followed by an int; the Parcel constructor and writeToParcel must keep that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveReviewNewPhotoModel implements Parcelable {
    public String url;
    public int    photoPendingId;

    public SaveReviewNewPhotoModel() {
    }


    protected SaveReviewNewPhotoModel(Parcel in) {
        this.url = in.readString();
        this.photoPendingId = in.readInt();
    }

    public static final Creator<SaveReviewNewPhotoModel> CREATOR = new Creator<SaveReviewNewPhotoModel>() {
        @Override
        public SaveReviewNewPhotoModel createFromParcel(Parcel in) {
            return new SaveReviewNewPhotoModel(in);
        }

        @Override
        public SaveReviewNewPhotoModel[] newArray(int size) {
            return new SaveReviewNewPhotoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.photoPendingId);
    }
}
