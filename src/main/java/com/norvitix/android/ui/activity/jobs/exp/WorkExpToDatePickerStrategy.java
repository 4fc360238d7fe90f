/*
 * Supplies the end-date picker for a work-experience entry: a month list headed by a blank entry
 * and a year list headed by a "present" entry, followed by years counting down from the current
 * one. initView loads the two display strings that getYearInfoList reads, before calling the base
 * initView. It then attaches two listeners that keep the wheels consistent, so the blank month and
 * the "present" year are only chosen together.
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
import com.contrarywind.listener.OnItemSelectedListener;

public class WorkExpToDatePickerStrategy extends WorkExpDatePickerBaseStrategy {

    /**
     * Label for the first year entry; loaded in initView and null before that, so the year list
     * must not be built earlier.
     */
    private String mPresentString;
    /**
     * Format string with one integer placeholder, used only for year labels in Chinese locales.
     */
    private String mYearString;

    @Override
    protected List<WorkExpDateInfo> getMonthInfoList() {

		List<WorkExpDateInfo> list = new ArrayList<WorkExpDateInfo>();
		// The blank month sits at index 0 with value -1 so it lines up with the "present" year at
		// index 0 of the year list.
		WorkExpDateInfo empty = new WorkExpDateInfo();
		empty.mDisplayName = "";
		empty.mValue = -1;
		list.add(empty);
		Calendar cal = Calendar.getInstance();

		// Day is set to 1 before changing the month so that a current day such as 31 cannot roll a
		// short month over into the next one.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		for (int i = 0; i < 12 ; i++) {
			cal.set(Calendar.MONTH, i);
			WorkExpDateInfo info = new WorkExpDateInfo();
			info.mValue = i;
			// Short month name in the system locale, such as "Jan"; the value stays the zero-based
			// Calendar month.
			info.mDisplayName = new SimpleDateFormat("MMM", NorviTixApplication.getInstance().getSystemLocale()).format(cal.getTime());
			list.add(info);
		}
		return list;
	}

	@Override
	protected List<WorkExpDateInfo> getYearInfoList() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		List<WorkExpDateInfo> list = new ArrayList<WorkExpDateInfo>();
		WorkExpDateInfo empty = new WorkExpDateInfo();
		// The "present" entry carries the current year as its value, and only its label differs.
		empty.mValue = year;
		empty.mDisplayName = mPresentString;
		list.add(empty);
		// For a current year Y the loop runs Y-1899 times, producing values from Y down to 1900.
		int offset = year - 1900 + 2;
		for (int i = 1; i < offset; i++) {
			WorkExpDateInfo info = new WorkExpDateInfo();
			info.mValue = year - i + 1;
			if (DateTextFormatter.isChineseLocale() || CommonUtils.isTraditionalChineseLocale()) {
				info.mDisplayName = String.format(mYearString, info.mValue);
			} else {
				info.mDisplayName = String.valueOf(info.mValue);
			}
			list.add(info);
		}
		return list;
	}

	@Override
	public View initView(View rootView, TimePicker timePicker) {
		mPresentString = rootView.getResources().getString(R.string.job_application_form_workExp_to_present);
		mYearString = rootView.getResources().getString(R.string.job_application_form_employmentPeriod_year);
		super.initView(rootView, timePicker);

		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				// Position 0 moves the month wheel to its blank entry, and any other position
				// pulls the month off the blank onto index 1, the first real month.
				if (position == 0) {
					setMonthCurrentItem(0);
				} else {
					if (getMonthCurrentItem() == 0) {
						setMonthCurrentItem(1);
					}
				}
			}
		}, new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				// Position 0 moves the year wheel to "present", and any other position pulls the
				// year off "present" onto index 1, the current year.
				if (position == 0) {
					setYearCurrentItem(0);
				} else {
					if (getYearCurrentItem() == 0) {
						setYearCurrentItem(1);
					}
				}
			}
		});
		return rootView;
	}
}
