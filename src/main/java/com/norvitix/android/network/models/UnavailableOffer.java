/*
 * Carries an offer's id, promo code and title through a Parcel. The constructor reads them back in
 * the order writeToParcel writes them: int id, then promo code, then title.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UnavailableOffer implements Parcelable {

    public int offerId;

    public String promoCode;

    public String title;

    public UnavailableOffer() {
    }

    protected UnavailableOffer(Parcel in) {
        offerId = in.readInt();
        promoCode = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offerId);
        dest.writeString(promoCode);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UnavailableOffer> CREATOR = new Creator<UnavailableOffer>() {
        @Override
        public UnavailableOffer createFromParcel(Parcel in) {
            return new UnavailableOffer(in);
        }

        @Override
        public UnavailableOffer[] newArray(int size) {
            return new UnavailableOffer[size];
        }
    };

}
