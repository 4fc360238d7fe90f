/*
 * A TextView that opens a time picker when tapped and then shows the booking the picker returns.
 * The setters store venue, seat-limit and preference values. `showTimePicker` packs them into an
 * `ApiTimePickerStrategy` and registers this view as the picker's callback. `timePickerOnCallback`
 * reads the returned Intent into the date, time, seat and preference fields and writes a "date,
 * time, seats" label into the view. It then forwards the same Intent to the callback given to
 * `setCallback`. That callback is used without a null check, so `setCallback` must run before any
 * result arrives, and `setActivity` should run before the first tap.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TmPickerFragment;
import unnamed.AVMDLTaskEventID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.CipherMath;
import unnamed.CipherState;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import unnamed.DateTimeUtils;

/**
 * Implements OnClickListener so the view handles its own taps, and TimePickerCallback so the
 * picker can hand its result straight back to this view.
 */
public class TimePickerTextView extends TextView implements View.OnClickListener, TimePicker.TimePickerCallback {
    // Opaque branch counters; they do not affect the view's state.
    private static int branchState = 0;
    private static int branchCounter = 1;
    private static int decodeBranchState = 0;
    private static int decodeBranchCounter = 1;
    /**
     * Key material for `decryptString`, holding 18 words: indices 0 to 15 feed the sixteen rounds
     * and indices 16 and 17 are applied once after them. Entries are read through
     * `AVMDLTaskEventID.d` into fresh arrays, so this array itself is never written.
     */
    private static int[] cipherKey = {2107226241, -1388242773, 1499074216, -916808641, -1890808890, 481026188, 1017349001, 1123834368, -1581685, 1172143055, 602559962, -675360806, -2008924831, 186517398, 1886634182, 1303994252, -914103385, -404422684};
    /**
     * Created in `init` and set in place by each picker result. `setCalendar` can swap in a
     * caller's instance, which later results then modify.
     */
    private Calendar calendar;
    private Context context;
    /**
     * Built from the calendar in `timePickerOnCallback` using a decoded pattern, and handed back
     * to the picker as its starting date on the next open.
     */
    private String bookingDate;
    private String timeSlot;
    private String startTime;
    private String endTime;
    private ArrayList<Integer> specialOccasionIds;
    private String remark;
    private String seatZoneId;
    private String maxDate;
    private String minDate;
    /**
     * Seat bounds that `showTimePicker` applies before opening the picker; they default to 0 and
     * 10.
     */
    private int minNum = 0;
    private int maxNum = 10;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int hourOfDay;
    private int minute;
    private int seatNum;
    /**
     * Stays -1 until `setChildSeatNum` is called. Picker results never change it, so the value
     * persists across selections.
     */
    private int childSeatNum = -1;
    private int period;
    private int regionId;
    private int poiId;
    private boolean isPremiumMenu = false;
    /**
     * Receives the raw result Intent after this view has updated its own fields and text.
     */
    private TmPickerFragment.TimePickerCallback<android.content.Intent> callback;
    /**
     * Host for the picker. When it is an `Sr2Activity`, it is also told that the picker opened.
     */
    private NorviTixSuperActivity activity;

    /**
     * Entry point the picker calls through its interface; it casts the result to an Intent, so any
     * other object throws ClassCastException.
     */
    @Override
    public void timePickerOnCallback(Object obj) {
        int i = 2 % 2;
        int i1 = branchState + 101;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        timePickerOnCallback((android.content.Intent) obj);
        int i3 = branchCounter + 31;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Each constructor ends in `init`, so click handling and the calendar are set up whether the
     * view is created in code or inflated from XML.
     */
    public TimePickerTextView(Context context2) {
        super(context2);
        init(context2);
    }

    public TimePickerTextView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        init(context2);
    }

