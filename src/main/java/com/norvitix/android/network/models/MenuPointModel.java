/*
 * Holds three int and five String values and makes them Parcelable, so Android can pass the object
 * between components. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds
 * them through the protected Parcel constructor in that same order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuPointModel implements Parcelable{
    public int baseAmountForPointMiles;
    public int baseAsiaMilesPoint;
    public int basePoint;
    public String baseAmountForPointMilesTag;
    public String dollarSign;
    public String cashDollar;
    public String promotionTag;
    public String popUpMessage;

    public MenuPointModel(){

    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, ints first and then
     * strings. Reordering or adding a field on only one side shifts every later read and produces
     * wrong values.
     */
    protected MenuPointModel(Parcel in) {
        baseAmountForPointMiles = in.readInt();
        baseAsiaMilesPoint = in.readInt();
        basePoint = in.readInt();
        baseAmountForPointMilesTag = in.readString();
        dollarSign = in.readString();
        cashDollar = in.readString();
        promotionTag = in.readString();
        popUpMessage = in.readString();
    }

    public static final Creator<MenuPointModel> CREATOR = new Creator<MenuPointModel>() {
        @Override
        public MenuPointModel createFromParcel(Parcel in) {
            return new MenuPointModel(in);
        }

        @Override
        public MenuPointModel[] newArray(int size) {
            return new MenuPointModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used here. Any of the String fields may be null, which Parcel
        // writes and later reads back as null.
        parcel.writeInt(baseAmountForPointMiles);
        parcel.writeInt(baseAsiaMilesPoint);
        parcel.writeInt(basePoint);
        parcel.writeString(baseAmountForPointMilesTag);
        parcel.writeString(dollarSign);
        parcel.writeString(cashDollar);
        parcel.writeString(promotionTag);
        parcel.writeString(popUpMessage);
    }
}
