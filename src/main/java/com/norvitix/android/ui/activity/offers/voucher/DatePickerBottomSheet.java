/*
 * Shows a bottom-sheet calendar where the user picks one voucher date from a list of available
 * dates passed in the fragment arguments. newInstance goes through dispatch to createInstance.
 * onCreateView builds the calendar views. onViewCreated reads the list and, when it is non-empty,
 * runs executeInternal to set the preselected day, the allowed range and the struck-through
 * unavailable days. A chosen date reaches the caller through DateSelectionCallback from three
 * places: tapping a day, the close button and cancelling the sheet, each passing a one-based
 * month. DatePickerMonthListener calls updateNavigationArrows on every month change so the arrows
 * match the allowed range.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.YieldKt;

import unnamed.UiUtil;
import unnamed.DateTextUtils;
import unnamed.DateValidator;
import unnamed.DecodeState;
import unnamed.StrikethroughDecorator;

public class DatePickerBottomSheet extends NorviTixSuperBottomSheetDialogFragment {
    /**
     * Argument key for the parcelable list of AvailableDateModel; days are matched against it by
     * comparing formatted date strings with readable_Date.
     */
    public static final String KEY_AVAILABLE_DATE_LIST = "available_date_list";
    // Paired state counters; stateIndex stays odd and stateCounter even, so the trap branches never run.
    static int stateIndex = 1;
    static int stateCounter;
    private static int stateIndexB;
    private static int stateIndexA = 1;
    // Substitution table and its size seed used by decodeStringR.
    private static char[] decodeKey = {};
    private static char decodeSeed = '\u2d2c';

    /**
     * The year, month and day keys carry an optional preselected date with a one-based month; a
     * missing key reads as -1 and makes executeInternal pick a default day instead.
     */
    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH_OF_YEAR = "monthOfYear";
    public static final String KEY_DAY_OF_MONTH = "dayOfMonth";
    private View rootView;
    private View closeButton;
    private MaterialCalendarView calendarView;
    private TextView disabledDayText;
    private DateSelectionCallback dateSelectionCallback;
    /**
     * Treated as ordered: the first entry is the range start and the last entry is the range end.
     */
    private List<VoucherOrderPreviewModel.AvailableDateModel> availableDates;
    private OnDateSelectedListener dateChangedListener = new OnDateSelectedListener() {
        @Override
        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            // Deselection events are ignored; only a newly selected day is reported.
            if (!selected) {
                return;
            }
            // Reporting and dismissal are posted on rootView to run 100 ms later, not inside the
            // widget's selection callback.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The widget's month is zero-based, so one is added here; executeInternal
                    // subtracts it again when reading KEY_MONTH_OF_YEAR.
                    dateSelectionCallback.onDateSelected(date.getYear(), date.getMonth() + 1, date.getDay());
                    dismissAllowingStateLoss();
                }
            }, 100);
        }
    };

    public DatePickerBottomSheet() {
    }

    public static DatePickerBottomSheet newInstance(Bundle parm) {
        // dispatch branches on op + identifier: 1309000373 + (-1309000372) = 1, which selects
        // createInstance and returns the new sheet.
        return (DatePickerBottomSheet) dispatch(new Object[]{parm}, 1309000373, -1309000372, (int) System.currentTimeMillis());
    }

    // Decodes an obfuscated string through a digraph substitution table.
    private static void decodeStringR(char[] str, int len, byte key, Object[] result) {
        // Builds its output in four stages: a local copy of the table, a lone trailing character,
        // a pairwise pass and a final XOR.
        DecodeState state = new DecodeState();
        // Each entry of decodeKey is run through YieldKt.s into a local table; a null table is
        // kept as null.
        char[] globalData = decodeKey;
        char[] data;
        if (globalData != null) {
            int length = globalData.length;
            data = new char[length];
            for (int i = 0; i < length; i++) {
                data[i] = YieldKt.s(globalData[i]);
            }
        } else {
            data = globalData;
        }
        // charSize is the row width of the table, so a row and column pair maps to row * charSize
        // + col.
        char charSize = YieldKt.s(decodeSeed);
        char[] outputChars = new char[len];
        int Xoffset;
        // With an odd length the last character has no partner, so it is only shifted down by key
        // and the pair loop stops before it.
        if ((len & 1) != 0) {
            Xoffset = len - 1;
            outputChars[Xoffset] = (char) (str[Xoffset] - key);
        } else {
            Xoffset = len;
        }
        if (Xoffset > 1) {
            stateIndexB = (stateIndexA + 13) % 128;
            state.index = 0;
            while (state.index < Xoffset) {
                state.first = str[state.index];
                state.second = str[state.index + 1];
                // Two equal characters in a pair are each shifted down by key without using the
                // table.
                if (state.first == state.second) {
                    outputChars[state.index] = (char) (state.first - key);
                    outputChars[state.index + 1] = (char) (state.second - key);
                } else if (Position.r(state, state, charSize, state, state, charSize, state, state, charSize,
                        state, state, charSize, state) == state.colB) {
                    stateIndexA = (stateIndexB + 63) % 128;
                    int firstPos = AuxEffectInfo.v(state, state, charSize, charSize, state, state, charSize, charSize,
                            state, charSize, state);
                    int secondPos = state.rowB * charSize + state.colB;
                    outputChars[state.index] = data[firstPos];
                    outputChars[state.index + 1] = data[secondPos];
                } else if (state.rowA == state.rowB) {
                    stateIndexB = (stateIndexA + 29) % 128;
                    state.colA = (state.colA + charSize - 1) % charSize;
                    state.colB = (state.colB + charSize - 1) % charSize;
                    int firstPos = state.rowA * charSize + state.colA;
                    int secondPos = state.rowB * charSize + state.colB;
                    outputChars[state.index] = data[firstPos];
                    outputChars[state.index + 1] = data[secondPos];
                } else {
                    int firstPos = state.rowA * charSize + state.colB;
                    int secondPos = state.rowB * charSize + state.colA;
                    outputChars[state.index] = data[firstPos];
                    outputChars[state.index + 1] = data[secondPos];
                    stateIndexA = (stateIndexB + 7) % 128;
                }
                state.index += 2;
            }
        }
        // Every output character, including the lone trailing one, is XORed with the same mask
        // after the table step.
        for (int i = 0; i < len; i++) {
            outputChars[i] ^= 0x359a;
        }
        // The method returns nothing, so the string is handed back through the caller's
        // one-element array.
        result[0] = new String(outputChars);
    }

    private static Object createInstance(Object[] args) {
        // args[0] must be the Bundle; attaching it with setArguments is what lets
        // loadAvailableDates read the date list later.
        Bundle parm = (Bundle) args[0];
        DatePickerBottomSheet instance = new DatePickerBottomSheet();
        instance.setArguments(parm);
        stateIndex = (stateCounter + 109) % 128;
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        stateIndex = (stateCounter + 81) % 128;
        // The view is inflated without attaching to the container, and setupViews must run here
        // because onViewCreated and executeInternal use calendarView.
        rootView = inflater.inflate(R.layout.bottom_sheet_date_picker, container, false);
        setupViews();
        int counter = stateIndex + 43;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 90 / 0;
        }
        return rootView;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        int counter = stateIndex + 83;
        stateCounter = counter % 128;
        super.onCreate(savedInstanceState);
        // Only the style depends on the counter's parity; the theme is always
        // CustomBottomSheetDialogTheme.
        int style = counter % 2 != 0 ? DialogFragment.STYLE_NO_TITLE : DialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
        counter = stateIndex + 115;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int counter = stateCounter + 29;
        stateIndex = counter % 128;

        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has filled calendarView, which the range and selection setup
        // needs.
        loadAvailableDates();
        if (counter % 2 == 0) {
            int trap = 42 / 0;
        }
        counter = stateIndex + 39;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 37 / 0;
        }
    }

    @Override
    public void onStart() {
        int counter = stateCounter + 9;
        stateIndex = counter % 128;
        super.onStart();

        Dialog dialog = getDialog();
        if (counter % 2 == 0) {
            throw null;
        }
        if (dialog != null) {
            counter = stateCounter + 89;
            stateIndex = counter % 128;
            // The sheet container's minimum height is set to the content's measured height.
            dialog.findViewById(R.id.design_bottom_sheet)
                    .setMinimumHeight(rootView.getMeasuredHeight());
            if (counter % 2 == 0) {
                throw null;
            }
            stateIndex = (stateCounter + 15) % 128;
        }

        View contentView = getView();
        // Posted so the peek height is set after layout, when rootView has a measured height; the
        // isAdded and isDetached check stops the runnable from touching a sheet that is no longer
        // attached.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isDetached()) {
                    ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent())
                            .getLayoutParams()).getBehavior()).setPeekHeight(rootView.getMeasuredHeight());
                }
            }
        });
    }

    private void setupViews() {
        closeButton = rootView.findViewById(R.id.ivPickDateClose);

        calendarView = rootView.findViewById(R.id.dpDatePickerView);

        // Month titles and weekday labels come from resource arrays instead of the widget's
        // defaults.
        CharSequence[] textMonth = getResources().getTextArray(R.array.custom_months);
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(textMonth));

        CharSequence[] weekDays = getResources().getTextArray(R.array.custom_weekdays);
        ArrayWeekDayFormatter weekDayFormatter = new ArrayWeekDayFormatter(weekDays);
        calendarView.setWeekDayFormatter(weekDayFormatter);

        // Single selection mode makes getSelectedDate return at most one day, which the close
        // button and onCancel report.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.setShowOtherDates(6);

        disabledDayText = rootView.findViewById(R.id.tvDatePickerDisableDay);
        // Adds the strike-through and anti-alias paint flags to the disabled-day sample text.
        disabledDayText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        disabledDayText.setText("XX");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDay selectedDate = calendarView.getSelectedDate();
                // With no selection the sheet closes without calling the callback.
                if (selectedDate != null) {
                    dateSelectionCallback.onDateSelected(selectedDate.getYear(), selectedDate.getMonth() + 1, selectedDate.getDay());
                }
                dismissAllowingStateLoss();
            }
        });
        stateIndex = (stateCounter + 67) % 128;
    }

    private void loadAvailableDates() {
        stateCounter = (stateIndex + 103) % 128;
        Bundle args = getArguments();
        // Assumes arguments were set by createInstance; a null or empty list leaves the calendar
        // without range, selection or listeners.
        availableDates = args.getParcelableArrayList(KEY_AVAILABLE_DATE_LIST);
        if (availableDates != null) {
            stateIndex = (stateCounter + 57) % 128;
            // Guarantees executeInternal's get(0) and get(size - 1) have an element.
            if (availableDates.size() > 0) {
                stateCounter = (stateIndex + 105) % 128;
                applyArguments(args);
            }
        }
    }

    private void applyArguments(Bundle args) {
        // op + identifier = 1308024162 + (-1308024162) = 0, not 1, so dispatch runs
        // executeInternal with this sheet and the bundle.
        dispatch(new Object[]{this, args}, 1308024162, -1308024162, System.identityHashCode(this));
    }

    private static Object executeInternal(Object[] args) {
        DatePickerBottomSheet sheet = (DatePickerBottomSheet) args[0];
        Bundle bundle = (Bundle) args[1];
        // Today's date is taken in the application's region time zone, not the device default.
        Calendar todayCalendar = Calendar.getInstance(((NorviTixApplication) NorviTixApplication
                .dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()))
                .getRegionTimeZone());
        String firstDate = sheet.availableDates.get(0).readable_Date;
        Object[] startFormat = new Object[1];
        // The first and last readable_Date strings are parsed into Dates with a format string
        // produced by decodeStringR.
        decodeStringR(new char[]{}, 10 - View.resolveSize(0, 0),
                (byte) (78 - (ViewConfiguration.getFadingEdgeLength() >> 16)), startFormat);
        Date dateStart = (Date) UiUtil.dispatch(new Object[]{firstDate, ((String) startFormat[0]).intern()},
                -880500771, 880500781, (int) System.currentTimeMillis());
        String lastDate = sheet.availableDates.get(sheet.availableDates.size() - 1).readable_Date;
        Object[] endFormat = new Object[1];
        decodeStringR(new char[]{}, 9 - TextUtils.indexOf("", '0', 0),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78), endFormat);
        Date dateEnd = (Date) UiUtil.dispatch(new Object[]{lastDate, ((String) endFormat[0]).intern()},
                -880500771, 880500781, (int) System.currentTimeMillis());
        Calendar result = null;
        // result holds the last available date and becomes the calendar's maximum.
        result = (result = Calendar.getInstance(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionTimeZone()));
        result.setTime(dateEnd);
        CalendarDay selectedDate;
        // If any of the three keys is missing, a default day is chosen; otherwise the bundled date
        // is used.
        if (bundle.getInt(KEY_YEAR, -1) == -1 || bundle.getInt(KEY_MONTH_OF_YEAR, -1) == -1 || bundle.getInt(KEY_DAY_OF_MONTH, -1) == -1) {
            // Example: a start 3 days ago gives about 259200000 ms > 86400000, so today is
            // preselected; a start 12 hours ago gives 43200000 ms, so the start date is used.
            if (todayCalendar.getTimeInMillis() - dateStart.getTime() > 86400000) {
                stateCounter = (stateIndex + 73) % 128;
                selectedDate = CalendarDay.from(todayCalendar);
                stateIndex = (stateCounter + 115) % 128;
            } else {
                Calendar calDateStart = Calendar.getInstance();
                calDateStart.setTime(dateStart);
                selectedDate = CalendarDay.from(calDateStart);
            }
        } else {
            stateCounter = (stateIndex + 87) % 128;
            // The bundled month is one-based, so one is subtracted for CalendarDay.
            selectedDate = CalendarDay.from(bundle.getInt(KEY_YEAR, -1), bundle.getInt(KEY_MONTH_OF_YEAR, -1) - 1, bundle.getInt(KEY_DAY_OF_MONTH, -1));
            sheet.calendarView.setSelectedDate(selectedDate);
            stateIndex = (stateCounter + 19) % 128;
        }
        // setCurrentDate moves the visible month to the chosen day, and setSelectedDate marks it.
        sheet.calendarView.setCurrentDate(selectedDate);
        sheet.calendarView.setSelectedDate(selectedDate);
        // The same one-day test as above picks the minimum date and where the disabled-day scan
        // begins: today once the start is more than a day old, otherwise the start date.
        if (todayCalendar.getTimeInMillis() - dateStart.getTime() > 86400000) {
            sheet.calendarView.state().edit()
                    .setMinimumDate(CalendarDay.from(todayCalendar))
                    .setMaximumDate(CalendarDay.from(result)).commit();
            sheet.fillDisabledDates(todayCalendar.getTime(), dateEnd);
        } else {
            Calendar calDateStart = Calendar.getInstance(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionTimeZone());
            calDateStart.setTime(dateStart);
            sheet.calendarView.state().edit()
                    .setMinimumDate(CalendarDay.from(calDateStart))
                    .setMaximumDate(CalendarDay.from(result))
                    .commit();
            sheet.fillDisabledDates(dateStart, dateEnd);
            stateCounter = (stateIndex + 23) % 128;
        }
        // The listener is attached after the preselection, so the setSelectedDate calls above
        // happen before any listener is registered.
        sheet.calendarView.setOnDateChangedListener(sheet.dateChangedListener);
        // Sets the arrows for the initial month; later months are handled by
        // DatePickerMonthListener.
        sheet.updateNavigationArrows();
        sheet.calendarView.setOnMonthChangedListener(new DatePickerMonthListener(sheet));
        return null;
    }

    // The opaque predicate routes to the instance factory or to the argument setup.
    public static Object dispatch(Object[] args, int op, int identifier, int id) {
        // The condition reduces to op + identifier in 32-bit arithmetic, and id does not affect
        // it. A sum of exactly 1 creates an instance, and any other sum runs executeInternal.
        int notOp = ~op;
        if (op * -380 + identifier * 382 + (identifier | id | notOp) * -381
                + (~(op | identifier) | (~(~id | identifier) | ~(~identifier | notOp))) * 381
                + ~(notOp | identifier) * 381 != 1) {
            return executeInternal(args);
        } else {
            return createInstance(args);
        }
    }

    /**
     * The callback is used without a null check in three places, so it must be set before the user
     * can select, close or cancel.
     */
    public void setDateSelectionCallback(DateSelectionCallback dateSelectionCallback) {
        int counter = stateIndex + 59;
        stateCounter = counter % 128;
        this.dateSelectionCallback = dateSelectionCallback;
        if (counter % 2 != 0) {
            int trap = 78 / 0;
        }
        counter = stateCounter + 55;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 82 / 0;
        }
    }

    /**
     * 刷新箭头显示，避免无限制地向前向后翻页。
     */
    final void updateNavigationArrows() {
        // Arrow views are looked up inside the calendar widget by id and may be absent, hence the
        // null checks.
        ImageView viewPrevious = calendarView.findViewById(R.id.previous);
        ImageView viewNext = calendarView.findViewById(R.id.next);
        // canGoBack and canGoForward reflect the minimum and maximum dates set in executeInternal,
        // so arrows hide at the ends of the allowed range.
        if (calendarView.canGoBack()) {
            if (viewPrevious != null) {
                stateIndex = (stateCounter + 75) % 128;
                viewPrevious.setVisibility(View.VISIBLE);
            }
        } else if (viewPrevious != null) {
            viewPrevious.setVisibility(View.GONE);
        }
        if (calendarView.canGoForward()) {
            if (viewNext != null) {
                stateIndex = (stateCounter + 5) % 128;
                viewNext.setVisibility(View.VISIBLE);
                stateIndex = (stateCounter + 89) % 128;
            }
        } else if (viewNext != null) {
            int counter = stateIndex + 57;
            stateCounter = counter % 128;
            viewNext.setVisibility(counter % 2 != 0 ? 98 : View.GONE);
        }
        int counter = stateCounter + 69;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling also reports the current selection, so dismissing the sheet by swipe or back
        // still delivers the highlighted day.
        int counter = stateIndex + 95;
        stateCounter = counter % 128;
        CalendarDay value = calendarView.getSelectedDate();
        if (counter % 2 != 0) {
            throw null;
        }
        if (value != null) {
            dateSelectionCallback.onDateSelected(value.getYear(), value.getMonth() + 1, value.getDay());
            stateCounter = (stateIndex + 93) % 128;
        }
        super.onCancel(dialog);
    }

    /**
     * 填充被disable的日期，即不在AvailableDateList中的日期。
     *
     * @param begin 用户可选可见的首天日期。
     * @param end   用户可选可见的最后一天日期。
     */
    private void fillDisabledDates(Date begin, Date end) {
        Set<CalendarDay> disabledDates = new HashSet<>();
        final long oneDay = 1000 * 60 * 60 * 24;
        // Integer division keeps whole days only, e.g. 3.5 days between begin and end gives 3.
        int daysDiff = (int) ((end.getTime() - begin.getTime()) / oneDay);
        // begin is advanced before each check, so the begin day itself is never examined. For
        // begin on a Monday and end three days later, the loop checks Tuesday, Wednesday and
        // Thursday. The caller's Date object is changed in place.
        for (int i = 1; i <= daysDiff; i++) {
            begin.setTime(begin.getTime() + oneDay);
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int formatLength = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 9;
            byte formatKey = (byte) (Drawable.resolveOpacity(0, 0) + 78);
            Object[] dateFormat = new Object[1];
            decodeStringR(new char[]{}, formatLength, formatKey, dateFormat);
            // The day is formatted as a string so it can be compared with readable_Date.
            String dateStr = DateTextUtils.formatDate(begin, ((String) dateFormat[0]).intern());
            // Days that DateValidator rejects are skipped, so they are never marked disabled.
            boolean validateDate = DateValidator.isInvalid(dateStr);
            if (validateDate) {
                continue;
            }
            boolean isDayDisabled = true;
            // Linear scan of the available list; null entries never match.
            for (VoucherOrderPreviewModel.AvailableDateModel dateModel : availableDates) {
                int counter = stateCounter + 65;
                stateIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                if (dateModel != null && dateStr.equals(dateModel.readable_Date)) {
                    isDayDisabled = false;
                    break;
                }
            }

            if (!isDayDisabled) {
                continue;
            }

            stateIndex = (stateCounter + 81) % 128;
            stateIndex = (stateCounter + 9) % 128;
            // The disabled day is converted through a calendar in the region time zone, the same
            // zone used for the range.
            Calendar calendar = Calendar.getInstance(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionTimeZone());
            calendar.setTime(begin);
            CalendarDay disabledDay = CalendarDay.from(calendar);
            disabledDates.add(disabledDay);
        }
        // Each call adds another decorator; the set is not merged with earlier ones.
        StrikethroughDecorator datesDecorator = new StrikethroughDecorator(disabledDates);
        calendarView.addDecorator(datesDecorator);
    }

    /**
     * Receives the chosen date with a one-based month, 1 to 12.
     */
    public interface DateSelectionCallback {
        void onDateSelected(int year, int month, int dayOfMonth);
    }
}