    public TimePickerTextView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        init(context2);
    }

    private void init(Context context2) {
        int i = 2 % 2;
        int i1 = branchState + 91;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // `Calendar.getInstance()` starts at the current time in the default zone and locale, and
        // later results overwrite only its date, hour and minute fields.
        this.calendar = Calendar.getInstance();
        this.context = context2;
        // Registering itself as the listener makes any tap on the text open the picker.
        setOnClickListener(this);
        int i3 = branchState + 67;
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        int i = 2 % 2;
        int i1 = branchState + 39;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        showTimePicker();
        int i3 = branchState + 19;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Turns a picker result into fields and a label. For example, "seat"=3 on a day that is not
     * today or tomorrow gives the formatted date, the short weekday in parentheses, the time, and
     * the plural seat string filled with 3.
     */
    public void timePickerOnCallback(android.content.Intent intent) {
        int i = 2 % 2;
        // Defaults apply only when an extra is absent: 2 seats, year 2016, month 8, day 1, 19:00.
        // The month goes straight into `Calendar.set`, which counts from 0, so the default 8 means
        // September.
        this.seatNum = intent.getIntExtra("seat", 2);
        this.year = intent.getIntExtra("year", 2016);
        this.monthOfYear = intent.getIntExtra("month", 8);
        this.dayOfMonth = intent.getIntExtra("day", 1);
        this.hourOfDay = intent.getIntExtra("hour", 19);
        this.minute = intent.getIntExtra("minute", 0);
        // Only year, month, day, hour and minute are replaced; seconds and milliseconds keep
        // whatever the calendar already held.
        this.calendar.set(this.year, this.monthOfYear, this.dayOfMonth, this.hourOfDay, this.minute);
        Date time = this.calendar.getTime();
        Object[] objArr = new Object[1];
        decryptString(Color.rgb(0, 0, 0) + 16777226, new int[]{-604290168, 52600521, 34123901, -186244167, 1425431366, 1565368239}, objArr);
        this.bookingDate = DateTextUtils.formatDate(time, ((String) objArr[0]).intern());
        Date time2 = this.calendar.getTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr2 = new Object[1];
        // `complexToFloat(0)` is 0.0, so the sign term is 0 and five characters are kept.
        decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, new int[]{731887985, 1637008261, 1885182124, -2089401389}, objArr2);
        this.timeSlot = DateTextUtils.formatDate(time2, ((String) objArr2[0]).intern());
        // `getStringExtra` and `getIntegerArrayListExtra` return null for a missing extra, so a
        // result without these keys clears values set through the setters.
        this.seatZoneId = intent.getStringExtra("seatZoneId");
        this.specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds");
        this.remark = intent.getStringExtra("remark");
        StringBuilder sb = new StringBuilder();
        // The relative label is compared against the "today" and "tomorrow" string resources to
        // choose between a word label and a formatted date.
        String dayName = DateTimeUtils.getRelativeDayLabel(this.context, this.bookingDate, (Locale) null);
        String datePart;
        boolean isToday = dayName.equals(getResources().getString(R.string.today));
        // Today or tomorrow: the date part is just that word plus a comma. Any other day: the date
        // is reformatted and followed by its short weekday.
        if (isToday || dayName.equals(getResources().getString(R.string.tomorrow))) {
            if (!isToday) {
                int i1 = branchState + 97;
                branchCounter = i1 % 128;
                int i2 = i1 % 2;
            }
            datePart = dayName + ",";
            int i3 = branchCounter + 105;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 2 % 3;
            }
        } else {
            Object[] objArr3 = new Object[1];
            // `keyCodeFromString("")` yields 0 here, so the length stays 10, matching the pattern
            // used for `bookingDate` above.
            decryptString(10 - KeyEvent.keyCodeFromString(""), new int[]{-604290168, 52600521, 34123901, -186244167, 1425431366, 1565368239}, objArr3);
            String datePattern = ((String) objArr3[0]).intern();
            Object[] objArr4 = new Object[1];
            // Any key-repeat delay below 65536 ms shifts to 0, so 22 characters of this
            // twelve-word array are kept.
            decryptString(22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new int[]{-604290168, 52600521, 34123901, -186244167, 663208225, 2049585748, -283911652, -1547824668, 51734651, 2038194296, 1052640583, 1703784174}, objArr4);
            String formattedDate = CommonUtils.convertDateFormat(this.bookingDate, datePattern, ((String) objArr4[0]).intern(), null);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] objArr5 = new Object[1];
            decryptString(10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), new int[]{-604290168, 52600521, 34123901, -186244167, 1425431366, 1565368239}, objArr5);
            // "EEE" is the SimpleDateFormat pattern for the abbreviated weekday name, which is
            // wrapped in parentheses after the date.
            datePart = formattedDate + " (" + CommonUtils.convertDateFormat(this.bookingDate, "EEE", ((String) objArr5[0]).intern(), null) + "),";
        }
        sb.append(datePart);
        sb.append(this.timeSlot);
        sb.append(",");
        // More than one seat uses the plural resource with the real count. Any count of 1 or less,
        // including 0 or a negative value, shows the singular resource filled with 1.
        sb.append(this.seatNum > 1 ? String.format(this.context.getString(R.string.tablemap_booking_seats_number), Integer.valueOf(this.seatNum)) : String.format(this.context.getString(R.string.tablemap_booking_seat_number), Integer.valueOf(1)));
        // The text is set before the callback runs, so the callback already sees the updated label
        // and getters.
        setText(sb.toString());
        this.callback.timePickerOnCallback(intent);
    }

    // Decodes an obfuscated string; the first "length" characters are stored in out[0].
    private static void decryptString(int length, int[] data, Object[] out) {
        int i = 2 % 2;
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each input word yields two chars. `length` must not exceed `data.length * 2`, or the
        // final `new String` throws.
        char[] chars = new char[data.length * 2];
        int[] key = cipherKey;
        // Builds a read-through copy of the key. Its only use here is its size, which sizes
        // `roundKeys`.
        if (key != null) {
            int keyLength = key.length;
            int[] decodedKey = new int[keyLength];
            int index = 0;
            while (index < keyLength) {
                decodedKey[index] = AVMDLTaskEventID.d(key[index]);
                index++;
                int i3 = decodeBranchCounter + 71;
                decodeBranchState = i3 % 128;
                int i4 = i3 % 2;
            }
            key = decodedKey;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        // The same pass again, this time keeping the values. The copy into `roundKeys` means the
        // shuffles below act on a per-call array and never on `cipherKey`.
        int[] sourceKey = cipherKey;
        if (sourceKey != null) {
            int i2 = decodeBranchCounter + 29;
            decodeBranchState = i2 % 128;
            int i3 = i2 % 2;
            int sourceLength = sourceKey.length;
            int[] decodedSource = new int[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
                int i5 = decodeBranchState + 97;
                decodeBranchCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    decodedSource[index] = AVMDLTaskEventID.d(sourceKey[index]);
                } else {
                    decodedSource[index] = AVMDLTaskEventID.d(sourceKey[index]);
                }
            }
            sourceKey = decodedSource;
        }
        System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
        state.index = 0;
        // Each pass reads the words at `index` and `index + 1` and fills four chars starting at
        // `index * 2`. `advanceBlock` moves `state` on to the next pair.
        while (state.index < data.length) {
            int i2 = decodeBranchCounter + 47;
            decodeBranchState = i2 % 128;
            int i3 = i2 % 2;
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            // Because char is an unsigned 16-bit type, putting the high and low halves back
            // together reproduces the original 32-bit word exactly.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.shuffleKey(roundKeys);
            int round = 0;
            // Sixteen rounds of a two-half network. The left half is mixed with that round's key
            // and run through the round function, then the halves trade places.
            while (round < 16) {
                state.left ^= roundKeys[round];
                int mixed = CipherMath.mix(state, CipherState.roundFunction(state.left), state, state);
                state.left = state.right;
                state.right = mixed;
                round++;
                int i6 = decodeBranchState + 119;
                decodeBranchCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            // Undoes the last round's swap, then applies key words 16 and 17 to the two halves
            // once.
            int left = state.left;
            state.left = state.right;
            state.right = left;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            // Unsigned shifts split each half back into a high and a low char without sign
            // extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.shuffleKey(roundKeys);
            chars[state.index * 2] = block[0];
            chars[(state.index * 2) + 1] = block[1];
            chars[(state.index * 2) + 2] = block[2];
            chars[(state.index * 2) + 3] = block[3];
            StickyHeaderItemDecorationKt.advanceBlock(state, state);
        }
        out[0] = new String(chars, 0, length);
    }

    /**
     * Clamps the seat count, builds the picker strategy from the current fields, opens the picker,
     * and notifies an `Sr2Activity` host.
     */
    private void showTimePicker() {
        int i = 2 % 2;
        int i1 = branchState + 43;
        int i2 = i1 % 128;
        branchCounter = i2;
        int i3 = i1 % 2;
        int seatNum = this.seatNum;
        int minNum = this.minNum;
        // Out-of-range counts reset to the minimum, not the nearest bound. With limits 0 to 10, 12
        // becomes 0, -1 becomes 0, and 5 stays 5.
        if (seatNum >= minNum) {
            i2 += 53;
            branchState = i2 % 128;
            int i4 = i2 % 2;
            if (seatNum > this.maxNum) {
                this.seatNum = minNum;
            }
        } else {
            this.seatNum = minNum;
        }
        // Passing `this` as the strategy callback routes the picker's result back to
        // `timePickerOnCallback`.
        ApiTimePickerStrategy strategy = new ApiTimePickerStrategy.Builder().setDate(this.bookingDate).setTime(this.timeSlot).setSeats(this.seatNum).setPeriod(this.period).setRegionId(this.regionId).setPoiId(this.poiId).setChildSeats(this.childSeatNum).setCallback(this).setPremiumMenu(this.isPremiumMenu).setSeatZoneId(this.seatZoneId).setSpecialOccasionIds(this.specialOccasionIds).setSpecialOccasionRemark(this.remark).build();
        TimePicker.newInstance(this.activity, strategy);
        NorviTixSuperActivity activity = this.activity;
        // Only an `Sr2Activity` host gets `onTimePickerOpened`, and only after the picker instance
        // has been created.
        if (activity != null) {
            int i4 = branchCounter + 113;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                boolean isSr2Activity = activity instanceof Sr2Activity;
                int i5 = 85 / 0;
                if (!isSr2Activity) {
                    return;
                }
            } else if (!(activity instanceof Sr2Activity)) {
                return;
            }
            ((Sr2Activity) activity).onTimePickerOpened();
        }
    }

    /**
     * Stored for the strategy on the next open; picker results never overwrite it.
     */
    public void setPoiId(int poiId) {
        int i = 2 % 2;
        int i1 = branchState + 65;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.poiId = poiId;
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * Like `poiId`, this value only reaches the picker strategy when it is built.
     */
    public void setRegionId(int regionId) {
        int i = 2 % 2;
        int i1 = branchCounter + 75;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.regionId = regionId;
        if (i2 != 0) {
            int i3 = 65 / 0;
        }
    }

    /**
     * Passed unchanged to the strategy builder on each open.
     */
    public void setPeriod(int period) {
        int i = 2 % 2;
        int i1 = branchCounter + 83;
        int i2 = branchState = i1 % 128;
        int i3 = i1 % 2;
        this.period = period;
        int i4 = i2 + 109;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setStartTime(String startTime) {
        int i = 2 % 2;
        int i1 = branchCounter + 53;
        int i2 = i1 % 128;
        branchState = i2;
        int i3 = i1 % 2;
        this.startTime = startTime;
        if (i3 != 0) {
            int i4 = 79 / 0;
        }
        i2 += 117;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setEndTime(String endTime) {
        int i = 2 % 2;
        int i1 = branchCounter + 109;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.endTime = endTime;
        if (i2 != 0) {
            int i3 = 75 / 0;
        }
    }

    public void setMaxDate(String maxDate) {
        int i = 2 % 2;
        int state = branchState;
        int i1 = state + 43;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.maxDate = maxDate;
        if (i2 == 0) {
            throw null;
        }
        state += 3;
        branchCounter = state % 128;
        if (state % 2 == 0) {
            int i3 = 82 / 0;
        }
    }

    public void setMinDate(String minDate) {
        int i = 2 % 2;
        int i1 = branchState + 13;
        int i2 = branchCounter = i1 % 128;
        int i3 = i1 % 2;
        this.minDate = minDate;
        int i4 = i2 + 5;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Takes effect on the next tap; the current `seatNum` is not rechecked here.
     */
    public void setMinNum(int minNum) {
        int i = 2 % 2;
        int i1 = branchCounter + 33;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.minNum = minNum;
        if (i2 != 0) {
            int i3 = 99 / 0;
        }
    }

    /**
     * Also applied only when the picker is next opened, where a larger count resets to `minNum`.
     */
    public void setMaxNum(int maxNum) {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = counter + 75;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.maxNum = maxNum;
        int i3 = counter + 87;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The given instance is kept by reference, so later picker results change the caller's
     * Calendar in place.
     */
    public void setCalendar(Calendar calendar) {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = counter + 11;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.calendar = calendar;
        if (i2 != 0) {
            throw null;
        }
        counter += 7;
        branchState = counter % 128;
        int i3 = counter % 2;
    }

    public void setCallback(TmPickerFragment.TimePickerCallback<android.content.Intent> callback) {
        int i = 2 % 2;
        int state = branchState;
        int i1 = state + 43;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.callback = callback;
        if (i2 == 0) {
            int i3 = 44 / 0;
        }
        state += 119;
        branchCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the count from the last result or setter. Any clamping happens only once the picker
     * opens.
     */
    public int getSeatNum() {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = counter + 35;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        int seatNum = this.seatNum;
        counter += 29;
        branchState = counter % 128;
        int i2 = counter % 2;
        return seatNum;
    }

    /**
     * Not bounded here; `showTimePicker` brings it within `minNum` to `maxNum` before use.
     */
    public void setSeatNum(int seatNum) {
        int i = 2 % 2;
        int i1 = branchCounter + 13;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.seatNum = seatNum;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * No other method ever writes this value back, so it stays as given until set again.
     */
    public void setChildSeatNum(int childSeatNum) {
        int i = 2 % 2;
        int i1 = branchCounter + 63;
        int i2 = branchState = i1 % 128;
        int i3 = i1 % 2;
        this.childSeatNum = childSeatNum;
        int i4 = i2 + 119;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Null until either a picker result or `setBookingDate` supplies a value.
     */
    public String getBookingDate() {
        int i = 2 % 2;
        int i1 = branchState + 125;
        int i2 = i1 % 128;
        branchCounter = i2;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String bookingDate = this.bookingDate;
        i2 += 5;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return bookingDate;
    }

    /**
     * Seeds the picker's starting date but does not change the visible text, which is rewritten
     * only by a picker result.
     */
    public void setBookingDate(String bookingDate) {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = counter + 47;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.bookingDate = bookingDate;
        int i3 = counter + 83;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
        }
    }

    /**
     * Holds the time formatted from the last result with the five-character pattern, or the value
     * given to `setTimeSlot`.
     */
    public String getTimeSlot() {
        int i = 2 % 2;
        int i1 = branchCounter + 125;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return this.timeSlot;
    }

    /**
     * Like `setBookingDate`, this only seeds the picker and leaves the label unchanged.
     */
    public void setTimeSlot(String timeSlot) {
        int i = 2 % 2;
        int i1 = branchState + 39;
        int i2 = branchCounter = i1 % 128;
        int i3 = i1 % 2;
        this.timeSlot = timeSlot;
        int i4 = i2 + 103;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 1 / 0;
        }
    }

    /**
     * Needed before the first tap, because the picker is created against this activity.
     */
    public void setActivity(NorviTixSuperActivity activity) {
        int i = 2 % 2;
        int i1 = branchCounter + 85;
        int i2 = branchState = i1 % 128;
        int i3 = i1 % 2;
        this.activity = activity;
        int i4 = i2 + 47;
        branchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Forwarded to the strategy on each open; picker results leave it unchanged.
     */
    public void setPremiumMenu(boolean isPremiumMenu) {
        int i = 2 % 2;
        int i1 = branchState + 63;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.isPremiumMenu = isPremiumMenu;
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * A later result replaces this value with the Intent's "seatZoneId" extra, or null if that
     * extra is absent.
     */
    public void setSeatZoneId(String seatZoneId) {
        int i = 2 % 2;
        int state = branchState;
        int i1 = state + 77;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.seatZoneId = seatZoneId;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 121;
        branchCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Replaced by the "specialOccasionIds" list from each picker result.
     */
    public void setSpecialOccasionIds(ArrayList<Integer> specialOccasionIds) {
        int i = 2 % 2;
        int state = branchState;
        int i1 = state + 5;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.specialOccasionIds = specialOccasionIds;
        int i3 = state + 51;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Replaced by the "remark" extra from each picker result, and cleared to null when that extra
     * is missing.
     */
    public void setRemark(String remark) {
        int i = 2 % 2;
        int i1 = branchState + 101;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        this.remark = remark;
        if (i2 == 0) {
            int i3 = 13 / 0;
        }
    }
}
