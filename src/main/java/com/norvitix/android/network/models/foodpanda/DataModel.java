/*
 * Abstract base holding three error-description strings that response models inherit. Subclasses
 * call super(in) and super.writeToParcel so that these strings lead their parcel.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class DataModel implements Parcelable {
    public String exception_type;
    public String message;
    public String developer_message;

    public DataModel() {
    }

    @Override
    public String toString() {
        return "DataModel{" +
                "exception_type='" + exception_type + '\'' +
                ", message='" + message + '\'' +
                ", developer_message='" + developer_message + '\'' +
                '}';
    }


    /**
     * Reads the strings in write order. Being abstract, the class declares no CREATOR, so each
     * concrete subclass rebuilds itself through its own.
     */
    protected DataModel(Parcel in) {
        exception_type = in.readString();
        message = in.readString();
        developer_message = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exception_type);
        dest.writeString(message);
        dest.writeString(developer_message);
    }
}
