/*
 * Extends the common API result with the total and final price strings and the PromoCode returned
 * after a promo code is redeemed for a booking, and parcels them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingRedeemPromoCodeModel extends APIControlledModel implements Parcelable {

    public String totalPrice;
    public String finalPrice;
    public PromoCode promoCode;

    /**
     * The implicit super() runs APIControlledModel's no-argument constructor, so the inherited
     * fields keep their defaults and are not read from the parcel.
     */
    protected BookingRedeemPromoCodeModel(Parcel in) {
        totalPrice = in.readString();
        finalPrice = in.readString();
        promoCode = in.readParcelable(PromoCode.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the three fields declared here, in the order the Parcel constructor reads
        // them.
        dest.writeString(totalPrice);
        dest.writeString(finalPrice);
        dest.writeParcelable(promoCode, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingRedeemPromoCodeModel> CREATOR = new Creator<BookingRedeemPromoCodeModel>() {
        @Override
        public BookingRedeemPromoCodeModel createFromParcel(Parcel in) {
            return new BookingRedeemPromoCodeModel(in);
        }

        @Override
        public BookingRedeemPromoCodeModel[] newArray(int size) {
            return new BookingRedeemPromoCodeModel[size];
        }
    };
}
