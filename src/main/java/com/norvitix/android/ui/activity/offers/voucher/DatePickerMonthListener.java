/*
 * Keeps the date picker's previous and next arrows in step with the allowed range by calling
 * DatePickerBottomSheet.updateNavigationArrows whenever the visible month changes.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

class DatePickerMonthListener implements OnMonthChangedListener {
    final DatePickerBottomSheet sheet;

    DatePickerMonthListener(DatePickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        sheet.updateNavigationArrows();
    }

}
