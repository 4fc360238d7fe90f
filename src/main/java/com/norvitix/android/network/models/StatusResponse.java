/*
 * Holds an error reply's message and optional reason code. It can be passed between components as
 * a Parcel through CREATOR, or built empty through the public constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** An error body: the message to show and the reason code that tells the cases apart. */
public class StatusResponse implements Parcelable {
    public String message;
    /**
     * Boxed so a reply can lack a code. readValue and writeValue keep null distinct from every
     * number, including 0.
     */
    public Integer reasonCode;

    public StatusResponse() {
    }

    protected StatusResponse(Parcel in) {
        message = in.readString();
        reasonCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeValue(reasonCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel in) {
            return new StatusResponse(in);
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
}
