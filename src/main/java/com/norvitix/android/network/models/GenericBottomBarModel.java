/*
 * Holds the content of a bottom bar: a clickable flag, a URL, text, an icon, a background colour,
 * and button text and colour alongside a hasButton flag. It is Parcelable, writing its two
 * booleans as single bytes among six strings in one fixed sequence, which the Parcel constructor
 * reads back identically. The colours are plain strings, passed through without any format check.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericBottomBarModel implements Parcelable {

    public boolean isClickable;

    public String url;
    public String text;
    public boolean hasButton;
    public String icon;
    public String backgroundColor;

    public String buttonBackgroundColor;
    public String buttonText;

    public GenericBottomBarModel() {

    }

    protected GenericBottomBarModel(Parcel in) {
        // Each boolean is stored as a byte, 1 or 0, and any non-zero byte reads back as true.
        // These two bytes sit first and fourth in the sequence, and that position must match
        // writeToParcel.
        isClickable = in.readByte() != 0;
        url = in.readString();
        text = in.readString();
        hasButton = in.readByte() != 0;
        icon = in.readString();
        backgroundColor = in.readString();
        buttonBackgroundColor = in.readString();
        buttonText = in.readString();
    }

    public static final Creator<GenericBottomBarModel> CREATOR = new Creator<GenericBottomBarModel>() {
        @Override
        public GenericBottomBarModel createFromParcel(Parcel in) {
            return new GenericBottomBarModel(in);
        }

        @Override
        public GenericBottomBarModel[] newArray(int size) {
            return new GenericBottomBarModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isClickable ? 1 : 0));
        dest.writeString(url);
        dest.writeString(text);
        dest.writeByte((byte) (hasButton ? 1 : 0));
        dest.writeString(icon);
        dest.writeString(backgroundColor);
        dest.writeString(buttonBackgroundColor);
        dest.writeString(buttonText);
    }
}
