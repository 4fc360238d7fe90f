/*
 * Lists booking meal periods, each pairing a string resource id for its label with a fixed display
 * time range; the default entry has an empty range.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import com.norvitix.android.R;

public enum TMBookingPeriod {
    TMBookingPeriodDefault(R.string.booking_filter_period_specific, ""),
    TMBookingPeriodBreakfast(R.string.booking_filter_period_breakfast, "6:00 - 11:00"),
    TMBookingPeriodLunch(R.string.booking_filter_period_lunch, "11:00 – 14:30"),
    TMBookingPeriodTea(R.string.booking_filter_period_tea_time, "14:30 – 17:00"),
    TMBookingPeriodDinner(R.string.booking_filter_period_dinner, "17:00 – 22:00");
    private final int mName;
    TMBookingPeriod(int name, String period) {
        mName = name;
        mPeriod = period;
    }
    private final String mPeriod;

    /**
     * Looks a label up by ordinal; an out-of-range index such as -1 or 5 falls back to the default
     * entry's label.
     */
    public static int getName(int index) {
        if (index >= 0 && index < values().length) {
            return values()[index].getName();
        } else {
            return R.string.booking_filter_period_specific;
        }
    }

    public String getPeriod() {
        return mPeriod;
    }

    public int getName() {
        return mName;
    }
}
