package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.content.Intent;

import com.norvitix.android.network.models.TmTimeSlotModel;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.DateTextUtils;

/**
 * A time picker callback that hands the picked slot on as booking values (written from its caller,
 * VoucherPoiItem): the extras ApiTimePickerStrategy.confirmAction puts in the intent, with the date
 * as yyyy-MM-dd and the time as HH:mm (null without an hour), as RestaurantViewItem reads them.
 */
public abstract class TimePickerListener implements TimePicker.TimePickerCallback<Intent> {

    public abstract void onTimeSlotSelected(TmTimeSlotModel timeSlotModel, String bookingDate, String bookingTime, int seat,
                                            String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark);

    @Override
    public void timePickerOnCallback(Intent intent) {
        int year = intent.getIntExtra("year", 2016);
        int month = intent.getIntExtra("month", 8);
        int day = intent.getIntExtra("day", 1);
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", 0);
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day, hour == -1 ? 1 : hour, minute);
        String time = hour != -1 ? DateTextUtils.formatDate(cal.getTime(), "HH:mm") : null;
        onTimeSlotSelected((TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"),
                DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd"), time, intent.getIntExtra("seat", 2),
                intent.getStringExtra("seatZoneId"), intent.getIntegerArrayListExtra("specialOccasionIds"),
                intent.getStringExtra("remark"));
    }
}
