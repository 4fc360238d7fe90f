/*
 * Holds one push notification setting as a type code and an on or off flag, and can be sent
 * through a Parcel. The int goes first, then the flag as a single byte.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationModel implements Parcelable {
    public int type;

    public boolean isEnabled;

    public static final Parcelable.Creator<PushNotificationModel> CREATOR = new Parcelable.Creator<PushNotificationModel>() {
        @Override
        public PushNotificationModel createFromParcel(Parcel source) {
            return new PushNotificationModel(source);
        }

        @Override
        public PushNotificationModel[] newArray(int size) {
            return new PushNotificationModel[size];
        }
    };

    public PushNotificationModel() {
    }

    protected PushNotificationModel(Parcel in) {
        this.type = in.readInt();
        // The flag was written as the byte 1 or 0, and any nonzero byte reads back as true.
        this.isEnabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
    }
}
