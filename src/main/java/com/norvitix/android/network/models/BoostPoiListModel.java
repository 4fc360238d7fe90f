/*
 * Carries a list of venues, a list of landmarks and two counts through an Android Parcel. Results
 * are written first, then both counts, then landmarks.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BoostPoiListModel implements Parcelable {

    public static final Creator<BoostPoiListModel> CREATOR = new Creator<BoostPoiListModel>() {
        @Override
        public BoostPoiListModel createFromParcel(Parcel in) {
            return new BoostPoiListModel(in);
        }

        @Override
        public BoostPoiListModel[] newArray(int size) {
            return new BoostPoiListModel[size];
        }
    };
    public int count;
    public int totalReturnCount;
    public ArrayList<PoiModel> results = new ArrayList<>();
    public ArrayList<LandmarkModel> landmarks = new ArrayList<>();

    /**
     * readTypedList fills the lists created by the field initializers instead of assigning new
     * ones. The order results, count, totalReturnCount, landmarks must match writeToParcel.
     */
    protected BoostPoiListModel(Parcel in) {
        in.readTypedList(results, PoiModel.CREATOR);
        count = in.readInt();
        totalReturnCount = in.readInt();
        in.readTypedList(landmarks, LandmarkModel.CREATOR);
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
        dest.writeTypedList(landmarks);
    }
}
