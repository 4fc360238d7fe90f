/*
 * Time-picker callback that turns the picker's result Intent into a booking submission on the
 * outer item. timePickerOnCallback passes the Intent to submitBooking. submitBooking reads the
 * seat, date, time and seat-zone extras and builds a Calendar. It formats the date, and the time
 * when an hour was chosen, with strings produced by decode, then forwards everything to
 * submitTimeSlot together with the activity captured at creation. decode and the counter fields
 * are static, so every instance shares them.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import unnamed.AVMDLTaskEventID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

class BookingWidgetItem$3$4 implements TimePicker.TimePickerCallback {
    private static int decodeSeed;
    private static int decodeState = 1;
    private static int callState = 1;
    private static int callSeed;
    // Key schedule for decode(); 18 entries.
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    final BookingWidgetItem$3 this$1;
    final Activity val$activity;

    /**
     * Turns the encoded int table into a String and stores it in out[0]. Each loop pass reads
     * encoded[index] and encoded[index + 1] and splits each int into two 16-bit chars, which form
     * the left and right words. The round loop mixes these words with roundKeys[0..15]. The words
     * then swap and take roundKeys[16] and roundKeys[17], and the four resulting chars go to
     * chars[index*2] through chars[index*2+3]. length must not exceed encoded.length * 2, or new
     * String throws.
     */
    private static void decode(int length, int[] encoded, Object[] out) {
        int ignored = 2 % 2;
        CipherBlock block = new CipherBlock();
        char[] halves = new char[4];
        char[] chars = new char[encoded.length * 2];
        int[] keys = keySchedule;
        if (keys != null) {
            int next = decodeSeed + 35;
            decodeState = next % 128;
            int keyCount;
            int[] unmasked;
            int start;
            if (next % 2 == 0) {
                keyCount = keys.length;
                unmasked = new int[keyCount];
                start = 1;
            } else {
                keyCount = keys.length;
                unmasked = new int[keyCount];
                start = 0;
            }
            for (; start < keyCount; start++) {
                // Each key goes through AVMDLTaskEventID.d into a new array, so keySchedule itself
                // is not changed.
                unmasked[start] = AVMDLTaskEventID.d(keys[start]);
            }
            keys = unmasked;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = keySchedule;
        if (source != null) {
            int sourceCount = source.length;
            int[] unmaskedSource = new int[sourceCount];
            for (int k = 0; k < sourceCount; k++) {
                unmaskedSource[k] = AVMDLTaskEventID.d(source[k]);
            }
            source = unmaskedSource;
        }
        // roundKeys is a copy local to this call, so the permuteKeys calls below never touch the
        // static schedule.
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        block.index = 0;
        while (block.index < encoded.length) {
            halves[0] = (char) (encoded[block.index] >> 16);
            halves[1] = (char) encoded[block.index];
            halves[2] = (char) (encoded[block.index + 1] >> 16);
            halves[3] = (char) encoded[block.index + 1];
            block.left = (halves[0] << 16) + halves[1];
            block.right = (halves[2] << 16) + halves[3];
            // permuteKeys runs before the rounds and again after each block, so each block starts
            // from the keys as the previous block left them.
            CipherBlock.permuteKeys(roundKeys);
            int round = 0;
            while (round < 16) {
                int next = decodeSeed + 111;
                decodeState = next % 128;
                if (next % 2 == 0) {
                    block.left ^= roundKeys[round];
                    int mixed = CipherMath.combine(block, CipherBlock.roundFunction(block.left), block, block);
                    block.left = block.right;
                    block.right = mixed;
                    round += 21;
                    continue;
                }
                block.left ^= roundKeys[round];
                int mixed = CipherMath.combine(block, CipherBlock.roundFunction(block.left), block, block);
                block.left = block.right;
                block.right = mixed;
                round++;
            }
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int finalLeft = block.left;
            int finalRight = block.right;
            halves[0] = (char) (block.left >>> 16);
            halves[1] = (char) block.left;
            halves[2] = (char) (block.right >>> 16);
            halves[3] = (char) block.right;
            CipherBlock.permuteKeys(roundKeys);
            chars[block.index * 2] = halves[0];
            chars[block.index * 2 + 1] = halves[1];
            chars[block.index * 2 + 2] = halves[2];
            chars[block.index * 2 + 3] = halves[3];
            StickyHeaderItemDecorationKt.advanceBlock(block, block);
        }
        // Only the first length chars are kept; any chars decoded beyond that are dropped.
        out[0] = new String(chars, 0, length);
    }

    BookingWidgetItem$3$4(BookingWidgetItem$3 outer, Activity activity) {
        this.this$1 = outer;
        this.val$activity = activity;
    }

    @Override
    public void timePickerOnCallback(Object o) {
        int ignored = 2 % 2;
        int next = callSeed + 111;
        callState = next % 128;
        int parity = next % 2;
        // o must be an Intent, because the cast throws for any other type.
        submitBooking((android.content.Intent) o);
        int after = callSeed + 25;
        callState = after % 128;
        int parityAfter = after % 2;
    }

    public void submitBooking(android.content.Intent data) {
        int ignored = 2 % 2;
        int next = callState + 81;
        callSeed = next % 128;
        int parity = next % 2;
        // A missing extra falls back to the default given in the call. month goes straight to
        // Calendar.set, which counts months from 0.
        int seat = data.getIntExtra("seat", 2);
        int year = data.getIntExtra("year", 2016);
        int month = data.getIntExtra("month", 8);
        int dayOfMonth = data.getIntExtra("day", 1);
        // An hour of -1 means no time was picked.
        int hour = data.getIntExtra("hour", -1);
        int minute = data.getIntExtra("minute", 0);
        Calendar cal = Calendar.getInstance();
        if (hour == -1) {
            // With no hour, the calendar uses hour 1 only to hold a valid date. Only the date text
            // is produced, and bookingTime stays null.
            cal.set(year, month, dayOfMonth, 1, minute);
            int branch = callState + 97;
            callSeed = branch % 128;
            int branchParity = branch % 2;
        } else {
            cal.set(year, month, dayOfMonth, hour, minute);
        }
        Date eachdate = cal.getTime();
        Object[] objArr = new Object[1];
        // The first argument is the number of chars decode keeps. The decoded string becomes the
        // second argument to DateTextUtils.formatDate.
        decode(KeyEvent.keyCodeFromString("") + 10, new int[]{-341651193, 1523338347, 1519241611, -1031508354, -330568169, 486448793}, objArr);
        String bookingDate = DateTextUtils.formatDate(eachdate, ((String) objArr[0]).intern());
        String bookingTime = null;
        if (hour != -1) {
            eachdate = cal.getTime();
            objArr = new Object[1];
            decode(5 - View.getDefaultSize(0, 0), new int[]{-1434255309, 944158496, -911181817, 1925646532}, objArr);
            bookingTime = DateTextUtils.formatDate(eachdate, ((String) objArr[0]).intern());
        }
        // The time slot, seat zone, occasion ids and remark may be absent, and in that case null
        // is passed on to submitTimeSlot.
        com.norvitix.android.network.models.TmTimeSlotModel timeSlotModel = (com.norvitix.android.network.models.TmTimeSlotModel) data.getParcelableExtra("time_slot_model");
        String selectedSeatZoneId = data.getStringExtra("seatZoneId");
        ArrayList<Integer> selectedSpecialOccasionIds = data.getIntegerArrayListExtra("specialOccasionIds");
        String specialOccasionRemark = data.getStringExtra("remark");
        this.this$1.this$0.submitTimeSlot(this.val$activity, timeSlotModel, bookingDate, bookingTime, seat, -1, selectedSeatZoneId, selectedSpecialOccasionIds, specialOccasionRemark);
    }
}
