/*
 * Wraps a list of landmarks with two counts and flattens them into an Android Parcel. The list is
 * written and read first, then count, then totalReturnCount, in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookmarkLandmarkRootModel implements Parcelable {

    public static final Creator<BookmarkLandmarkRootModel> CREATOR = new Creator<BookmarkLandmarkRootModel>() {
        @Override
        public BookmarkLandmarkRootModel createFromParcel(Parcel in) {
            return new BookmarkLandmarkRootModel(in);
        }

        @Override
        public BookmarkLandmarkRootModel[] newArray(int size) {
            return new BookmarkLandmarkRootModel[size];
        }
    };
    public List<LandmarkModel> results;
    public int count;
    public int totalReturnCount;

    public BookmarkLandmarkRootModel() {
    }

    /**
     * createTypedArrayList returns null when a null list was written, so results can be null after
     * a round trip.
     */
    protected BookmarkLandmarkRootModel(Parcel in) {
        results = in.createTypedArrayList(LandmarkModel.CREATOR);
        count = in.readInt();
        totalReturnCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(results);
        dest.writeInt(count);
        dest.writeInt(totalReturnCount);
    }
}
