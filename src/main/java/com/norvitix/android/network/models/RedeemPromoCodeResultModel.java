/*
 * Holds the result of a promo code redemption: a success flag, a reason code, and two checkout
 * code entries, one for the promo code and one for an offer. All four are parcelled in a fixed
 * order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemPromoCodeResultModel implements Parcelable {

    public boolean success;
    public int reasonCode;
    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCode;
    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel offer;

    public RedeemPromoCodeResultModel() {
    }

    protected RedeemPromoCodeResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.reasonCode = in.readInt();
        // The CheckoutCodeModel class loader lets the Parcel find the nested type. An entry
        // written as null reads back as null.
        this.promoCode = in.readParcelable(TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel.class.getClassLoader());
        this.offer = in.readParcelable(TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel.class.getClassLoader());
    }

    public static final Creator<RedeemPromoCodeResultModel> CREATOR = new Creator<RedeemPromoCodeResultModel>() {
        @Override
        public RedeemPromoCodeResultModel createFromParcel(Parcel in) {
            return new RedeemPromoCodeResultModel(in);
        }

        @Override
        public RedeemPromoCodeResultModel[] newArray(int size) {
            return new RedeemPromoCodeResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(this.reasonCode);
        // promoCode must come before offer. Both have the same type, so the reader tells them
        // apart only by position.
        dest.writeParcelable(this.promoCode, flags);
        dest.writeParcelable(this.offer, flags);
    }
}
