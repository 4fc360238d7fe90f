/*
 * Moves a typeId int and the desc, highlight and url strings through a Parcel: writeToParcel
 * writes the int first and then the three strings, the Parcel constructor reads them back in that
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferLabelModel implements Parcelable {

    public int typeId;
    public String desc;
    public String highlight;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without changing the constructor's reads would put each string
        // into the wrong field, since the parcel carries no field names.
        dest.writeInt(this.typeId);
        dest.writeString(this.desc);
        dest.writeString(this.highlight);
        dest.writeString(this.url);
    }

    protected OfferLabelModel(Parcel in) {
        this.typeId = in.readInt();
        this.desc = in.readString();
        this.highlight = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OfferLabelModel> CREATOR = new Parcelable.Creator<OfferLabelModel>() {
        @Override
        public OfferLabelModel createFromParcel(Parcel source) {
            return new OfferLabelModel(source);
        }

        @Override
        public OfferLabelModel[] newArray(int size) {
            return new OfferLabelModel[size];
        }
    };
}
