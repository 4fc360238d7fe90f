/*
 * Moves opening-hour data through a Parcel: two HourModel lists, today's HourModel, two strings
 * and a flag, written and read in the same order, with CREATOR rebuilding instances through the
 * public Parcel constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpeningHourInfoModel implements Parcelable {
    public List<HourModel> normalHours;
    public List<HourModel> specialHours;
    public HourModel todayHour;
    public String note;
    public String specialHourIntro;
    public boolean shouldTodayShowNote;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a size, or -1 for a null list, then each HourModel without a class
        // name, which is why the reader has to pass HourModel.CREATOR.
        dest.writeTypedList(this.normalHours);
        dest.writeTypedList(this.specialHours);
        dest.writeParcelable(this.todayHour, flags);
        dest.writeString(this.note);
        dest.writeString(this.specialHourIntro);
        dest.writeByte(this.shouldTodayShowNote ? (byte) 1 : (byte) 0);
    }


    public OpeningHourInfoModel(Parcel in) {
        // createTypedArrayList returns null when the parcel held a null list, so normalHours and
        // specialHours can come back null rather than empty.
        this.normalHours = in.createTypedArrayList(HourModel.CREATOR);
        this.specialHours = in.createTypedArrayList(HourModel.CREATOR);
        this.todayHour = in.readParcelable(HourModel.class.getClassLoader());
        this.note = in.readString();
        this.specialHourIntro = in.readString();
        // The flag is read from the last byte written, and any non-zero value counts as true.
        this.shouldTodayShowNote = in.readByte() != 0;
    }


    public static final Parcelable.Creator<OpeningHourInfoModel> CREATOR = new Parcelable.Creator<OpeningHourInfoModel>() {
        @Override
        public OpeningHourInfoModel createFromParcel(Parcel source) {
            return new OpeningHourInfoModel(source);
        }

        @Override
        public OpeningHourInfoModel[] newArray(int size) {
            return new OpeningHourInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
