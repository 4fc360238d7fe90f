/*
 * Holds a list of food news entries and a count, and moves them through an Android Parcel, list
 * first and then count.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FoodNewsRootModel implements Parcelable {

    public ArrayList<PoiModel.RmsFoodNewsModel> results;
    public int count;

    public FoodNewsRootModel() {
        results = new ArrayList<>();
    }

    private FoodNewsRootModel(Parcel in) {
        results = new ArrayList<>();
        // readTypedList fills the list created just above, so results is never null after
        // unparceling. A list written as null, with count -1, comes back empty.
        in.readTypedList(results, PoiModel.RmsFoodNewsModel.CREATOR);
        this.count = in.readInt();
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

    public static final Creator<FoodNewsRootModel> CREATOR = new Creator<FoodNewsRootModel>() {
        @Override
        public FoodNewsRootModel createFromParcel(Parcel source) {
            return new FoodNewsRootModel(source);
        }

        @Override
        public FoodNewsRootModel[] newArray(int size) {
            return new FoodNewsRootModel[size];
        }
    };
}
