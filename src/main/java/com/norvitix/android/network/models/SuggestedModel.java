/*
 * Carries a list of POIs and a list of coupons between Android components as a Parcelable. Each
 * list is written as a typed list and read back in the same order through CREATOR and the
 * protected constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SuggestedModel implements Parcelable {

    public static final Creator<SuggestedModel> CREATOR = new Creator<SuggestedModel>() {
        @Override
        public SuggestedModel createFromParcel(Parcel source) {
            return new SuggestedModel(source);
        }

        @Override
        public SuggestedModel[] newArray(int size) {
            return new SuggestedModel[size];
        }
    };

    public SuggestedModel() {
    }

    /**
     * Reads pois before coupons to match writeToParcel, and replaces the initializer's empty lists
     * with what was written.
     */
    protected SuggestedModel(Parcel in) {
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
        this.coupons = in.createTypedArrayList(CouponModel.CREATOR);
    }

    public List<PoiModel> pois = new ArrayList<>();
    public List<CouponModel> coupons = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pois);
        dest.writeTypedList(this.coupons);
    }
}
