/*
 * Describes a phone area code with its localized names and allowed phone-number lengths, and
 * passes it through Android Parcels by writing and reading fields in the same order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PhoneAreaModel implements Parcelable {
    public int phoneAreaCodeId;
    /**
     * Parceled through Java serialization. The constructor casts the result back to a HashMap of
     * strings, and a null map stays null.
     */
    public HashMap<String, String> names;
    public int phoneAreaCode;
    public String countryCode;
    public boolean isORActive;
    public int minLenPhone;
    public int maxLenPhone;

    public PhoneAreaModel() {
    }

    protected PhoneAreaModel(Parcel in) {
        phoneAreaCodeId = in.readInt();
        names = (HashMap<String, String>) in.readSerializable();
        phoneAreaCode = in.readInt();
        countryCode = in.readString();
        // Restored from the single byte written for isORActive, and any nonzero byte reads as
        // true.
        isORActive = in.readByte() != 0;
        minLenPhone = in.readInt();
        maxLenPhone = in.readInt();
    }

    public static final Creator<PhoneAreaModel> CREATOR = new Creator<PhoneAreaModel>() {
        @Override
        public PhoneAreaModel createFromParcel(Parcel in) {
            return new PhoneAreaModel(in);
        }

        @Override
        public PhoneAreaModel[] newArray(int size) {
            return new PhoneAreaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phoneAreaCodeId);
        dest.writeSerializable(names);
        dest.writeInt(phoneAreaCode);
        dest.writeString(countryCode);
        dest.writeByte((byte) (isORActive ? 1 : 0));
        dest.writeInt(minLenPhone);
        dest.writeInt(maxLenPhone);
    }
}
