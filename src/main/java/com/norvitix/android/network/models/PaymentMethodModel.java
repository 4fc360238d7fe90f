/*
 * Describes one payment method with its display names per language and passes it through Android
 * Parcels, reading fields back in the order writeToParcel writes them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PaymentMethodModel implements Parcelable {
    public boolean isSupport;
    public int paymentId;
    /**
     * Kept as an int rather than a boolean and parceled with writeInt, so any number round-trips
     * unchanged.
     */
    public int isCreditCard;
    public HashMap<String, String> nameLangDict;

    public PaymentMethodModel() {
    }

    protected PaymentMethodModel(Parcel in) {
        isSupport = in.readByte() != 0;
        paymentId = in.readInt();
        isCreditCard = in.readInt();
        // The map travels through Java serialization, so the unchecked cast matches the HashMap of
        // strings that writeToParcel wrote, and a null map is restored as null.
        nameLangDict = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<PaymentMethodModel> CREATOR = new Creator<PaymentMethodModel>() {
        @Override
        public PaymentMethodModel createFromParcel(Parcel in) {
            return new PaymentMethodModel(in);
        }

        @Override
        public PaymentMethodModel[] newArray(int size) {
            return new PaymentMethodModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSupport ? 1 : 0));
        dest.writeInt(paymentId);
        dest.writeInt(isCreditCard);
        dest.writeSerializable(nameLangDict);
    }
}
