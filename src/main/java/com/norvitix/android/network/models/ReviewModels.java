/*
 * Holds a count and a list of ReviewModel entries and lets Android pass them through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order, count first and then the
 * typed list, or every read after the change would pick up the wrong bytes.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReviewModels implements Parcelable {
    public int count;
    public ArrayList<ReviewModel> results;

    public ReviewModels() {

    }

    protected ReviewModels(Parcel in) {
        count = in.readInt();
        results = in.createTypedArrayList(ReviewModel.CREATOR);
    }

    public static final Creator<ReviewModels> CREATOR = new Creator<ReviewModels>() {
        @Override
        public ReviewModels createFromParcel(Parcel in) {
            return new ReviewModels(in);
        }

        @Override
        public ReviewModels[] newArray(int size) {
            return new ReviewModels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(results);
    }
}
