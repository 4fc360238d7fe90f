/*
 * Holds a list of chart items together with a type, a date string, a duration type and a shortened
 * URL, and lets Android parcel it. The Parcel constructor must read the fields in the order
 * writeToParcel writes them: type, items, date, durationType, then shortenUrl.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChartModel implements Parcelable {
    public List<ChartItemModel> items;
    public int type;
    public String date;
    public int durationType;
    public String shortenUrl;

    public ChartModel() {

    }

    protected ChartModel(Parcel in) {
        this.type = in.readInt();
        // Items are rebuilt through ChartItemModel.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.items = in.createTypedArrayList(ChartItemModel.CREATOR);
        this.date = in.readString();
        this.durationType = in.readInt();
        this.shortenUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeTypedList(this.items);
        dest.writeString(this.date);
        dest.writeInt(this.durationType);
        dest.writeString(this.shortenUrl);
    }

    public static final Parcelable.Creator<ChartModel> CREATOR = new Parcelable.Creator<ChartModel>() {
        @Override
        public ChartModel createFromParcel(Parcel source) {
            return new ChartModel(source);
        }

        @Override
        public ChartModel[] newArray(int size) {
            return new ChartModel[size];
        }
    };
}
