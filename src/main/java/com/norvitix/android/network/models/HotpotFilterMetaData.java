/*
 * Groups five filter lists (ingredient, soup base, price, offer and feature options), built from
 * filter types defined in other model classes, and makes the group Parcelable. writeToParcel
 * writes the five typed lists one after another. The Parcel constructor rebuilds them in the same
 * order through each element type's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotpotFilterMetaData implements Parcelable {
    public ArrayList<BuffetFilterMetaData.SpecialListingFilterData> ingredient = new ArrayList<>();
    public ArrayList<BuffetFilterMetaData.SpecialListingFilterData> soupBase = new ArrayList<>();
    public ArrayList<BuffetFilterMetaData.SpecialistingFilterPrice> prices = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Offers = new ArrayList<>();
    public ArrayList<Sr1ListPoiModel.FilterModel> sr1Feature = new ArrayList<>();

    public HotpotFilterMetaData() {

    }

    /**
     * ingredient and soupBase share one element type, as do sr1Offers and sr1Feature. Swapping the
     * order of such a pair in only one method would not fail; it would quietly exchange their
     * contents. Each read replaces the empty default, and a list written as null reads back as
     * null.
     */
    protected HotpotFilterMetaData(Parcel in) {
        ingredient = in.createTypedArrayList(BuffetFilterMetaData.SpecialListingFilterData.CREATOR);
        soupBase = in.createTypedArrayList(BuffetFilterMetaData.SpecialListingFilterData.CREATOR);
        prices = in.createTypedArrayList(BuffetFilterMetaData.SpecialistingFilterPrice.CREATOR);
        sr1Offers = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
        sr1Feature = in.createTypedArrayList(Sr1ListPoiModel.FilterModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ingredient);
        dest.writeTypedList(soupBase);
        dest.writeTypedList(prices);
        dest.writeTypedList(sr1Offers);
        dest.writeTypedList(sr1Feature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotpotFilterMetaData> CREATOR = new Creator<HotpotFilterMetaData>() {
        @Override
        public HotpotFilterMetaData createFromParcel(Parcel in) {
            return new HotpotFilterMetaData(in);
        }

        @Override
        public HotpotFilterMetaData[] newArray(int size) {
            return new HotpotFilterMetaData[size];
        }
    };
}
