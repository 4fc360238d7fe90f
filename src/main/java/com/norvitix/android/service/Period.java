/*
 * Holds one daily time window as two Calendar instants plus two alarm request codes, and carries
 * it between components as a Parcelable. createPeriod stamps the given hours and minutes onto
 * today's date. The two static checks compare the current clock against the stored instants, and
 * formatCalendar only serves logging and toString. The Parcel constructor and writeToParcel must
 * keep the same field order: both ints, then start, then end.
 */
package com.norvitix.android.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.belritec.util.Log;

public class Period implements Parcelable {


    /**
     * ScheduleTaskService uses this as the request code of the repeating alarm that launches
     * TableMapService, so cancelling that alarm needs the same value.
     */
    public int setAlarmId;
    /**
     * ScheduleTaskService uses this as the request code of the alarm that fires at the window end
     * and cancels the period's alarms.
     */
    public int cancelAlarmId;
    public Calendar startTime;
    public Calendar endTime;
    private static final String TAG = Period.class.getSimpleName();


    public Period() {

    }

    protected Period(Parcel in) {
        // Reads must mirror writeToParcel exactly; Calendar is Serializable, so both instants
        // travel as serialized objects after the two ints.
        setAlarmId = in.readInt();
        cancelAlarmId = in.readInt();
        startTime = (Calendar) in.readSerializable();
        endTime = (Calendar) in.readSerializable();
    }

    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };

    /**
     * Start is inclusive and end is exclusive, and compareTo orders by millisecond time. With a
     * start of 08:00 and an end of 16:00, a clock at exactly 16:00:00.000 gives false. Both
     * Calendar fields must be non-null.
     */
    public static boolean isWithinPeriod(Period period) {
        Log.d("isWithinPeriod");
        boolean isWithinPeriod = false;
        Log.d("Period=" + period);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        Log.d("currentCal=" + formatCalendar(currentCal));
        if (currentCal.compareTo(period.startTime) >= 0 && currentCal.compareTo(period.endTime) < 0) {
            isWithinPeriod = true;
        }

        Log.d("isWithinPeriod=" + isWithinPeriod);
        return isWithinPeriod;
    }

    /**
     * The test is strictly after the end, so at the exact end instant both this and isWithinPeriod
     * return false. The start time is not consulted.
     */
    public static boolean isAfterEndTime(Period period) {
        Log.d("isAfterEndTime");
        boolean isAfterEndTime = false;
        Log.d("Period=" + period);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        Log.d("currentCal=" + formatCalendar(currentCal));
        if (currentCal.compareTo(period.endTime) > 0) {
            isAfterEndTime = true;
        }
        Log.d("isAfterEndTime=" + isAfterEndTime);
        return isAfterEndTime;
    }


    private static String formatCalendar(Calendar cal) {
        // Formats in the default time zone, and Z appends the numeric offset so logged instants
        // are unambiguous.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS Z");
        return sdf.format(cal.getTime());
    }

    // Builds a period for today between the given start and end times.
    public static Period createPeriod(int setAlarmId, int cancelAlarmId, int startHour, int startMinute, int endHour, int endMinute) {
        // Only hour and minute are overwritten, so the date, seconds and milliseconds come from
        // the current clock. Called at 10:15:30.250 with 8,0,16,0, it yields 08:00:30.250 to
        // 16:00:30.250 today. An end hour below the start hour still lands on the same day.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(System.currentTimeMillis());
        startCal.set(Calendar.HOUR_OF_DAY, startHour);
        startCal.set(Calendar.MINUTE, startMinute);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(System.currentTimeMillis());
        endCal.set(Calendar.HOUR_OF_DAY, endHour);
        endCal.set(Calendar.MINUTE, endMinute);

        Period period = new Period();
        period.startTime = startCal;
        period.endTime = endCal;

        period.setAlarmId = setAlarmId;
        period.cancelAlarmId = cancelAlarmId;
        return period;
    }

    @Override
    public String toString() {
        return "Period{" +
                "setAlarmId=" + setAlarmId +
                ", cancelAlarmId=" + cancelAlarmId +
                ", startTime=" + formatCalendar(startTime) +
                ", endTime=" + formatCalendar(endTime) +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(setAlarmId);
        dest.writeInt(cancelAlarmId);
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
    }


}
