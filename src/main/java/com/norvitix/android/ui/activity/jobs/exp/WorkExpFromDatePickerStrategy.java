/*
 * Supplies the entries for a work-experience start-date picker: twelve months by abbreviated name,
 * and every year from the current one down to 1900, newest first. It has no to-present entry, so
 * confirming always yields a month and a year.
 */
package com.norvitix.android.ui.activity.jobs.exp;

import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;

class WorkExpFromDatePickerStrategy extends WorkExpDatePickerBaseStrategy {

    private String mYearString;

    @Override
    protected List<WorkExpDateInfo> getMonthInfoList() {
        List<WorkExpDateInfo> monthInfoList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Values are the zero-based Calendar months 0 to 11. The day is set to 1 first, so each
        // month formats as itself without spilling into the next.
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);
            WorkExpDateInfo yearInfo = new WorkExpDateInfo();
            yearInfo.mValue = i;
            yearInfo.mDisplayName = new SimpleDateFormat("MMM", NorviTixApplication.getInstance().getSystemLocale()).format(calendar.getTime());
            monthInfoList.add(yearInfo);
        }
        return monthInfoList;
    }

    @Override
    protected List<WorkExpDateInfo> getYearInfoList() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<WorkExpDateInfo> yearInfoList = new ArrayList<>();
        // Counts 1900 through the current year inclusive (current year minus 1900, plus one), so
        // 1900 is the last entry and the current year is the first.
        int yearCount = currentYear - 1900 + 1;
        for (int i = 0; i < yearCount; i++) {
            WorkExpDateInfo yearInfo = new WorkExpDateInfo();
            yearInfo.mValue = currentYear - i;

            // Chinese locales format the number with the localized year pattern loaded in
            // initView; other locales show the bare number.
            if (DateTextFormatter.isChineseLocale() || CommonUtils.isTraditionalChineseLocale()) {
                yearInfo.mDisplayName = String.format(mYearString, yearInfo.mValue);
            } else {
                yearInfo.mDisplayName = String.valueOf(yearInfo.mValue);
            }
            yearInfoList.add(yearInfo);
        }
        return yearInfoList;
    }

    @Override
    public View initView(View v, TimePicker timePicker) {
        // Must be read before super.initView, which builds the year list and formats each entry
        // with this string.
        mYearString = v.getResources().getString(R.string.job_application_form_employmentPeriod_year);
        return super.initView(v, timePicker);
    }
}
