/*
 * Represents one ranked chart entry: current and previous rank, an id, a trend value and a nested
 * ChartItem describing the place. Both levels move across Android Parcels with matching read and
 * write order. The nested item travels as a Parcelable and its categories as a typed list.
 * toString prints the scalar fields and the nested objects.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChartItemModel implements Parcelable {

    public int rank;
    public int preRank;
    public int id;
    public int trend;
    public ChartItem item;

    public ChartItemModel() {
    }

    /**
     * Reads the four ints in declared order and then the nested item, which comes back null if
     * null was written.
     */
    protected ChartItemModel(Parcel in) {
        rank = in.readInt();
        preRank = in.readInt();
        id = in.readInt();
        trend = in.readInt();
        item = in.readParcelable(ChartItem.class.getClassLoader());
    }

    public static final Creator<ChartItemModel> CREATOR = new Creator<ChartItemModel>() {
        @Override
        public ChartItemModel createFromParcel(Parcel in) {
            return new ChartItemModel(in);
        }

        @Override
        public ChartItemModel[] newArray(int size) {
            return new ChartItemModel[size];
        }
    };

    /**
     * Each value is wrapped in single quotes with no separator between fields. For example, rank 3
     * and preRank 5 start the output as ChartItemModel{rank='3'preRank='5'.
     */
    @Override
    public String toString() {
        return "ChartItemModel{"
                + "rank='" + rank + '\''
                + "preRank='" + preRank + '\''
                + "id='" + id + '\''
                + "trend='" + trend + '\''
                + "item='" + item + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeInt(preRank);
        dest.writeInt(id);
        dest.writeInt(trend);
        // Passes flags 0 to the nested ChartItem, which then writes its own district and doorPhoto
        // with those same flags.
        dest.writeParcelable(item, 0);
    }

    /**
     * Place details for a chart entry: smile and cry scores, a poi id, a name, a district, a door
     * photo, categories and an award status.
     */
    public static class ChartItem implements Parcelable {

        public int scoreSmile;
        public int scoreCry;
        public int poiId;
        public String name;
        public FeatureItemCouponsModel.CouponModel.District district;
        public PhotoModel doorPhoto;
        public ArrayList<CategoryModel> categories;
        public int awardStatus;

        public ChartItem() {
        }

        /**
         * Order must match writeToParcel: three ints, name, district, doorPhoto, categories,
         * awardStatus. district and doorPhoto use their own class loaders to resolve the stored
         * class names.
         */
        protected ChartItem(Parcel in) {
            scoreSmile = in.readInt();
            scoreCry = in.readInt();
            poiId = in.readInt();
            name = in.readString();
            district = in.readParcelable(FeatureItemCouponsModel.CouponModel.District.class.getClassLoader());
            doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            categories = in.createTypedArrayList(CategoryModel.CREATOR);
            awardStatus = in.readInt();
        }

        public static final Creator<ChartItem> CREATOR = new Creator<ChartItem>() {
            @Override
            public ChartItem createFromParcel(Parcel in) {
                return new ChartItem(in);
            }

            @Override
            public ChartItem[] newArray(int size) {
                return new ChartItem[size];
            }
        };

        /**
         * Prints six fields, with the same quoting and no separators as the outer toString.
         * categories and awardStatus are not included.
         */
        @Override
        public String toString() {
            return "ChartItem{"
                    + "scoreSmile='" + scoreSmile + '\''
                    + "scoreCry='" + scoreCry + '\''
                    + "poiId='" + poiId + '\''
                    + "name='" + name + '\''
                    + "district='" + district + '\''
                    + "doorPhoto='" + doorPhoto + '\''
                    + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passes the incoming flags on to district and doorPhoto, and writes categories as a typed
         * list that createTypedArrayList reverses.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(scoreSmile);
            dest.writeInt(scoreCry);
            dest.writeInt(poiId);
            dest.writeString(name);
            dest.writeParcelable(district, flags);
            dest.writeParcelable(doorPhoto, flags);
            dest.writeTypedList(categories);
            dest.writeInt(awardStatus);
        }
    }
}
