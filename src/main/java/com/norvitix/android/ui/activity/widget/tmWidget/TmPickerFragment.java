/*
 * Shows a dialog with three wheel pickers, for a date, a time of day and a seat count, and passes
 * the chosen values to a caller-supplied callback as Intent extras. A Builder collects the
 * settings, and newInstance copies them into the fragment's argument Bundle. onCreate reads the
 * Bundle back, and initData precomputes three arrays: the date labels, the same days in a
 * machine-readable form, and the time slots. onCreateDialog inflates the layout, loads those
 * arrays into the pickers and preselects any preset date and time. A click on OK splits the picked
 * date and time into numbers and hands them to the callback, and the callback also hears of
 * dismissal when it implements OnDismissListener.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;
import com.belritec.util.Log;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.DateTimeUtils;
import unnamed.DecodeCursor;

public class TmPickerFragment extends NorviTixSuperDialogFragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back by onCreate; a key that differs between the
     * two sides makes onCreate fall back to its default value.
     */
    private static final String DATE = "DATE";
    private static final String ENDDATE = "ENDDATE";
    private static final String ENDMIN = "ENDMIN";
    private static final String ENDTIME = "ENDTIME";
    private static final String MAXSEATS = "MAXSEATS";
    private static final String MININTERVAL = "MININTERVAL";
    private static final String MINSEATS = "MINSEATS";
    private static final String NUMOFDAYS = "NUMOFDAYS";
    private static final String SEATS = "SEATS";
    private static final String STARTDATE = "STARTDATE";
    private static final String STARTMIN = "STARTMIN";
    private static final String STARTTIME = "STARTTIME";
    private static final String TIME = "TIME";
    /**
     * Static counters rewritten by most methods in this class; being static, they are shared by
     * every instance rather than held per dialog.
     */
    private static int flowState = 1;
    private static int flowCounter;
    private static int flowSeed = 1;
    private static int flowBase;
    /**
     * Constant key characters that decodeString mixes into each of its sixteen rounds per
     * character pair.
     */
    private static char keyD = '\u4ca7';
    private static char keyC = '\uc073';
    private static char keyA = '\u6b86';
    private static char keyB = '\u0cef';
    /**
     * These defaults match the Builder's defaults and the fallbacks in onCreate, so a missing
     * argument behaves like an unset Builder field.
     */
    private int seats = 2;
    private int minSeats = 1;
    private int maxSeats = 20;
    private int numberOfDays = 90;
    /**
     * When both startDate and endDate are non-null, initData lists every day from one to the other
     * instead of numberOfDays days from today; both must parse with the decoded date pattern, or
     * initData throws.
     */
    private String startDate;
    private String endDate;
    /**
     * Preset selection: date must equal one entry of defDates exactly, while time selects the
     * first slot not earlier than it.
     */
    private String date;
    private String time;
    private String startTime;
    private String endTime;
    /**
     * Minutes between consecutive time slots; it must be positive, because initData's slot loop
     * only ends once the added minutes pass the end time.
     */
    private int minInterval = 15;

    /**
     * dates holds display labels and defDates holds the same days in the decoded machine format.
     * They stay index-aligned only while every day produced a label, because defDates gets an
     * entry even when no label was made.
     */
    private String[] dates;
    private String[] times;
    private String[] defDates;
    private NumberPicker datePicker;
    private NumberPicker timePicker;
    private NumberPicker seatsPicker;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * Receives the result Intent from onClick; it is set by newInstance and cleared in onDestroy.
     */
    private TimePickerCallback<Intent> callback;

    /**
     * Set at the start of initData and reused by onCreateDialog to parse times, so onCreate must
     * run before the dialog is built.
     */
    private Locale currentLocale;

    /**
     * Every Builder setting is copied into the argument Bundle, which Android restores when it
     * recreates the fragment. The callback is stored only in an instance field, so a recreated
     * fragment starts with a null callback.
     */
    public static TmPickerFragment newInstance(Builder builder) {
        int i = 2 % 2;
        Bundle args = new Bundle();
        args.putInt(NUMOFDAYS, builder.numberOfDays);
        args.putString(STARTTIME, builder.startTime);
        args.putString(ENDTIME, builder.endTime);
        args.putInt(MININTERVAL, builder.minInterval);
        args.putInt(SEATS, builder.seats);
        args.putInt(MINSEATS, builder.minSeats);
        args.putInt(MAXSEATS, builder.maxSeats);
        args.putString(STARTDATE, builder.startDate);
        args.putString(ENDDATE, builder.endDate);
        args.putString(DATE, builder.date);
        args.putString(TIME, builder.time);

        TmPickerFragment fragment = new TmPickerFragment();
        fragment.setCallback(builder.callback);

        fragment.setArguments(args);
        int i1 = flowBase + 53;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        return fragment;
    }

    // Decodes an obfuscated character array and stores the resulting string in objArr[0].
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        // Works on the input two characters at a time, so cArr must have an even length. Each pair
        // gets sixteen rounds: each half is combined through Interceptor4addFatigueAction.u with
        // shifted copies (<<4, >>>5) of the other half, a running round value and one of the key
        // characters. The round value starts at 58224 and drops by 40503 each round. The result is
        // cut to the first i characters, so i must not exceed cArr.length.
        int i3 = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] cArr2 = new char[cArr.length];
        cursor.position = 0;
        char[] cArr3 = new char[2];
        while (cursor.position < cArr.length) {
            cArr3[0] = cArr[cursor.position];
            cArr3[1] = cArr[cursor.position + 1];
            // Round value, reset for every character pair, so each pair is processed the same way
            // regardless of its position.
            int i4 = 58224;
            for (int i2 = 0; i2 < 16; i2++) {
                int i6 = flowCounter + 49;
                flowState = i6 % 128;
                int i7 = i6 % 2;
                char c = cArr3[1];
                char c1 = cArr3[0];
                char u = Interceptor4addFatigueAction.u(c,
                        c1 + i4 ^ (c1 << 4) + (char) (int) (keyD ^ 0x9980280e9c6049ffL),
                        c1 >>> 5, keyB);
                cArr3[1] = u;
                cArr3[0] = Interceptor4addFatigueAction.u(cArr3[0],
                        u + i4 ^ (u << 4) + (char) (int) (keyA ^ 0x9980280e9c6049ffL), u >>> 5,
                        keyC);
                i4 -= 40503;
                int i8 = flowCounter + 17;
                flowState = i8 % 128;
                int i9 = i8 % 2;
            }
            // The processed pair goes back to the same positions, so output characters line up
            // with input characters.
            cArr2[cursor.position] = cArr3[0];
            cArr2[cursor.position + 1] = cArr3[1];
            // The loop ends only if this call moves cursor.position forward.
            DataStoreUtils.w(cursor, cursor);
            int i10 = flowCounter + 33;
            flowState = i10 % 128;
            int i11 = i10 % 2;
        }
        objArr[0] = new String(cArr2, 0, i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onCreate(savedInstanceState);
        // Frameless style with the app theme; the visible dialog itself is built in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);

        Bundle args = getArguments();

        // Without arguments, the field initializers stay in effect, for example 90 days, 15-minute
        // slots and 2 seats.
        if (args != null) {
            numberOfDays = args.getInt(NUMOFDAYS, 90);
            startTime = args.getString(STARTTIME);
            endTime = args.getString(ENDTIME);
            minInterval = args.getInt(MININTERVAL, 15);
            seats = args.getInt(SEATS, 2);
            maxSeats = args.getInt(MAXSEATS, 20);
            minSeats = args.getInt(MINSEATS, 1);
            startDate = args.getString(STARTDATE);
            endDate = args.getString(ENDDATE);
            date = args.getString(DATE);
            time = args.getString(TIME);

            int i2 = 89 + flowSeed;
            flowBase = i2 % 128;
            int i3 = i2 % 2;
        }
        try {
            // A fresh Calendar means the non-range date list starts at the current day. A
            // ParseException or IllegalArgumentException is only logged. Any array filled before
            // the failure stays set and the rest stay null, which onCreateDialog and onClick both
            // check for.
            initData(Calendar.getInstance(), numberOfDays, startTime, endTime, minInterval);

            int i3 = flowSeed + 117;
            flowBase = i3 % 128;
            int i4 = i3 % 2;

        } catch (ParseException | IllegalArgumentException e) {
            Log.e("Error", e);
        }

    }

    /**
     * Called only from newInstance, before the fragment is shown.
     */
    private void setCallback(TimePickerCallback<Intent> timePickerCallback) {
        int i = 2 % 2;
        int i2 = flowBase + 105;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        this.callback = timePickerCallback;
        flowSeed = (flowBase + 5) % 128;
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i2 = flowSeed + 5;
        flowBase = i2 % 128;
        if (i2 % 2 != 0) {
            super.onDestroy();
            this.callback = null;
            ((Object) null).hashCode();
            throw null;
        }
        // Dropping the callback here releases the caller object it refers to, and it stops onClick
        // and onDismiss from reaching the caller after destruction.
        super.onDestroy();
        this.callback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int i = 2 % 2;
        // The superclass result is discarded; the dialog returned below is a new AlertDialog
        // wrapping the inflated layout.
        super.onCreateDialog(savedInstanceState);

        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated with a null root because AlertDialog.Builder.setView attaches the view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_tmpicker, null);

        datePicker = (NumberPicker) inflate.findViewById(R.id.picker_date);
        timePicker = (NumberPicker) inflate.findViewById(R.id.picker_time);
        seatsPicker = (NumberPicker) inflate.findViewById(R.id.picker_seats);
        cancelButton = (TextView) inflate.findViewById(R.id.button_cancel);
        okButton = (TextView) inflate.findViewById(R.id.button_ok);

        // With no dates, for example after initData failed, the date picker keeps its default
        // range and shows nothing from this class.
        if (dates != null && dates.length > 0) {

            datePicker.setMinValue(0);
            datePicker.setMaxValue(dates.length - 1);
            datePicker.setDisplayedValues(dates);
            // Turning off wrapping makes the first and last entries hard stops instead of cycling.
            datePicker.setWrapSelectorWheel(false);

            setNumberPickerDividerColor(datePicker, R.color.o);
            setTextStyle(datePicker);

            // The preset date is matched against defDates, not against the labels, because labels
            // may be reworded by DateTimeUtils.getRelativeDate.
            if (date != null && defDates != null) {
                int i6 = 17 + flowBase;
                flowSeed = i6 % 128;
                if (i6 % 2 == 0) {
                    int i7 = 3 % 4;
                }
                // Select the date matching the preset one, or the first date if none matches
                int selectedDateIndex = 0;
                // Example: if defDates[3] equals date, the picker value becomes 3 and the picker
                // shows dates[3]; this relies on the two arrays staying aligned.
                for (int i7 = 0; i7 < defDates.length; i7++) {
                    int i8 = 67 + flowBase;
                    flowSeed = i8 % 128;
                    int i9 = i8 % 2;
                    if (defDates[i7] != null && defDates[i7].equals(date)) {
                        selectedDateIndex = i7;
                        break;
                    }
                }
                datePicker.setValue(selectedDateIndex);
            }
        }
        if (times != null && times.length > 0) {

            timePicker.setMinValue(0);
            timePicker.setMaxValue(times.length - 1);
            timePicker.setDisplayedValues(times);
            timePicker.setWrapSelectorWheel(false);

            setNumberPickerDividerColor(timePicker, R.color.o);
            setTextStyle(timePicker);

            if (time != null && times != null) {
                // Computes the length argument for decodeString from a system value.
                int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
                char[] cArr = {'\u03df', '\u2ee7', '\u27a1', '\u9ee8', '\u90aa', '\u8163'};
                Object[] objArr = new Object[1];
                decodeString(i2, cArr, objArr);
                // Uses the same decoded time pattern that initData used to build times, so each
                // slot string parses back to its time of day.
                DateFormat timeFormat = new SimpleDateFormat(((String) objArr[0]).intern(), this.currentLocale);
                Calendar currentCalTime = Calendar.getInstance();
                Calendar selectedCalTime = Calendar.getInstance();
                // Select the first time not earlier than the preset one, or the first time otherwise
                int selectedTimeIndex = 0;
                boolean found = false;
                try {
                    // Both the preset and every slot are parsed with one pattern, so they compare
                    // on the same footing. Example: with slots 10:00 and 10:15 and a preset of
                    // 10:07, the loop picks 10:15. A parse failure leaves found false.
                    selectedCalTime.setTime(timeFormat.parse(time));
                    for (int i3 = 0; i3 < times.length; i3++) {
                        if (times[i3] != null) {
                            currentCalTime.setTime(timeFormat.parse(times[i3]));
                            if (currentCalTime.compareTo(selectedCalTime) >= 0) {
                                selectedTimeIndex = i3;
                                found = true;
                                break;
                            }
                        }
                    }
                } catch (ParseException e) {
                    Log.e("Error", e);
                }
                // If no slot is at or after the preset, or parsing failed, the first slot is
                // selected rather than the last.
                if (!found) {
                    int i4 = flowBase + 49;
                    flowSeed = i4 % 128;
                    int i5 = i4 % 2;
                    selectedTimeIndex = 0;
                }
                timePicker.setValue(selectedTimeIndex);
            }
        }

        // Seat bounds come straight from the arguments with no check that minSeats does not exceed
        // maxSeats.
        seatsPicker.setMinValue(minSeats);
        seatsPicker.setMaxValue(maxSeats);
        seatsPicker.setValue(seats);
        seatsPicker.setWrapSelectorWheel(false);
        setTextStyle(seatsPicker);

        setNumberPickerDividerColor(seatsPicker, R.color.o);

        // Both buttons go to onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        builder.setView(inflate);

        return builder.create();
    }

    /**
     * Fills dates, defDates and times. The startDate parameter is a Calendar that the non-range
     * branch advances day by day, and inside this method it hides the String field of the same
     * name. A ParseException from any date or time string propagates to onCreate.
     */
    private void initData(Calendar startDate, int numberOfDays, String startTime, String endTime, int minInterval) throws ParseException, IllegalArgumentException {
        int i = 2 % 2;
        // The locale comes from the application object returned by NorviTixApplication.dispatch,
        // and every formatter below uses it, so labels follow the app's locale rather than the
        // device's.
        this.currentLocale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getCurrentLocale();

        List<String> dateList = new ArrayList<>();
        List<String> defDateList = new ArrayList<>();

        // Pattern for labels, for example a weekday, month and day such as "Tue, Mar 05" in
        // English. The label is then passed to DateTimeUtils.getRelativeDate together with this
        // formatter.
        DateFormat shownSdf = new SimpleDateFormat("EEE, MMM dd", this.currentLocale);
        DateFormat returnedDf;
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
        char[] cArr = {'\u4257', '\ua285', '\u4257', '\ua285', '\u69e3', '\u1269', '\u2905', '\ufab9', '\ub53f', '\u4c27'};
        Object[] objArr = new Object[1];
        decodeString(i2, cArr, objArr);
        // This decoded pattern formats defDates and parses startDate and endDate; onClick decodes
        // the same characters again to read defDates back.
        returnedDf = new SimpleDateFormat(((String) objArr[0]).intern(), this.currentLocale);

        boolean useDateRange = false;
        // Range mode needs both bounds; a startDate without an endDate falls back to counting
        // numberOfDays.
        if (this.startDate != null) {
            int i3 = 81 + flowBase;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            useDateRange = this.endDate != null;
        }
        if (useDateRange) {
            Calendar currentCalDate = Calendar.getInstance();
            // Parsing happens here, so a badly formed bound throws ParseException before any date
            // is listed.
            currentCalDate.setTime(returnedDf.parse(this.startDate));
            Calendar endCalDate = Calendar.getInstance();
            endCalDate.setTime(returnedDf.parse(this.endDate));
            if (currentCalDate.compareTo(endCalDate) > 1) {
                throw new IllegalArgumentException();
            }
            // The end is inclusive: a start of the 1st and an end of the 3rd gives three entries.
            // A start after the end gives zero entries, leaving both arrays empty.
            while (currentCalDate.compareTo(endCalDate) <= 0) {
                int i8 = 103 + flowBase;
                flowSeed = i8 % 128;
                int i9 = i8 % 2;
                String formattedDate = shownSdf.format(currentCalDate.getTime());
                if (formattedDate != null) {
                    String displayDate = DateTimeUtils.getRelativeDate(getContext(), formattedDate, null, shownSdf);
                    if (displayDate != null) {
                        int i10 = 5 + flowSeed;
                        flowBase = i10 % 128;
                        int i11 = i10 % 2;
                        dateList.add(displayDate);
                    }
                }
                // Added whether or not a label was produced, which is why defDates can end up
                // longer than dates.
                defDateList.add(returnedDf.format(currentCalDate.getTime()));
                currentCalDate.add(Calendar.DATE, 1);
            }
        } else {
            // Lists numberOfDays consecutive days starting today; the default of 90 gives today
            // and the next 89 days. Zero or a negative count gives empty arrays.
            for (int i5 = 0; i5 < numberOfDays; i5++) {
                int i6 = 9 + flowBase;
                flowSeed = i6 % 128;
                // This reads the Calendar parameter, not the String field, and the add call at the
                // end of each pass moves it to the next day.
                String formattedDate = shownSdf.format(startDate.getTime());
                if (i6 % 2 == 0) {
                    int i7 = 81 / 0;
                }
                if (formattedDate != null) {
                    String displayDate = DateTimeUtils.getRelativeDate(getContext(), formattedDate, null, shownSdf);
                    if (displayDate != null) {
                        int i7 = flowBase + 25;
                        flowSeed = i7 % 128;
                        if (i7 % 2 == 0) {
                            dateList.add(displayDate);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dateList.add(displayDate);
                    }
                }
                defDateList.add(returnedDf.format(startDate.getTime()));
                startDate.add(Calendar.DATE, 1);
            }
        }
        dates = dateList.toArray(new String[dateList.size()]);
        defDates = defDateList.toArray(new String[defDateList.size()]);

        // The default slot range is used unless both startTime and endTime are given; a single
        // bound alone is ignored.
        String formattedStartTime = "00:00";
        String formattedEndTime = "23:30";
        if (startTime != null && endTime != null) {
            formattedStartTime = startTime;
            formattedEndTime = endTime;
        }

        List<String> timeList = new ArrayList<>();
        char[] cArr2 = {'\u03df', '\u2ee7', '\u27a1', '\u9ee8', '\u90aa', '\u8163'};

        DateFormat inputTimeFormat;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Computes the length argument for decodeString from a system value.
        int i14 = 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);

        Object[] objArr2 = new Object[1];
        decodeString(i14, cArr2, objArr2);
        inputTimeFormat = new SimpleDateFormat(((String) objArr2[0]).intern(), this.currentLocale);
        Calendar startCalTime = Calendar.getInstance();
        // startTime and endTime, or the defaults, must parse with the decoded time pattern, or a
        // ParseException propagates.
        startCalTime.setTime(inputTimeFormat.parse(formattedStartTime));
        Calendar endCalTime = Calendar.getInstance();
        endCalTime.setTime(inputTimeFormat.parse(formattedEndTime));
        if (startCalTime.compareTo(endCalTime) > 1) {
            throw new IllegalArgumentException();
        }
        // The end time is inclusive. With the default 00:00 to 23:30 and a 15-minute interval
        // there are 94 steps plus the start, so 95 slots; with a 30-minute interval there are 48.
        while (startCalTime.compareTo(endCalTime) <= 0) {
            timeList.add(inputTimeFormat.format(startCalTime.getTime()));
            startCalTime.add(Calendar.MINUTE, minInterval);
        }
        times = timeList.toArray(new String[timeList.size()]);
    }


    @Override
    public void onClick(View view) {
        int id = 2 % 2;
        if (view.getId() == R.id.button_ok) {
            if (times == null) {
                return;
            }
            // These guards stop an OK press when initData left an array null or produced no
            // entries.
            if (defDates == null || times.length == 0) {
                return;
            }
            if (defDates.length == 0) {
                int i2 = 67 + flowSeed;
                flowBase = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            // The date index is checked against defDates rather than dates, because defDates is
            // the array it is read from.
            int selectedTimeIndex = timePicker.getValue();
            int selectedDateIndex = datePicker.getValue();

            if (selectedTimeIndex >= times.length) {
                return;
            }
            int seed = flowSeed;
            int i3 = seed + 65;
            flowBase = i3 % 128;
            int i4 = i3 % 2;
            if (selectedDateIndex >= defDates.length) {
                int i5 = seed + 93;
                flowBase = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
            String time = times[selectedTimeIndex];
            String date = defDates[selectedDateIndex];
            Intent intent = new Intent();
            // Seat count comes straight from the picker, which is already limited to minSeats
            // through maxSeats.
            intent.putExtra("seat", seatsPicker.getValue());
            try {
                int time2 = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char[] cArr = {'\u4257', '\ua285', '\u4257', '\ua285', '\u69e3', '\u1269', '\u2905', '\ufab9', '\ub53f', '\u4c27'};
                Object[] objArr = new Object[1];
                decodeString(time2, cArr, objArr);
                // Year, month and day are each cut from the stored date string by
                // CommonUtils.formatDate, using the decoded pattern that produced defDates. Hour
                // and minute come from the time slot string in the same way.
                String year = CommonUtils.formatDate(date, "yyyy", ((String) objArr[0]).intern(), null);
                long uptimeMillis = SystemClock.uptimeMillis();
                int time3 = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char[] cArr2 = {'\u4257', '\ua285', '\u4257', '\ua285', '\u69e3', '\u1269', '\u2905', '\ufab9', '\ub53f', '\u4c27'};
                Object[] objArr2 = new Object[1];
                decodeString(time3, cArr2, objArr2);
                String month = CommonUtils.formatDate(date, "MM", ((String) objArr2[0]).intern(), null);
                int time4 = 10 - (android.os.Process.myTid() >> 22);
                char[] cArr3 = {'\u4257', '\ua285', '\u4257', '\ua285', '\u69e3', '\u1269', '\u2905', '\ufab9', '\ub53f', '\u4c27'};
                Object[] objArr3 = new Object[1];
                decodeString(time4, cArr3, objArr3);
                String day = CommonUtils.formatDate(date, "dd", ((String) objArr3[0]).intern(), null);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int time5 = (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 4;
                char[] cArr5 = {'\u03df', '\u2ee7', '\u27a1', '\u9ee8', '\u90aa', '\u8163'};
                Object[] objArr5 = new Object[1];
                decodeString(time5, cArr5, objArr5);
                String hour = CommonUtils.formatDate(time, "HH", ((String) objArr5[0]).intern(), null);
                int time6 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
                char[] cArr4 = {'\u03df', '\u2ee7', '\u27a1', '\u9ee8', '\u90aa', '\u8163'};
                Object[] objArr4 = new Object[1];
                decodeString(time6, cArr4, objArr4);
                String minute = CommonUtils.formatDate(time, "mm", ((String) objArr4[0]).intern(), null);
                // Integer.valueOf throws NumberFormatException for null or non-numeric text. That
                // is caught below and logged, so the callback is skipped but the dialog still
                // closes.
                intent.putExtra("hour", Integer.valueOf(hour));
                intent.putExtra("minute", Integer.valueOf(minute));
                intent.putExtra("year", Integer.valueOf(year));
                // Lowered by one to match java.util.Calendar's zero-based months: "03" becomes 2,
                // which is Calendar.MARCH.
                intent.putExtra("month", Integer.valueOf(month).intValue() - 1);
                intent.putExtra("day", Integer.valueOf(day));
                // Copied to a local so the null check and the call use the same reference.
                TimePickerCallback<Intent> timePickerCallback = this.callback;
                if (timePickerCallback != null) {
                    int i9 = 93 + flowSeed;
                    flowBase = i9 % 128;
                    if (i9 % 2 != 0) {
                        timePickerCallback.timePickerOnCallback(intent);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    timePickerCallback.timePickerOnCallback(intent);
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
        // Dismissing the dialog also runs onDismiss, which forwards the event to the callback when
        // it is a dismiss listener.
        dismiss();
    }

    /**
     * Styles only the first EditText child, which is the text field NumberPicker shows for the
     * current value, and then stops. It sets a 20sp text size, a fixed colour and a 48dp height
     * converted to pixels. Disabling the field and making it non-clickable stops the keyboard from
     * opening, so values change only by scrolling.
     */
    private void setTextStyle(NumberPicker numberPicker) {
        int i = 2 % 2;
        int childCount = numberPicker.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            int i3 = flowBase + 25;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            if (numberPicker.getChildAt(i2) instanceof EditText) {
                int i5 = flowSeed + 7;
                flowBase = i5 % 128;
                int i6 = i5 % 2;
                EditText editText = (EditText) numberPicker.getChildAt(i2);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                editText.setTextColor(-16645630);
                editText.setEnabled(false);
                editText.setClickable(false);
                editText.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, getResources().getDisplayMetrics());
                numberPicker.requestLayout();

                return;
            }
        }
    }

    /**
     * Finds NumberPicker's declared field named mSelectionDivider by reflection and replaces the
     * drawable in it with a ColorDrawable of the colour resource i. If no field has that name, the
     * loop ends and nothing changes. Lookup or access errors are logged, and the picker keeps its
     * own divider.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker, int i) {
        int i2 = 2 % 2;
        Field[] declaredFields;
        int i3 = flowBase + 53;
        flowSeed = i3 % 128;
        if (i3 % 2 != 0) {
            declaredFields = NumberPicker.class.getDeclaredFields();
        } else {
            declaredFields = NumberPicker.class.getDeclaredFields();
        }
        Field[] fieldArr = declaredFields;
        int length = fieldArr.length;

        for (int i5 = 0; i5 < length; i5++) {
            int i6 = 101 + flowBase;
            flowSeed = i6 % 128;
            int i7 = i6 % 2;
            Field field = fieldArr[i5];
            if (field.getName().equals("mSelectionDivider")) {
                // Needed because the field is not public; without it the set call below throws
                // IllegalAccessException.
                field.setAccessible(true);
                try {
                    field.set(numberPicker, new ColorDrawable(getResources().getColor(i)));

                    return;
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                    Log.e("Error", e);
                    return;
                } catch (Exception e2) {
                    throw e2;
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int i = 2 % 2;

        super.onDismiss(dialog);
        TimePickerCallback<Intent> timePickerCallback = this.callback;

        if (timePickerCallback != null && timePickerCallback instanceof DialogInterface.OnDismissListener) {
            int i3 = 89 + flowSeed;
            flowBase = i3 % 128;
            int i4 = i3 % 2;

            ((DialogInterface.OnDismissListener) timePickerCallback).onDismiss(dialog);
            int i5 = flowSeed + 27;
            flowBase = i5 % 128;
            int i6 = i5 % 2;
        }
    }


    /**
     * The type parameter is named Intent, so inside this interface Intent is a type variable, not
     * android.content.Intent. This class binds it to the real Intent through
     * TimePickerCallback<Intent>.
     */
    public interface TimePickerCallback<Intent> {

        void timePickerOnCallback(Intent intent);
    }

    /**
     * Collects settings through chained setters and passes itself to newInstance on build. No
     * setter validates its value, so ranges, formats and minInterval reach initData and the
     * pickers unchecked.
     */
    public static class Builder {
        private int seats = 2;
        private int minSeats = 1;
        private int maxSeats = 20;
        private int numberOfDays = 90;
        private String startDate;
        private String endDate;
        private String date;
        private String time;

        private String startTime;
        private String endTime;
        private int minInterval = 15;
        private TimePickerCallback<Intent> callback;

        public Builder setSeats(int seats) {
            this.seats = seats;
            return this;
        }

        public Builder setMinSeats(int minSeats) {
            this.minSeats = minSeats;
            return this;
        }

        public Builder setMaxSeats(int maxSeats) {
            this.maxSeats = maxSeats;
            return this;
        }

        public Builder setNumberOfDays(int numberOfDays) {
            this.numberOfDays = numberOfDays;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setMinInterval(int minInterval) {
            this.minInterval = minInterval;
            return this;
        }

        public Builder setCallback(TimePickerCallback<Intent> callback) {
            this.callback = callback;
            return this;
        }

        public TmPickerFragment build() {
            return TmPickerFragment.newInstance(this);
        }
    }
}
