/*
 * Represents one date entry: a display string, an isCurrent flag and a list of TimeModel slots,
 * each with its own display string and isCurrent flag. Both classes are Parcelable. Their only
 * constructors take a Parcel, so in this code every instance is rebuilt from a parcel through
 * CREATOR, reading fields in the order writeToParcel writes them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HourModel implements Parcelable {
    public String dateDisplayString;
    public boolean isCurrent;
    public List<TimeModel> times;

    public HourModel(Parcel in) {
        dateDisplayString = in.readString();
        isCurrent = in.readByte() != 0;
        // times is rebuilt through TimeModel.CREATOR. An empty list returns empty and a null list
        // returns null.
        times = in.createTypedArrayList(TimeModel.CREATOR);
    }

    public static final Creator<HourModel> CREATOR = new Creator<HourModel>() {
        @Override
        public HourModel createFromParcel(Parcel in) {
            return new HourModel(in);
        }

        @Override
        public HourModel[] newArray(int size) {
            return new HourModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateDisplayString);
        // Each boolean uses one byte, 1 for true and 0 for false, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeTypedList(times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class TimeModel implements Parcelable{
        public String timeDisplayString;
        public boolean isCurrent;

        protected TimeModel(Parcel in) {
            timeDisplayString = in.readString();
            isCurrent = in.readByte() != 0;
        }

        public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
            @Override
            public TimeModel createFromParcel(Parcel in) {
                return new TimeModel(in);
            }

            @Override
            public TimeModel[] newArray(int size) {
                return new TimeModel[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(timeDisplayString);
            dest.writeByte((byte) (isCurrent ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
