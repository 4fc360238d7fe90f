/*
 * Holds a take-away basket: the POI and region, the pickup date and time in raw and display forms,
 * and the cart items. The @Expose fields are the ones Gson includes when it is set to require that
 * annotation. The whole object is also passed between Android components as a Parcelable, using a
 * fixed write and read order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class TakeAwayBasketItem implements Parcelable {

    @Expose
    public int poiId;

    @Expose
    public int regionId;

    @Expose
    public String pickUpDate;

    @Expose
    public String pickUpTime;

    @Expose
    public String pickUpDisplayDate;

    @Expose
    public String pickUpDisplayTime;

    @Expose
    public ArrayList<TakeAwayCartItem> cartItems = new ArrayList<>();

    public boolean showAlcoholTnc;

    public TakeAwayBasketItem() {
    }

    /**
     * Must read in writeToParcel's order. cartItems is rebuilt with TakeAwayCartItem.CREATOR, and
     * showAlcoholTnc is true for any non-zero byte.
     */
    protected TakeAwayBasketItem(Parcel in) {
        this.poiId = in.readInt();
        this.regionId = in.readInt();
        this.pickUpDate = in.readString();
        this.pickUpTime = in.readString();
        this.pickUpDisplayDate = in.readString();
        this.pickUpDisplayTime = in.readString();
        this.cartItems = in.createTypedArrayList(TakeAwayCartItem.CREATOR);
        this.showAlcoholTnc = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.poiId);
        dest.writeInt(this.regionId);
        dest.writeString(this.pickUpDate);
        dest.writeString(this.pickUpTime);
        dest.writeString(this.pickUpDisplayDate);
        dest.writeString(this.pickUpDisplayTime);
        dest.writeTypedList(this.cartItems);
        dest.writeByte(this.showAlcoholTnc ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TakeAwayBasketItem> CREATOR = new Creator<TakeAwayBasketItem>() {
        @Override
        public TakeAwayBasketItem createFromParcel(Parcel source) {
            return new TakeAwayBasketItem(source);
        }

        @Override
        public TakeAwayBasketItem[] newArray(int size) {
            return new TakeAwayBasketItem[size];
        }
    };
}
