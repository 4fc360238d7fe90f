package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The button on a partner's card: where it leads and its text colour. */
public class PartnerCardActionButton implements Parcelable {
    private String url;
    private String textColor;

    public String getUrl() {
        return url;
    }

    public String getTextColor() {
        return textColor;
    }

    protected PartnerCardActionButton(Parcel in) {
        url = in.readString();
        textColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(textColor);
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
