/*
 * Carries the four strings of a partner card's button, which can only be read through the getters,
 * and passes them across components as a Parcel. The only constructor is protected and reads from
 * a Parcel, so code outside the package gets instances through CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The button on a partner's card: where it leads, its text colour, label and icon. */
public class PartnerCardActionButton implements Parcelable {
    private String url;
    private String textColor;
    private String text;
    private String iconUrl;

    public String getUrl() {
        return url;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Reads url, textColor, text and iconUrl in the order writeToParcel writes them. All four are
     * Strings, so swapping two lines in either method would silently swap values rather than fail.
     */
    protected PartnerCardActionButton(Parcel in) {
        url = in.readString();
        textColor = in.readString();
        text = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(textColor);
        dest.writeString(text);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartnerCardActionButton> CREATOR = new Creator<PartnerCardActionButton>() {
        @Override
        public PartnerCardActionButton createFromParcel(Parcel in) {
            return new PartnerCardActionButton(in);
        }

        @Override
        public PartnerCardActionButton[] newArray(int size) {
            return new PartnerCardActionButton[size];
        }
    };
}
