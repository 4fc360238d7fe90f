/*
 * Drives a bottom-sheet picker with a year wheel and a month wheel for a work-experience date.
 * Subclasses supply the wheel entries through getYearInfoList and getMonthInfoList, which return
 * empty lists here. A Builder copies initial values and listeners into an instance the caller
 * creates, and initView wires the sheet, fills both wheels and preselects entries matching the
 * initial values. The confirm button dismisses the picker and passes a formatted date, or a
 * to-present text, to the confirm listener. The wheel accessors need initView to have run first,
 * since the wheels are found there.
 */
package com.norvitix.android.ui.activity.jobs.exp;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePickerStrategy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.DateTextFormatter;

public class WorkExpDatePickerBaseStrategy implements TimePickerStrategy {
    private String      mInitYearValue;
    private String      mInitMonthValue;
    private TimePicker  mTimePicker;
    private WheelView   mYearList;
    private WheelView   mMonthList;
    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;

    /**
     * Fills a caller-created strategy rather than constructing one. This lets a subclass instance
     * keep its own entry lists while taking the builder's values.
     */
    private static WorkExpDatePickerBaseStrategy newInstance(Builder builder, WorkExpDatePickerBaseStrategy strategy) {
        strategy.mInitYearValue = builder.mInitYearValue;
        strategy.mInitMonthValue = builder.mInitMonthValue;
        strategy.mOnCancelListener = builder.mOnCancelListener;
        strategy.mOnConfirmListener = builder.mOnConfirmListener;
        return strategy;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm(String result);
    }

    /**
     * Empty here, so a plain base instance shows empty wheels; subclasses override both lists.
     */
    List<WorkExpDateInfo> getYearInfoList() {
        return Collections.emptyList();
    }

    List<WorkExpDateInfo> getMonthInfoList() {
         return Collections.emptyList();
    }

    /**
     * The first listener goes to the year wheel and the second to the month wheel.
     */
    void setOnItemSelectedListener(OnItemSelectedListener listener, OnItemSelectedListener listener2) {
            mYearList.setOnItemSelectedListener(listener);
        mMonthList.setOnItemSelectedListener(listener2);
    }

    void setYearCurrentItem(int position) {
        mYearList.setCurrentItem(position);
    }

    void setMonthCurrentItem(int position) {
        mMonthList.setCurrentItem(position);
    }

    int getYearCurrentItem() {
        return mYearList.getCurrentItem();
    }

    int getMonthCurrentItem() {
        return mMonthList.getCurrentItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.week_date_picker_layout;
    }

    @Override
    public void onDialogShow(BottomSheetDialog bottomSheetDialog) {
    }

    /** 0: the picker sheet peeks at its measured height. */
    @Override
    public int getPeekHeight() {
        return 0;
    }

