/*
 * Bundles fourteen string identifiers for search criteria into one Parcelable so they can travel
 * between Android components. Every field starts as an empty string, and the no-argument
 * constructor leaves them that way. writeToParcel and the Parcel constructor handle the fields as
 * one fixed sequence of strings, so adding or moving a field means changing both at the same
 * position.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchConditionObject implements Parcelable {

    public String PoiID = "";
    public String AmtID = "";
    public String CsnID = "";
    public String DishID = "";
    public String DistID = "";
    public String PriceRangeID = "";
    public String LndID = "";
    public String CategoryGroupID = "";
    public String DedicatedPromotionId = "";
    public String PromotionId = "";
    public String ConditionId = "";
    public String BizService = "";
    public String chainID = "";
    public String couponId = "";

    public SearchConditionObject() {
    }

    /**
     * Strings carry no names or tags in the parcel, so reading depends only on position. A field
     * that was set to null is written as null and comes back null, not as the empty-string
     * default.
     */
    protected SearchConditionObject(Parcel in) {
        PoiID = in.readString();
        AmtID = in.readString();
        CsnID = in.readString();
        DishID = in.readString();
        DistID = in.readString();
        PriceRangeID = in.readString();
        LndID = in.readString();
        CategoryGroupID = in.readString();
        DedicatedPromotionId = in.readString();
        PromotionId = in.readString();
        ConditionId = in.readString();
        BizService = in.readString();
        chainID = in.readString();
        couponId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly; swapping two lines would
        // silently put one id into another field.
        dest.writeString(PoiID);
        dest.writeString(AmtID);
        dest.writeString(CsnID);
        dest.writeString(DishID);
        dest.writeString(DistID);
        dest.writeString(PriceRangeID);
        dest.writeString(LndID);
        dest.writeString(CategoryGroupID);
        dest.writeString(DedicatedPromotionId);
        dest.writeString(PromotionId);
        dest.writeString(ConditionId);
        dest.writeString(BizService);
        dest.writeString(chainID);
        dest.writeString(couponId);
    }

    public static final Creator<SearchConditionObject> CREATOR = new Creator<SearchConditionObject>() {
        @Override
        public SearchConditionObject createFromParcel(Parcel in) {
            return new SearchConditionObject(in);
        }

        @Override
        public SearchConditionObject[] newArray(int size) {
            return new SearchConditionObject[size];
        }
    };
}
