/*
 * Holds one set of contact details and passes it between Android components as a Parcel. The
 * Parcel constructor reads the five fields in exactly the order writeToParcel writes them. CREATOR
 * is the entry point the framework uses to rebuild instances from a parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactInfoModel implements Parcelable {

    public String name;
    public int title;
    public String email;
    public int phoneAreaCode;
    public String phone;

    public ContactInfoModel() {

    }

    /**
     * Reads are positional. Moving or adding a field here needs the same change in writeToParcel,
     * or every later value lands in the wrong field.
     */
    protected ContactInfoModel(Parcel in) {
        name = in.readString();
        title = in.readInt();
        email = in.readString();
        phoneAreaCode = in.readInt();
        phone = in.readString();
    }

    public static final Creator<ContactInfoModel> CREATOR = new Creator<ContactInfoModel>() {
        @Override
        public ContactInfoModel createFromParcel(Parcel in) {
            return new ContactInfoModel(in);
        }

        @Override
        public ContactInfoModel[] newArray(int size) {
            return new ContactInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(title);
        dest.writeString(email);
        dest.writeInt(phoneAreaCode);
        dest.writeString(phone);
    }
}
