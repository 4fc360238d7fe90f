/*
 * Describes a promotional offer, with its type ids, name, discount, tag and minimum spend, and can
 * be rebuilt from a Parcel. The only constructor reads from a Parcel, so instances come from
 * CREATOR, or are filled field by field through other means. writeToParcel writes the eight fields
 * in the same order that constructor reads them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoCode implements Parcelable{

    public int type;
    public int offerId;
    public String name;
    public int offerType;
    /**
     * Kept as a string, as minSpendingAmount is, so the value is parcelled as text and not as a
     * number.
     */
    public String discountValue;
    public int discountType;
    public String tag;//offer tag
    public String minSpendingAmount;

    /**
     * The layout is int, int, string, int, string, int, string, string; any change has to be made
     * in writeToParcel as well.
     */
    protected PromoCode(Parcel in) {
        this.type = in.readInt();
        this.offerId = in.readInt();
        this.name = in.readString();
        this.offerType = in.readInt();
        this.discountValue = in.readString();
        this.discountType = in.readInt();
        this.tag = in.readString();
        this.minSpendingAmount = in.readString();
    }

    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.offerId);
        dest.writeString(this.name);
        dest.writeInt(this.offerType);
        dest.writeString(this.discountValue);
        dest.writeInt(this.discountType);
        dest.writeString(this.tag);
        dest.writeString(this.minSpendingAmount);
    }
}
