/*
 * Describes an applied offer with its title, amount and display flags. Its nine fields are copied
 * through a Parcel in one fixed order, shared by the Parcel constructor and writeToParcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UsedOffer implements Parcelable {

    public String title;

    public double amount;

    public String amountTag;

    public int type;

    public boolean showPromoCodeMsg;

    /**
     * Starts at -1 rather than 0 for objects built without a Parcel; unparcelling overwrites it
     * with whatever was written.
     */
    public int offerId = -1;

    public String actionUrl;

    public int quantity;

    public boolean isORSponsor;

    public UsedOffer() {
    }

    protected UsedOffer(Parcel in) {
        title = in.readString();
        amount = in.readDouble();
        amountTag = in.readString();
        type = in.readInt();
        showPromoCodeMsg = in.readByte() != 0;
        offerId = in.readInt();
        actionUrl = in.readString();
        quantity = in.readInt();
        isORSponsor = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each and read back as true for any nonzero byte.
        dest.writeString(title);
        dest.writeDouble(amount);
        dest.writeString(amountTag);
        dest.writeInt(type);
        dest.writeByte((byte) (showPromoCodeMsg ? 1 : 0));
        dest.writeInt(offerId);
        dest.writeString(actionUrl);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isORSponsor ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsedOffer> CREATOR = new Creator<UsedOffer>() {
        @Override
        public UsedOffer createFromParcel(Parcel in) {
            return new UsedOffer(in);
        }

        @Override
        public UsedOffer[] newArray(int size) {
            return new UsedOffer[size];
        }
    };

}
