/*
 * Holds a list of PhotoModel results with a count and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor both handle the list first and the count
 * second.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoRootModel implements Parcelable {

    public ArrayList<PhotoModel> results;
    public int count;

    public PhotoRootModel(){
        // Starts with an empty list so callers can add results without a null check. An instance
        // built from a Parcel instead takes whatever list the Parcel holds, which is null if a
        // null list was written.
        results = new ArrayList<>();
    }

    protected PhotoRootModel(Parcel in) {
        results = in.createTypedArrayList(PhotoModel.CREATOR);
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.results);
        dest.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoRootModel> CREATOR = new Creator<PhotoRootModel>() {
        @Override
        public PhotoRootModel createFromParcel(Parcel in) {
            return new PhotoRootModel(in);
        }

        @Override
        public PhotoRootModel[] newArray(int size) {
            return new PhotoRootModel[size];
        }
    };
}
