/*
 * Carries the outcome of a booking cancellation across Android Parcels: a success flag, a message,
 * a numeric code and an allowEdit flag.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelBookingResultModel implements Parcelable {
    public boolean success;
    public String message;
    public int code;
    public boolean allowEdit;

    public CancelBookingResultModel() {
    }

    /**
     * Booleans travel as single bytes, 1 for true, and any nonzero byte reads back as true. The
     * read order must match writeToParcel.
     */
    protected CancelBookingResultModel(Parcel in) {
        success = in.readByte() != 0;
        message = in.readString();
        code = in.readInt();
        allowEdit = in.readByte() != 0;
    }

    public static final Creator<CancelBookingResultModel> CREATOR = new Creator<CancelBookingResultModel>() {
        @Override
        public CancelBookingResultModel createFromParcel(Parcel in) {
            return new CancelBookingResultModel(in);
        }

        @Override
        public CancelBookingResultModel[] newArray(int size) {
            return new CancelBookingResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeByte((byte) (allowEdit ? 1 : 0));
    }
}
