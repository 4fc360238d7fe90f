/*
 * Holds one quick-search entry, made of a result item, a catalogue name and three flags
 * (where-type, city, match), and lets it travel in a Parcel. Equality rests solely on the item's
 * name, which is how the recent lists drop an older entry with the same name before re-adding it.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.QuickSearchPoiModel;

public class QuickSearchItemData implements Parcelable {

    public QuickSearchItemData() {
    }

    public QuickSearchItemData(String catalogueName) {
        mCatalogueName = catalogueName;
    }

    public QuickSearchPoiModel.ItemModel mItem;
    public String mCatalogueName;
    public boolean mIsWhere;
    public boolean mIsCity;
    public boolean mIsMatch;

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        // Two entries are equal only when both have an item with a non-null name and those names
        // match; an entry with no item or no name equals nothing, not even itself.
        if (o != null && o instanceof QuickSearchItemData) {
            QuickSearchItemData other = (QuickSearchItemData) o;
            if (other.mItem != null) {
                String otherSearchKeyword = other.mItem.name;
                if (otherSearchKeyword != null && mItem != null && mItem.name != null) {
                    isEqual = otherSearchKeyword.equals(this.mItem.name);
                }
            }
        }
        return isEqual;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the same order the Parcel constructor reads them back, with each
        // boolean as one byte, 1 for true.
        dest.writeParcelable(this.mItem, 0);
        dest.writeString(this.mCatalogueName);
        dest.writeByte(mIsWhere ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsCity ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsMatch ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order; any nonzero byte counts as true.
     */
    private QuickSearchItemData(Parcel in) {
        this.mItem = in.readParcelable(QuickSearchPoiModel.ItemModel.class.getClassLoader());
        this.mCatalogueName = in.readString();
        this.mIsWhere = in.readByte() != 0;
        this.mIsCity = in.readByte() != 0;
        this.mIsMatch = in.readByte() != 0;
    }

    public static final Parcelable.Creator<QuickSearchItemData> CREATOR = new Parcelable.Creator<QuickSearchItemData>() {
        @Override
        public QuickSearchItemData createFromParcel(Parcel source) {
            return new QuickSearchItemData(source);
        }

        @Override
        public QuickSearchItemData[] newArray(int size) {
            return new QuickSearchItemData[size];
        }
    };
}
