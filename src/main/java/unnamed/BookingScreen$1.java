/*
 * Receives the result of the time picker, reads the booking choices from the returned Intent and
 * forwards them to the enclosing screen through applyBookingSelection. The picked values build a
 * Calendar. Its date, and its time only when an hour was picked, are formatted with patterns that
 * decodeString writes into one-element result arrays. The static counters are shared by every
 * instance; each call adds a constant, keeps the sum modulo 128, and the sum's parity chooses
 * between branches.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.YieldKt;

// A callback received when the user sets the TimePicker dialog.
class BookingScreen$1 implements TimePicker.TimePickerCallback {
    /**
     * Counters for decodeString and for the callback methods; every update stores a value modulo
     * 128, so each stays in 0 to 127.
     */
    private static int stringPass;
    private static int stringRound = 1;
    private static int callbackRound = 1;
    private static int callbackPass;
    /**
     * Source of the lookup table; each entry is passed through YieldKt.s before it is used.
     */
    private static char[] alphabet = {};
    /**
     * After YieldKt.s, this value is the side length of the square grid, and the table is indexed
     * as row * size + column.
     */
    private static char gridSize = '\u2d2d';

    /**
     * The screen that receives the selection; category is forwarded to it unchanged.
     */
    final BookingScreen outer;
    final int category;

    // Decodes an obfuscated string into result[0].
    private static void decodeString(char[] input, int length, byte shift, Object[] result) {
        int i = 2 % 2;
        CipherState state = new CipherState();
        char[] alphabet = BookingScreen$1.alphabet;
        char[] table;
        // With a source alphabet, a new table of the same length is filled through YieldKt.s; an
        // odd round starts at 1 and leaves entry 0 as '\0'. For stringRound 1, round is 116, which
        // is even, so every entry is filled.
        if (alphabet != null) {
            int round = stringRound + 115;
            stringPass = round % 128;
            int tableLength;
            int start;
            if (round % 2 != 0) {
                tableLength = alphabet.length;
                table = new char[tableLength];
                start = 1;
            } else {
                tableLength = alphabet.length;
                table = new char[tableLength];
                start = 0;
            }
            for (; start < tableLength; start++) {
                table[start] = YieldKt.s(alphabet[start]);
            }
        } else {
            table = alphabet;
        }
        char size = YieldKt.s(gridSize);
        char[] output = new char[length];
        int pairEnd;
        // An odd length leaves the last char unpaired, so it is only reduced by shift and kept out
        // of the pair loop; for length 5, pairEnd is 4 and output[4] is input[4] - shift.
        if (length % 2 != 0) {
            pairEnd = length - 1;
            output[pairEnd] = (char) (input[pairEnd] - shift);
        } else {
            pairEnd = length;
        }
        if (pairEnd > 1) {
            int round = stringRound + 19;
            stringPass = round % 128;
            int parity = round % 2;
            state.index = 0;
            while (state.index < pairEnd) {
                int step = stringPass + 75;
                stringRound = step % 128;
                int stepParity = step % 2;
                state.first = input[state.index];
                state.second = input[state.index + 1];
                // A pair of equal chars is not looked up; each char is reduced by shift.
                if (state.first == state.second) {
                    output[state.index] = (char) (state.first - shift);
                    output[state.index + 1] = (char) (state.second - shift);
                } else if (Position.r(state, state, size, state, state, size, state, state, size,
                        state, state, size, state)
                        == state.secondColumn) {
                    // When Position.r returns the second column, the first char's index comes from
                    // AuxEffectInfo.v and the second's from its own row and column.
                    int firstIndex = AuxEffectInfo.v(state, state, size, size, state, state, size, size, state, size,
                            state);
                    int secondIndex = state.secondRow * size + state.secondColumn;
                    output[state.index] = table[firstIndex];
                    output[state.index + 1] = table[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    // In a shared row, each column moves one place left, wrapping; adding size - 1
                    // before % keeps the result non-negative, so with size 5 column 0 becomes 4.
                    int sameRow = stringRound + 37;
                    stringPass = sameRow % 128;
                    int sameRowParity = sameRow % 2;
                    state.firstColumn = (state.firstColumn + size - 1) % size;
                    state.secondColumn = (state.secondColumn + size - 1) % size;
                    int firstIndex = state.firstRow * size + state.firstColumn;
                    int secondIndex = state.secondRow * size + state.secondColumn;
                    output[state.index] = table[firstIndex];
                    output[state.index + 1] = table[secondIndex];
                } else {
                    // Otherwise the two chars swap columns and keep their rows; with size 5, row 1
                    // column 3 and row 2 column 0 give indices 5 and 13.
                    int firstIndex = state.firstRow * size + state.secondColumn;
                    int secondIndex = state.secondRow * size + state.firstColumn;
                    output[state.index] = table[firstIndex];
                    output[state.index + 1] = table[secondIndex];
                }
                state.index += 2;
            }
        }
        int tail = stringRound + 35;
        stringPass = tail % 128;
        int tailParity = tail % 2;
        int position = 0;
        // The last pass XORs chars in place; an even step uses one constant and skips ahead 72
        // positions, and an odd step uses the other and moves one position.
        while (position < length) {
            int step = stringPass + 27;
            stringRound = step % 128;
            if (step % 2 == 0) {
                output[position] ^= 0x41d3;
                position += 72;
                continue;
            }
            output[position] ^= 0x359a;
            position++;
        }
        String decoded = new String(output);
        int finish = stringRound + 55;
        stringPass = finish % 128;
        // result[0] is only set when finish is even; otherwise throw null raises a
        // NullPointerException.
        if (finish % 2 != 0) {
            throw null;
        }
        result[0] = decoded;
    }

    BookingScreen$1(BookingScreen instance, int category){
        outer = instance;
        this.category = category;
    }

    @Override
    public void timePickerOnCallback(Object time) {
        int i = 2 % 2;
        int round = callbackRound + 7;
        callbackPass = round % 128;
        int parity = round % 2;
        handleIntent((Intent) time);
        int next = callbackPass + 17;
        callbackRound = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Handle the selected info from TimePicker dialog.
    public void handleIntent(Intent data) {
        int i = 2 % 2;
        int round = callbackPass + 57;
        callbackRound = round % 128;
        int parity = round % 2;
        // Each default applies when its key is absent; an hour of -1 means no time was picked.
        int seat = data.getIntExtra("seat", 2);
        int year = data.getIntExtra("year", 2016);
        int month = data.getIntExtra("month", 8);
        int day = data.getIntExtra("day", 1);
        int hour = data.getIntExtra("hour", -1);
        int minute = data.getIntExtra("minute", 0);

        Calendar cal = Calendar.getInstance();
        // Calendar.set leaves seconds and milliseconds at the values from getInstance; with no
        // hour picked, the hour is set to 1 so that the date can still be formatted.
        if (hour != -1) {
            cal.set(year, month, day, hour, minute);
        } else {
            cal.set(year, month, day, 1, minute);
        }
        Date dateValue = cal.getTime();
        char[] firstInput = {};
        int firstLength = 10 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte firstShift = (byte) (25 - Gravity.getAbsoluteGravity(0, 0));
        Object[] firstPattern = new Object[1];
        decodeString(firstInput, firstLength, firstShift, firstPattern);
        // intern returns the canonical copy of the pattern that decodeString produced.
        String date = DateFormatHelper.format(dateValue, ((String) firstPattern[0]).intern());
        String time;
        // The time is formatted only when an hour was picked; otherwise null is passed on.
        if (hour != -1) {
            Date timeValue = cal.getTime();
            char[] secondInput = {};
            int secondLength = 5 - Color.alpha(0);
            byte secondShift = (byte) (88 - TextUtils.lastIndexOf("", '0', 0));
            Object[] secondPattern = new Object[1];
            decodeString(secondInput, secondLength, secondShift, secondPattern);
            time = DateFormatHelper.format(timeValue, ((String) secondPattern[0]).intern());
            int step = callbackPass + 5;
            callbackRound = step % 128;
            int stepParity = step % 2;
        } else {
            time = null;
        }
        String seatZoneId = data.getStringExtra("seatZoneId");
        ArrayList<Integer> specialOccasionIds = data.getIntegerArrayListExtra("specialOccasionIds");
        String remark = data.getStringExtra("remark");

        // A missing parcelable gives null, so both branches pass the same arguments apart from the
        // time slot.
        if (data.getParcelableExtra("time_slot_model") != null) {
            outer.applyBookingSelection((TmTimeSlotModel) data.getParcelableExtra("time_slot_model"), date, time, seat, category, seatZoneId, specialOccasionIds, remark);
        } else {
            outer.applyBookingSelection(null, date, time, seat, category, seatZoneId, specialOccasionIds, remark);
        }

    }
}
