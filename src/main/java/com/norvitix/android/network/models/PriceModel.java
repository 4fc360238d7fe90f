/*
 * Describes one price range, with an id, a price, a name, bounds and a sort position, and can be
 * sent through a Parcel. Five ints and one string are written in declaration order, and the
 * protected constructor reads them back in that order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceModel implements Parcelable {

    public int priceRangeId;

    public int price;

    public String name;

    public int priceMin;

    public int priceMax;

    public int sortOrder;
    /**
     * Builds each instance through the protected Parcel constructor; the public no-argument
     * constructor leaves every field at its default for Gson or for callers to fill.
     */
    public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
        @Override
        public PriceModel createFromParcel(Parcel in) {
            return new PriceModel(in);
        }

        @Override
        public PriceModel[] newArray(int size) {
            return new PriceModel[size];
        }
    };

    public PriceModel() {

    }

    /**
     * Reads int, int, string, int, int, int; name is the only string and sits in the third slot.
     */
    protected PriceModel(Parcel in) {
        this.priceRangeId = in.readInt();
        this.price = in.readInt();
        this.name = in.readString();
        this.priceMin = in.readInt();
        this.priceMax = in.readInt();
        this.sortOrder = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.priceRangeId);
        dest.writeInt(this.price);
        dest.writeString(this.name);
        dest.writeInt(this.priceMin);
        dest.writeInt(this.priceMax);
        dest.writeInt(this.sortOrder);
    }
}
