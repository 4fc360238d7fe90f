/*
 * Carries a list of PoiModel results and a count as a Parcelable, writing and reading the list
 * before the count.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PoiRootModel implements Parcelable {

    public ArrayList<PoiModel> results = new ArrayList<PoiModel>();
    public int count;

    /**
     * Stores the given list itself rather than a copy, replacing the field's initial empty list.
     * Passing null leaves results null.
     */
    public PoiRootModel(int count, ArrayList<PoiModel> results) {
        this.count = count;
        this.results = results;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.results);
        dest.writeInt(this.count);
    }

    protected PoiRootModel(Parcel in) {
        // Reads in the same order that writeToParcel writes.
        this.results = in.createTypedArrayList(PoiModel.CREATOR);
        this.count = in.readInt();
    }

    public static final Creator<PoiRootModel> CREATOR = new Creator<PoiRootModel>() {
        @Override
        public PoiRootModel createFromParcel(Parcel source) {
            return new PoiRootModel(source);
        }

        @Override
        public PoiRootModel[] newArray(int size) {
            return new PoiRootModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
