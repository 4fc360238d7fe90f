/*
 * Holds a pending review id and a list of photo entries, and parcels the id first and then the
 * list as a typed list. The Parcel constructor reads them back in that order and rebuilds each
 * entry through SaveReviewNewPhotoModel.CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SaveReviewResultModel implements Parcelable{

    public int reviewPendingId;

    public ArrayList<SaveReviewNewPhotoModel> newPhotos = new ArrayList<SaveReviewNewPhotoModel>();


    public SaveReviewResultModel() {
    }

    protected SaveReviewResultModel(Parcel in) {
        this.reviewPendingId = in.readInt();
        // createTypedArrayList builds a fresh list from the parcel and replaces the list made by
        // the field initializer.
        this.newPhotos = in.createTypedArrayList(SaveReviewNewPhotoModel.CREATOR);
    }

    public static final Creator<SaveReviewResultModel> CREATOR = new Creator<SaveReviewResultModel>() {
        @Override
        public SaveReviewResultModel createFromParcel(Parcel in) {
            return new SaveReviewResultModel(in);
        }

        @Override
        public SaveReviewResultModel[] newArray(int size) {
            return new SaveReviewResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reviewPendingId);
        dest.writeTypedList(this.newPhotos);
    }
}
