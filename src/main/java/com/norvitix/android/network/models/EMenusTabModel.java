/*
 * Holds a custom menu id, a name and a reference id, and moves them through a Parcel as one int
 * followed by two strings.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EMenusTabModel implements Parcelable {
    public int customMenuId;
    public String name;
    public String referenceId;

    /**
     * Reads the int and the two strings in the order writeToParcel writes them. This protected
     * constructor is the only one declared.
     */
    protected EMenusTabModel(Parcel in) {
        customMenuId = in.readInt();
        name = in.readString();
        referenceId = in.readString();
    }

    public static final Creator<EMenusTabModel> CREATOR = new Creator<EMenusTabModel>() {
        @Override
        public EMenusTabModel createFromParcel(Parcel in) {
            return new EMenusTabModel(in);
        }

        @Override
        public EMenusTabModel[] newArray(int size) {
            return new EMenusTabModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parameter named i carries the Parcelable flags; it goes unused because no nested
     * Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(customMenuId);
        parcel.writeString(name);
        parcel.writeString(referenceId);
    }
}
