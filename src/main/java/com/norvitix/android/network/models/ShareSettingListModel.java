/*
 * Holds one sharing preference, made of a user preference id, a type id, an on or off flag and a
 * name, as a Parcelable.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareSettingListModel implements Parcelable {
    public int userPrefId;
    public int typeId;
    public boolean isEnabled;
    public String name;

    /**
     * The only constructor takes a Parcel and reads userPrefId, typeId, the enabled byte and name
     * in the order writeToParcel writes them; any non-zero byte reads as enabled.
     */
    public ShareSettingListModel(Parcel in) {
        userPrefId = in.readInt();
        typeId = in.readInt();
        isEnabled = in.readByte() != 0;
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userPrefId);
        dest.writeInt(typeId);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(name);
    }


    public static final Creator<ShareSettingListModel> CREATOR = new Creator<ShareSettingListModel>() {
        @Override
        public ShareSettingListModel createFromParcel(Parcel in) {
            return new ShareSettingListModel(in);
        }

        @Override
        public ShareSettingListModel[] newArray(int size) {
            return new ShareSettingListModel[size];
        }
    };
}
