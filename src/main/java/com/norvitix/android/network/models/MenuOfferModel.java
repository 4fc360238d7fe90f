/*
 * Carries one menu offer's identifiers, discount figures, texts and status, and moves them across
 * Android Parcels. writeToParcel, the Parcel constructor and readFromParcel all walk the same
 * fixed order of 17 fields, from referenceId, offerId and name through to text1, text2 and
 * subTitle. Reading must follow that order exactly, or each later value lands in the wrong field
 * or is read as the wrong type.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuOfferModel implements Parcelable {
    public int offerId;
    public int offerType;
    public String title;
    public String url;
    public String subTitle;
    public String desc;
    public String text1;
    public String text2;
    public double minSpendingAmount;
    public double discountValue;
    public int discountType;
    public int status;
    public String redeemPeriodText;
    public String tnC;
    public String referenceId;
    public String descTag;
    public String name;


    /**
     * Rebuilds an offer for CREATOR. Strings, ints and doubles are interleaved here exactly as
     * writeToParcel writes them, so a new field needs its read and its write at the same position
     * in this constructor, writeToParcel and readFromParcel.
     */
    protected MenuOfferModel(Parcel in) {
        referenceId = in.readString();
        offerId = in.readInt();
        name = in.readString();
        title = in.readString();
        offerType = in.readInt();
        discountValue = in.readDouble();
        discountType = in.readInt();
        minSpendingAmount = in.readDouble();
        desc = in.readString();
        descTag = in.readString();
        url = in.readString();
        redeemPeriodText = in.readString();
        status = in.readInt();
        tnC = in.readString();
        text1 = in.readString();
        text2 = in.readString();
        subTitle = in.readString();

    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates, so every slot
     * of the returned array is null.
     */
    public static final Creator<MenuOfferModel> CREATOR = new Creator<MenuOfferModel>() {
        @Override
        public MenuOfferModel createFromParcel(Parcel in) {
            return new MenuOfferModel(in);
        }

        @Override
        public MenuOfferModel[] newArray(int size) {
            return new MenuOfferModel[size];
        }
    };


    /**
     * Leaves every field at its default: 0 for the int and double fields, null for the strings.
     */
    public MenuOfferModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(referenceId);
        parcel.writeInt(offerId);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeInt(offerType);
        parcel.writeDouble(discountValue);
        parcel.writeInt(discountType);
        parcel.writeDouble(minSpendingAmount);
        parcel.writeString(desc);
        parcel.writeString(descTag);
        parcel.writeString(url);
        parcel.writeString(redeemPeriodText);
        parcel.writeInt(status);
        parcel.writeString(tnC);
        parcel.writeString(text1);
        parcel.writeString(text2);
        parcel.writeString(subTitle);

    }

    /**
     * Overwrites the fields of an existing instance in the same order as the Parcel constructor,
     * so an object can be refilled in place instead of being created through CREATOR.
     */
    public void readFromParcel(Parcel parcel) {
        referenceId = parcel.readString();
        offerId = parcel.readInt();
        name = parcel.readString();
        title = parcel.readString();
        offerType = parcel.readInt();
        discountValue = parcel.readDouble();
        discountType = parcel.readInt();
        minSpendingAmount = parcel.readDouble();
        desc = parcel.readString();
        descTag = parcel.readString();
        url = parcel.readString();
        redeemPeriodText = parcel.readString();
        status = parcel.readInt();
        tnC = parcel.readString();
        text1 = parcel.readString();
        text2 = parcel.readString();
        subTitle = parcel.readString();

    }
}
