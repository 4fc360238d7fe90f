/*
 * Parcelable record of one search suggestion with its text, label, linked ids, count and type. The
 * private constructor must read the fields in exactly the order writeToParcel writes them, or
 * every value after a mismatch is misread.
 */
package com.norvitix.android.ui.activity.map;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTipItemModel implements Parcelable {

    public int id;
    public long createdAt;
    public String text;
    public String label;
    public long poiId;
    public long dishId;
    public long cityId;
    public int count;
    public SearchTipsType type;

    public SearchTipItemModel() {
        super();
    }

    private SearchTipItemModel(Parcel in) {
        this.id = in.readInt();
        this.createdAt = in.readLong();
        this.text = in.readString();
        this.label = in.readString();
        this.poiId = in.readLong();
        this.dishId = in.readLong();
        this.cityId = in.readLong();
        this.count = in.readInt();

        int typeId = in.readInt();
        // The type travels as its ordinal, with -1 for null, not as typeId. Poi is written as 5
        // though its typeId is 10, so reordering the constants changes what an existing parcel
        // decodes to.
        this.type = typeId == -1 ? null : SearchTipsType.values()[typeId];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.createdAt);
        dest.writeString(this.text);
        dest.writeString(this.label);
        dest.writeLong(this.poiId);
        dest.writeLong(this.dishId);
        dest.writeLong(this.cityId);
        dest.writeInt(this.count);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    public static final Creator<SearchTipItemModel> CREATOR = new Creator<SearchTipItemModel>() {

        public SearchTipItemModel createFromParcel(Parcel source) {
            return new SearchTipItemModel(source);
        }

        public SearchTipItemModel[] newArray(int size) {
            return new SearchTipItemModel[size];
        }
    };

    public enum SearchTipsType {
        District(1), Landmark(2), Dish(3), Cuisine(4), Amenity(5), Poi(10),
        Chain(11), DishName(12), FreeTextTag(13), Keyword(14);

        int typeId;

        SearchTipsType(int tid) {
            typeId = tid;
        }

        /**
         * Looks up by typeId, not by ordinal: fromId(10) gives Poi, and an id with no matching
         * constant, such as 6, gives null.
         */
        public static SearchTipsType fromId(int tid) {
            for (SearchTipsType t : SearchTipsType.values()) {
                if (tid == t.typeId) {
                    return t;
                }
            }
            return null;
        }
    }
}
