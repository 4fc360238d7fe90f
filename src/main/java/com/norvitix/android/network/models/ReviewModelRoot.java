/*
 * Wraps a list of ReviewModel results together with a count and a cached-time string, and parcels
 * them as the list, then the int, then the string, the order the private constructor reads them
 * back.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReviewModelRoot implements Parcelable {

    private ArrayList<ReviewModel> results = new ArrayList<>();

    private int count;

    private String cachedTime;

    public ReviewModelRoot() {
    }

    /**
     * Private, so CREATOR is the only shown way to build an instance from a parcel. If a null
     * results list was written, it comes back as null.
     */
    private ReviewModelRoot(Parcel parcel) {
        results = parcel.createTypedArrayList(ReviewModel.CREATOR);
        count = parcel.readInt();
        cachedTime = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(results);
        dest.writeInt(count);
        dest.writeString(cachedTime);
    }

    public ArrayList<ReviewModel> getResults() {
        return results;
    }

    public int getCount() {
        return count;
    }

    public String getCachedTime() {
        return cachedTime;
    }

    public static final Parcelable.Creator<ReviewModelRoot> CREATOR = new Parcelable.Creator<ReviewModelRoot>() {
        @Override
        public ReviewModelRoot createFromParcel(Parcel source) {
            return new ReviewModelRoot(source);
        }

        @Override
        public ReviewModelRoot[] newArray(int size) {
            return new ReviewModelRoot[size];
        }
    };
}
