/*
 * Holds two alarm ids and a start and end Calendar. create builds the Calendars for today, the
 * object travels between Android components as a Parcelable, and isWithinPeriod and isAfterEndTime
 * check it against the current time. Each method that logs or compares needs both Calendars set;
 * the no-argument constructor leaves them null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.belritec.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Period implements Parcelable {
    private static final String TAG = Period.class.getSimpleName();
    public int setAlarmId;
    public int cancelAlarmId;
    public Calendar startTime;
    public Calendar endTime;

    public Period() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other assigns values to the wrong fields.
     */
    protected Period(Parcel in) {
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

    public static boolean isWithinPeriod(Period nextAlarmPeriod) {
        Log.d("isWithinPeriod");
        Log.d("Period=" + nextAlarmPeriod);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        Log.d("currentCal=" + formatCalendar(currentCal));
        // The start is inclusive and the end exclusive. At exactly endTime this returns false, and
        // isAfterEndTime also returns false there because its test is strict.
        boolean result = currentCal.compareTo(nextAlarmPeriod.startTime) >= 0
                && currentCal.compareTo(nextAlarmPeriod.endTime) < 0; // endTime is NOT inclusive
        Log.d("isWithinPeriod=" + result);
        return result;
    }

    public static boolean isAfterEndTime(Period nextAlarmPeriod) {
        Log.d("isAfterEndTime");
        Log.d("Period=" + nextAlarmPeriod);
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        Log.d("currentCal=" + formatCalendar(currentCal));
        boolean result = currentCal.compareTo(nextAlarmPeriod.endTime) > 0;
        Log.d("isAfterEndTime=" + result);
        return result;
    }

    private static String formatCalendar(Calendar calendar) {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone; Z
        // prints the zone offset.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS Z").format(calendar.getTime());
    }

    /**
     * Both Calendars begin at the current instant, so date, seconds and milliseconds come from now
     * and only hour and minute are replaced. For example, create(1, 2, 9, 30, 17, 0) gives today
     * 9:30 to today 17:00.
     */
    public static Period create(int setAlarmId, int cancelAlarmId, int startHour, int startMinute,
                                   int periodInHours, int periodInMinutes) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(System.currentTimeMillis());
        startCal.set(Calendar.HOUR_OF_DAY, startHour);
        startCal.set(Calendar.MINUTE, startMinute);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(System.currentTimeMillis());
        endCal.set(Calendar.HOUR_OF_DAY, periodInHours);
        endCal.set(Calendar.MINUTE, periodInMinutes);

        Period nextAlarmPeriod = new Period();
        nextAlarmPeriod.startTime = startCal;
        nextAlarmPeriod.endTime = endCal;
        nextAlarmPeriod.setAlarmId = setAlarmId;
        nextAlarmPeriod.cancelAlarmId = cancelAlarmId;
        return nextAlarmPeriod;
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(setAlarmId);
        parcel.writeInt(cancelAlarmId);
        parcel.writeSerializable(startTime);
        parcel.writeSerializable(endTime);
    }
}
