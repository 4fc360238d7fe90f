/*
 * Carries an int type and a string-keyed name map, and flattens both into a Parcel to pass between
 * Android components. The map goes through Java serialization as a single object rather than entry
 * by entry.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ContactusMetaData implements Parcelable {

    public int type;
    public HashMap<String, String> nameLangDict;

    public ContactusMetaData() {}

    private ContactusMetaData(Parcel in) {
        this.type = in.readInt();
        // The cast checks only that the object is a HashMap, since key and value types are erased.
        // A null map written on the other side reads back as null.
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeSerializable(this.nameLangDict);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactusMetaData> CREATOR = new Creator<ContactusMetaData>() {
        @Override
        public ContactusMetaData createFromParcel(Parcel in) {
            return new ContactusMetaData(in);
        }

        @Override
        public ContactusMetaData[] newArray(int size) {
            return new ContactusMetaData[size];
        }
    };
}
