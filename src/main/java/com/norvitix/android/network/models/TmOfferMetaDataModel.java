/*
 * Holds two HTML terms-and-conditions strings and copies them through Android Parcel, writing
 * tncHtml then depositTncHtml and reading them back in that order; null strings come back as null.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TmOfferMetaDataModel implements Parcelable {
    public String tncHtml;
    public String depositTncHtml;

    public TmOfferMetaDataModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; swapping either side would exchange the two
     * texts.
     */
    protected TmOfferMetaDataModel(Parcel in) {
        tncHtml = in.readString();
        depositTncHtml = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tncHtml);
        dest.writeString(depositTncHtml);
    }

    public static final Creator<TmOfferMetaDataModel> CREATOR = new Creator<TmOfferMetaDataModel>() {
        @Override
        public TmOfferMetaDataModel createFromParcel(Parcel in) {
            return new TmOfferMetaDataModel(in);
        }

        @Override
        public TmOfferMetaDataModel[] newArray(int size) {
            return new TmOfferMetaDataModel[size];
        }
    };
}
