/*
 * Parcelable wrapper around a list of PartnerPromotionModel. The list is written as a typed list
 * and rebuilt element by element through PartnerPromotionModel.CREATOR, and a null list stays
 * null.
 */
package com.norvitix.android.network.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartnerPromotionModelData implements Parcelable {

    public List<PartnerPromotionModel> data;

    public PartnerPromotionModelData() {
    }

    /**
     * Replaces data with a newly created list rather than filling the existing one.
     */
    public void readFromParcel(Parcel in) {
        this.data = in.createTypedArrayList(PartnerPromotionModel.CREATOR);
    }

    protected PartnerPromotionModelData(Parcel in) {
        this.data = in.createTypedArrayList(PartnerPromotionModel.CREATOR);
    }

    public static final Creator<PartnerPromotionModelData> CREATOR = new Creator<PartnerPromotionModelData>() {
        @Override
        public PartnerPromotionModelData createFromParcel(Parcel source) {
            return new PartnerPromotionModelData(source);
        }

        @Override
        public PartnerPromotionModelData[] newArray(int size) {
            return new PartnerPromotionModelData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }
}
