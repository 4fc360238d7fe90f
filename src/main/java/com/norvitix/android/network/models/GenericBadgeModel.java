/*
 * Carries a badge's text, icon reference and integer height and width, and flattens them into an
 * Android Parcel as two strings followed by two ints. The Parcel constructor, reached through
 * CREATOR, must read them in that same order. A null text or icon survives the round trip as null.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericBadgeModel implements Parcelable {
    public String text;
    public String icon;
    public int height;
    public int width;

    public GenericBadgeModel() {

    }

    protected GenericBadgeModel(Parcel in) {
        text = in.readString();
        icon = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<GenericBadgeModel> CREATOR = new Creator<GenericBadgeModel>() {
        @Override
        public GenericBadgeModel createFromParcel(Parcel in) {
            return new GenericBadgeModel(in);
        }

        @Override
        public GenericBadgeModel[] newArray(int size) {
            return new GenericBadgeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(icon);
        dest.writeInt(height);
        dest.writeInt(width);
    }
}