    @Override
    public View initView(View v, TimePicker timePicker) {
        mTimePicker = timePicker;
        v.findViewById(R.id.set_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimePicker.dismiss();
                if (mOnConfirmListener != null) {
                    // A month entry with value -1 stands for to-present. In that case the year
                    // wheel is not read at all.
                    int monthValue = ((WorkExpDateInfo) mMonthList.getAdapter().getItem(mMonthList.getCurrentItem())).mValue;
                    if (monthValue == -1) {
                        mOnConfirmListener.onConfirm(mTimePicker.getString(R.string.job_application_form_workExp_to_present));
                    } else {
                        int yearValue = ((WorkExpDateInfo) mYearList.getAdapter().getItem(mYearList.getCurrentItem())).mValue;
                        Calendar calendar = Calendar.getInstance();
                        // Day is set to 1 before year and month, so a current day such as the 31st
                        // cannot spill into the next month. Months are zero-based: year 2020 with
                        // month value 2 gives March 2020, shown as "Mar 2020" under the MMM yyyy
                        // pattern.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.YEAR, yearValue);
                        calendar.set(Calendar.MONTH, monthValue);
                        // Chinese locales get a year-first pattern. The month name follows the
                        // application's system locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateTextFormatter.isChineseLocale() ? "yyyy年 MMM" : "MMM yyyy", NorviTixApplication.getInstance().getSystemLocale());
                        mOnConfirmListener.onConfirm(simpleDateFormat.format(calendar.getTime()));
                    }
                }
            }
        });
        mYearList = (WheelView) v.findViewById(R.id.year_list);
        mYearList.setCyclic(false);
        mYearList.setDividerColor(0xffffff);
        mYearList.setTypeface(Typeface.SANS_SERIF);
        mYearList.setTextColorCenter(v.getResources().getColor(R.color.element_4_dark_blue));
        mMonthList = (WheelView) v.findViewById(R.id.month_list);
        mMonthList.setCyclic(false);
        mMonthList.setDividerColor(0xffffff);
        mMonthList.setTypeface(Typeface.SANS_SERIF);
        mMonthList.setTextColorCenter(v.getResources().getColor(R.color.element_4_dark_blue));
        List<WorkExpDateInfo> monthInfoList = getMonthInfoList();
        mMonthList.setAdapter(new ArrayWheelAdapter(monthInfoList));

        int size = monthInfoList.size();
        for (int i = 0; i < size; i++) {
            // Preselects by display text, so the initial values must be given in the same form the
            // list shows, for example the formatted year string under Chinese locales. With no
            // match, this loop leaves the wheel's position unchanged.
            if (TextUtils.equals(monthInfoList.get(i).getPickerViewText(), mInitMonthValue)) {
                mMonthList.setCurrentItem(i);
                break;
            }
        }
        List<WorkExpDateInfo> yearInfoList = getYearInfoList();
        mYearList.setAdapter(new ArrayWheelAdapter(yearInfoList));

        int size2 = yearInfoList.size();
        for (int i = 0; i < size2; i++) {
            if (TextUtils.equals(yearInfoList.get(i).getPickerViewText(), mInitYearValue)) {
                mYearList.setCurrentItem(i);
                break;
            }
        }

        return v;
    }

    /**
     * One wheel entry: the text shown, and the number read back on confirm (a year, a zero-based
     * month, or -1 for to-present).
     */
    static class WorkExpDateInfo implements IPickerViewData {
        String mDisplayName;
        int    mValue;

        @Override
        public String getPickerViewText() {
            return mDisplayName;
        }
    }

    /**
     * Serves the wheel straight from the given list, so a wheel index is an index into that list.
     */
    static class ArrayWheelAdapter implements WheelAdapter<WorkExpDateInfo> {

        private final List<WorkExpDateInfo> mWorkExpDateInfoList;

        ArrayWheelAdapter(List<WorkExpDateInfo> list) {
            this.mWorkExpDateInfoList = list;
        }

        @Override
        public int getItemsCount() {
            return mWorkExpDateInfoList.size();
        }

        @Override
        public WorkExpDateInfo getItem(int i) {
            return mWorkExpDateInfoList.get(i);
        }

        @Override
        public int indexOf(WorkExpDateInfo obj) {
            return mWorkExpDateInfoList.indexOf(obj);
        }
    }

    /**
     * Collects initial values and listeners. build hands them to the instance passed in, which
     * should be a subclass that supplies real entry lists.
     */
    public static class Builder {
        private String mInitYearValue;
        private String mInitMonthValue;
        private OnCancelListener mOnCancelListener;
        private OnConfirmListener mOnConfirmListener;

        Builder setInitYearValue(String yearValue) {
            mInitYearValue = yearValue;
            return this;
        }

        Builder setInitMonthValue(String monthValue) {
            mInitMonthValue = monthValue;
            return this;
        }

        Builder setOnConfirmListener(OnConfirmListener l) {
            mOnConfirmListener = l;
            return this;
        }

        Builder setOnCancelListener(OnCancelListener l) {
            mOnCancelListener = l;
            return this;
        }

        public WorkExpDatePickerBaseStrategy build(WorkExpDatePickerBaseStrategy baseStrategy) {
            return newInstance(this, baseStrategy);
        }
    }
}
