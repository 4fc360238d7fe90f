/*
 * Holds a message total split into public and private counts, filled from JSON by Gson and
 * parcelled as three ints in the order total, Public, Private.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageCount implements Parcelable {
    public int total;
    /**
     * Gson reads the JSON key "public" into this field, since public is a Java keyword and cannot
     * be a field name; Private below is mapped the same way from "private".
     */
    @SerializedName("public")
    public int Public;
    @SerializedName("private")
    public int Private;

    public MessageCount() {
    }

    protected MessageCount(Parcel in) {
        total = in.readInt();
        Public = in.readInt();
        Private = in.readInt();
    }

    public static final Creator<MessageCount> CREATOR = new Creator<MessageCount>() {
        @Override
        public MessageCount createFromParcel(Parcel in) {
            return new MessageCount(in);
        }

        @Override
        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(Public);
        dest.writeInt(Private);
    }
}
