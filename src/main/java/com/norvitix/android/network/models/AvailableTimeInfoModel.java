/*
 * Carries ordering-time data between Android components as a Parcelable tree: the outer model
 * parcels its list of days, each DayModel parcels its label, today flag and list of times, and
 * each TimeModel parcels its label and two flags. Every class reads its fields in the exact order
 * writeToParcel writes them, and nested lists are rebuilt through the child class's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** When a menu or menu category can be ordered: per day, its time ranges, and which day is today. */
public class AvailableTimeInfoModel implements Parcelable {
    public List<DayModel> days;

    protected AvailableTimeInfoModel(Parcel in) {
        // A list written as null comes back as null here, not as an empty list, so readers of days
        // must still check for null.
        days = in.createTypedArrayList(DayModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvailableTimeInfoModel> CREATOR = new Creator<AvailableTimeInfoModel>() {
        @Override
        public AvailableTimeInfoModel createFromParcel(Parcel in) {
            return new AvailableTimeInfoModel(in);
        }

        @Override
        public AvailableTimeInfoModel[] newArray(int size) {
            return new AvailableTimeInfoModel[size];
        }
    };

    public static class DayModel implements Parcelable {
        public String dateDisplayString;
        public boolean isCurrent;
        public List<TimeModel> times;

        protected DayModel(Parcel in) {
            dateDisplayString = in.readString();
            // Booleans travel as one byte, 1 or 0; any non-zero byte reads back as true.
            isCurrent = in.readByte() != 0;
            times = in.createTypedArrayList(TimeModel.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order (label, isCurrent, times) must match the constructor's read order,
            // or later fields read the wrong bytes.
            dest.writeString(dateDisplayString);
            dest.writeByte(isCurrent ? (byte) 1 : (byte) 0);
            dest.writeTypedList(times);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DayModel> CREATOR = new Creator<DayModel>() {
            @Override
            public DayModel createFromParcel(Parcel in) {
                return new DayModel(in);
            }

            @Override
            public DayModel[] newArray(int size) {
                return new DayModel[size];
            }
        };
    }

    public static class TimeModel implements Parcelable {
        public String timeDisplayString;
        public boolean hasTitle;
        public boolean isCurrent;

        protected TimeModel(Parcel in) {
            timeDisplayString = in.readString();
            hasTitle = in.readByte() != 0;
            // For hasTitle true and isCurrent false the parcel holds the label then bytes 1 and 0,
            // which read back as true then false.
            isCurrent = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(timeDisplayString);
            dest.writeByte(hasTitle ? (byte) 1 : (byte) 0);
            dest.writeByte(isCurrent ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
