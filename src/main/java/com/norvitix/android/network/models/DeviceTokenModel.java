/*
 * Wraps a single device id string so it can be passed through a Parcel, which holds just that one
 * string.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceTokenModel implements Parcelable {

    public String userDeviceId;

    /**
     * No no-argument constructor is declared, so every instance is built from a Parcel. It reads
     * the single string that writeToParcel writes.
     */
    public DeviceTokenModel(Parcel in) {
        userDeviceId = in.readString();
    }

    public static final Creator<DeviceTokenModel> CREATOR = new Creator<DeviceTokenModel>() {
        @Override
        public DeviceTokenModel createFromParcel(Parcel in) {
            return new DeviceTokenModel(in);
        }

        @Override
        public DeviceTokenModel[] newArray(int size) {
            return new DeviceTokenModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userDeviceId);
    }
}
