/*
 * Carries take-away scheduling data and moves it between Android components through Parcel: an
 * interval, a preparation time, a pre-order flag, a status, and a list of dated time slots that
 * each hold start/end periods. Each of the three classes writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in exactly the same sequence. Nested lists are written
 * with writeTypedList and rebuilt with createTypedArrayList using the element class's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel order is interval, preparationTime, status, preOrderEnabled, timeSlot, which differs from
 * the declaration order below, so writeToParcel and the constructor must be changed together when
 * fields are added.
 */
public class TakeAwayDataTimeModel implements Parcelable {
    public int interval;
    public int preparationTime;
    public boolean preOrderEnabled;
    public int status;


    public List<TimeSlotModel> timeSlot;

    public static class TimeSlotModel implements Parcelable {
        public String date;
        public String firstTimeSlotDisplay;
        public List<TimeSlotPeriodModel> timeSlotPeriod;

        /**
         * Reads date, firstTimeSlotDisplay, then the period list, mirroring writeToParcel; a list
         * written as null comes back null rather than empty.
         */
        TimeSlotModel(Parcel in) {
            date = in.readString();
            firstTimeSlotDisplay = in.readString();
            timeSlotPeriod = in.createTypedArrayList(TimeSlotPeriodModel.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(firstTimeSlotDisplay);
            dest.writeTypedList(timeSlotPeriod);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimeSlotModel> CREATOR = new Creator<TimeSlotModel>() {
            @Override
            public TimeSlotModel createFromParcel(Parcel in) {
                return new TimeSlotModel(in);
            }

            @Override
            public TimeSlotModel[] newArray(int size) {
                return new TimeSlotModel[size];
            }
        };
    }

    public static class TimeSlotPeriodModel implements Parcelable {
        public String startTime;
        public String endTime;

        /**
         * startTime is read before endTime, matching writeToParcel; the nested constructors are
         * package-private, so outside this package these models are created only through CREATOR.
         */
        TimeSlotPeriodModel(Parcel in) {
            startTime = in.readString();
            endTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startTime);
            dest.writeString(endTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimeSlotPeriodModel> CREATOR = new Creator<TimeSlotPeriodModel>() {
            @Override
            public TimeSlotPeriodModel createFromParcel(Parcel in) {
                return new TimeSlotPeriodModel(in);
            }

            @Override
            public TimeSlotPeriodModel[] newArray(int size) {
                return new TimeSlotPeriodModel[size];
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interval);
        dest.writeInt(preparationTime);
        dest.writeInt(status);
        // The flag travels as one byte, 1 or 0, and the constructor turns it back with != 0, so
        // any nonzero byte reads as true.
        dest.writeByte((byte) (preOrderEnabled ? 1 : 0));
        dest.writeTypedList(timeSlot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TakeAwayDataTimeModel> CREATOR = new Creator<TakeAwayDataTimeModel>() {
        @Override
        public TakeAwayDataTimeModel createFromParcel(Parcel in) {
            return new TakeAwayDataTimeModel(in);
        }

        @Override
        public TakeAwayDataTimeModel[] newArray(int size) {
            return new TakeAwayDataTimeModel[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes, because Parcel values carry no names:
     * swapping interval and status here would silently exchange their values.
     */
    protected TakeAwayDataTimeModel(Parcel in) {
        interval = in.readInt();
        preparationTime = in.readInt();
        status = in.readInt();
        preOrderEnabled = in.readByte() != 0;
        timeSlot = in.createTypedArrayList(TimeSlotModel.CREATOR);
    }
}
