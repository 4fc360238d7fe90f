/*
 * Builds a bottom-sheet picker with two linked wheels, one for takeaway dates and one for times
 * within the selected date, from a TakeAwayDataTimeModel. A Builder collects the model, the
 * initial date and time labels and a confirm callback, then build() copies them into a new
 * strategy. The TimePicker calls initView, which expands each date's periods into time entries,
 * selects the initial items and wires the wheels together. Choosing a date swaps the time wheel's
 * list. Pressing OK dismisses the picker and passes the two centred DateTimeInfo items to the
 * listener.
 */
package com.norvitix.android.ui.activity.takeaway;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePickerStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class TakeAwayTimePickerStrategy implements TimePickerStrategy {

    /**
     * Compared with each date's display label (for example the localized "today" string or the
     * formatted date), not with the yyyy-MM-dd value.
     */
    private String                    mInitDateValue;
    /**
     * Compared with each time entry's display label, which is either HH:mm or the first-slot text.
     */
    private String                    mInitTimeValue;
    private TakeAwayDataTimeModel     mTakeAwayDataTimeModel;
    private OnConfirmListener         mOnConfirmListener;
    private TimePicker                mTimePicker;

    /**
     * Stays null until initView finds a matching initial date and time; while null, OK only
     * dismisses the picker.
     */
    private WheelView                 mDateList;
    private WheelView                 mTimeList;
    private View                      mOk;

    private static TakeAwayTimePickerStrategy newInstance(Builder builder) {
        TakeAwayTimePickerStrategy timePickerStrategy = new TakeAwayTimePickerStrategy();
        timePickerStrategy.mInitDateValue = builder.mInitDateValue;
        timePickerStrategy.mInitTimeValue = builder.mInitTimeValue;
        timePickerStrategy.mTakeAwayDataTimeModel = builder.mTakeAwayDataTimeModel;
        timePickerStrategy.mOnConfirmListener = builder.mOnConfirmListener;
        return timePickerStrategy;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_takeaway_time_picker;
    }

    @Override
    public View initView(View root, TimePicker timePicker) {

        mTimePicker = timePicker;
        mOk = root.findViewById(R.id.ok);
        // The listener is attached before any wheel exists, so it checks both wheels for null.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePicker.dismiss();
                if (mOnConfirmListener != null && mDateList != null && mTimeList != null) {
                    // getItem returns null when the current index is out of range, for example
                    // when the selected date has no time entries, so the listener can receive null
                    // values.
                    mOnConfirmListener.onConfirm(
                            (DateTimeInfo) mDateList.getAdapter().getItem(mDateList.getCurrentItem()),
                            (DateTimeInfo) mTimeList.getAdapter().getItem(mTimeList.getCurrentItem()));
                }
            }
        });

        // Insertion order fixes the date wheel's order. DateTimeInfo does not override equals or
        // hashCode, so keys compare by identity and a repeated date in the model becomes a
        // separate entry.
        Map<DateTimeInfo, List<DateTimeInfo>> dateTimeMap = new LinkedHashMap<>();
        if (mTakeAwayDataTimeModel != null && mTakeAwayDataTimeModel.timeSlot != null) {

            Locale locale = NorviTixApplication.getInstance().getSystemLocale();
            // These four Calendar objects are reused across all slots and periods; each use first
            // calls setTime or set, which resets the fields that are read.
            Calendar today = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            Calendar csi = Calendar.getInstance();
            Calendar cei = Calendar.getInstance();

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", locale);
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss", locale);
            SimpleDateFormat showTimeFormatter = new SimpleDateFormat("HH:mm", locale);

            for (TakeAwayDataTimeModel.TimeSlotModel timeSlot : mTakeAwayDataTimeModel.timeSlot) {
                if (timeSlot != null && timeSlot.date != null) {
                    try {
                        // The parsed date is at midnight. Copying its time-of-day fields onto
                        // today moves today to midnight as well, so diffTime is a whole-day
                        // distance.
                        cal.setTime(dateFormatter.parse(timeSlot.date));
                        today.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        today.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
                        today.set(Calendar.SECOND, cal.get(Calendar.SECOND));
                        today.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
                        long diffTime = cal.getTimeInMillis() - today.getTimeInMillis();
                        String display;
                        // For example, tomorrow's date gives a diffTime of 86400000 and is
                        // labelled tomorrow. Past dates, with a negative diffTime, and dates two
                        // or more days ahead use the formatted label.
                        if (diffTime >= 0 && diffTime < 86400000L) {
                            display = mTimePicker.getString(R.string.today);
                        } else if (diffTime >= 86400000L && diffTime < 172800000L) {
                            display = mTimePicker.getString(R.string.tomorrow);
                        } else {
                            display = CommonUtils.formatDate(timeSlot.date, DateTextFormatter.isChineseLocale() ? "MMMd日 EEE" : "EEE, MMM d", "yyyy-MM-dd", locale);
                        }

                        List<DateTimeInfo> times = new ArrayList<>();
                        // The first-slot text becomes an ASAP entry with a null value and always
                        // sits at index 0 of that date's times.
                        if (timeSlot.firstTimeSlotDisplay != null) {
                            times.add(new DateTimeInfo(timeSlot.firstTimeSlotDisplay, null, true));
                        }

                        if (timeSlot.timeSlotPeriod != null) {
                            for (TakeAwayDataTimeModel.TimeSlotPeriodModel timeSlotPeriod : timeSlot.timeSlotPeriod) {
                                if (timeSlotPeriod != null && timeSlotPeriod.startTime != null && timeSlotPeriod.endTime != null) {
                                    // Only the time of day is parsed, so start and end fall on the
                                    // same default day and compare as times.
                                    csi.setTime(timeFormatter.parse(timeSlotPeriod.startTime));
                                    cei.setTime(timeFormatter.parse(timeSlotPeriod.endTime));
                                    // End is inclusive. For example, 11:00:00 to 12:00:00 with a
                                    // 30-minute interval yields 11:00, 11:30 and 12:00. A start
                                    // after the end yields nothing.
                                    while (cei.compareTo(csi) >= 0) {
                                        times.add(new DateTimeInfo(showTimeFormatter.format(csi.getTime()), timeFormatter.format(csi.getTime()), false));
                                        // A non-positive interval would never advance csi, so only
                                        // the start time is added.
                                        if (mTakeAwayDataTimeModel.interval <= 0) {
                                            break;
                                        }
                                        csi.add(Calendar.MINUTE, mTakeAwayDataTimeModel.interval);
                                    }
                                }
                            }
                        }
                        // The key is added only after every period has parsed. A ParseException in
                        // any period drops the whole date, including entries already built for it.
                        dateTimeMap.put(new DateTimeInfo(display, timeSlot.date, false), times);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        List<DateTimeInfo> dateList = new ArrayList<>();
        for (Map.Entry<DateTimeInfo, List<DateTimeInfo>> entry : dateTimeMap.entrySet()) {
            dateList.add(entry.getKey());
        }

        if (!dateList.isEmpty()) {
            int initDateSelectIndex = -1;
            int initTimeSelectIndex = -1;
            // Without an initial date, the first date and its first time are chosen.
            if (mInitDateValue != null) {
                for (int i = 0; i < dateList.size(); i++) {
                    if (TextUtils.equals(dateList.get(i).mDisplayName, mInitDateValue)) {
                        initDateSelectIndex = i;
                        break;
                    }
                }
                if (initDateSelectIndex >= 0) {
                    // If the initial time is not found, the first time is used. If the date has no
                    // times, the index stays -1 and no wheel is set up.
                    List<DateTimeInfo> times = dateTimeMap.get(dateList.get(initDateSelectIndex));
                    for (int i = 0; i < times.size(); i++) {
                        if (TextUtils.equals(times.get(i).mDisplayName, mInitTimeValue)) {
                            initTimeSelectIndex = i;
                            break;
                        }
                    }
                    if (!times.isEmpty() && initTimeSelectIndex < 0) {
                        initTimeSelectIndex = 0;
                    }
                }
            } else {
                initDateSelectIndex = 0;
                initTimeSelectIndex = 0;
            }

            // An initial date that matches no label leaves both wheels unconfigured and both
            // fields null.
            if (initDateSelectIndex >= 0 && initTimeSelectIndex >= 0) {
                mDateList = (WheelView) root.findViewById(R.id.date_picker_wheel);
                mDateList.setCyclic(false);
                mDateList.setDividerColor(0xffffff);
                mDateList.setTypeface(Typeface.SANS_SERIF);
                mDateList.setTextColorCenter(root.getResources().getColor(R.color.OR5));
                mDateList.setAdapter(new ArrayWheelAdapter(dateList));
                mDateList.setCurrentItem(initDateSelectIndex);

                mTimeList = (WheelView) root.findViewById(R.id.time_picker_wheel);
                mTimeList.setCyclic(false);
                mTimeList.setDividerColor(0xffffff);
                mTimeList.setTypeface(Typeface.SANS_SERIF);
                mTimeList.setTextColorCenter(root.getResources().getColor(R.color.OR5));
                // The time wheel starts with the list of the initially selected date.
                mTimeList.setAdapter(new ArrayWheelAdapter(dateTimeMap.get(dateList.get(initDateSelectIndex))));
                mTimeList.setCurrentItem(initTimeSelectIndex);

                mDateList.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // OK stays disabled for one second after each date change, so a tap during
                        // that time cannot confirm.
                        mOk.setEnabled(false);
                        // The index is reset before the new list is installed, because the
                        // previous index may not exist in a shorter list.
                        mTimeList.setCurrentItem(0);
                        mTimeList.setAdapter(new ArrayWheelAdapter(dateTimeMap.get(dateList.get(index))));

                        // re-enable the confirm button after 1000ms
                        mOk.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mOk.setEnabled(true);
                            }
                        }, 1000);
                    }
                });
            }
        }
        return root;
    }

    @Override
    public void onDialogShow(BottomSheetDialog bottomSheetDialog) {
        // The wheels are set up in initView; nothing is left to do when the sheet shows.
    }

    /**
     * 0 lets TimePicker use the inflated view's measured height as the peek height.
     */
    @Override
    public int getPeekHeight() {
        return 0;
    }

    public interface OnConfirmListener {
        void onConfirm(DateTimeInfo selectedDate, DateTimeInfo selectedTime);
    }

    /**
     * A single wheel row. The label is shown and also used to match the initial values.
     */
    public static class DateTimeInfo implements IPickerViewData {
        public final String mDisplayName;
        /**
         * yyyy-MM-dd for dates, HH:mm:ss for period times, and null for the ASAP entry.
         */
        public final String mValue;
        /**
         * True only for the first-slot entry. Date entries and period times are always false.
         */
        public final boolean mIsASAP;

        public DateTimeInfo(String display, String value, boolean isASAP) {
            mDisplayName = display;
            mValue = value;
            mIsASAP = isASAP;
        }

        @Override
        public String getPickerViewText() {
            return  mDisplayName;
        }
    }

    /**
     * Wraps the given list directly, so the wheel reads the same list instance stored in the
     * date-to-times map.
     */
    public static class ArrayWheelAdapter implements WheelAdapter<DateTimeInfo>{
        private final List<DateTimeInfo> mDateTimeList;

        ArrayWheelAdapter(List<DateTimeInfo> list) {
            mDateTimeList = list;
        }

        @Override
        public int getItemsCount() {
            return mDateTimeList.size();
        }

        @Override
        public DateTimeInfo getItem(int index) {
            // Out-of-range indexes, including any index on an empty list, return null instead of
            // throwing.
            if (index >= 0 && index < mDateTimeList.size()) {
                return mDateTimeList.get(index);
            } else {
                return null;
            }
        }

        /**
         * Uses List.indexOf, which here matches by identity because DateTimeInfo has no equals
         * override.
         */
        public int indexOf(DateTimeInfo o) {
            return mDateTimeList.indexOf(o);
        }
    }


    /**
     * Every setter is optional. Without a model, initView builds no entries; without a listener,
     * OK only dismisses.
     */
    public static class Builder {

        private String mInitDateValue;
        private String mInitTimeValue;
        private TakeAwayDataTimeModel mTakeAwayDataTimeModel;
        private OnConfirmListener mOnConfirmListener;

        public Builder setInitDateValue(String date) {
            mInitDateValue = date;
            return this;
        }

        public Builder setInitTimeValue(String time) {
            mInitTimeValue = time;
            return this;
        }

        public Builder setTakeAwayDateTimeModel(TakeAwayDataTimeModel model) {
            mTakeAwayDataTimeModel = model;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            mOnConfirmListener = listener;
            return this;
        }

        /**
         * Builder values are copied once at this point, so later setter calls do not affect a
         * strategy that was already built.
         */
        public TakeAwayTimePickerStrategy build() {
            return TakeAwayTimePickerStrategy.newInstance(this);
        }
    }
}
