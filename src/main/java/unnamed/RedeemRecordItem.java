/*
 * Shows one voucher redemption record as a row in a recycler list: the record-type label,
 * reference number, a date line, a time line and the quantity. The list base class calls
 * getLayoutId for the row layout, then onCreateViewHolder, which goes through createHolder to
 * cache the row's TextViews in a ViewHolder, and then onBindViewHolder, which goes through bind to
 * fill them. The date and time text both come from record.date, passed through
 * CommonUtils.formatDate with patterns that decryptString builds from the static tables and keys.
 * Those static fields are shared by every instance, and every call path rewrites the int counters
 * among them.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.ResponseParser;
import com.huawei.hms.support.api.client.EmptyPendingResult;
import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;

/**
 * Each item holds one record and its label; it has no link to a particular holder, so bind can
 * fill whichever holder the list hands it.
 */
public class RedeemRecordItem extends NorviTixRecyclerViewItem {
    // Counters updated alongside the real work; they hold no record data.
    private static int decodeCounter;
    private static int separatorState = 1;
    private static int dstState;
    private static int decodeCheck = 1;
    /**
     * Read by decryptString. While this array is non-null, the byte path is taken and shortTable,
     * which is null here, is not read.
     */
    private static byte[] byteTable = new byte[]{-83, 116, -115, -83, 77, -15, -83, -83, -83, 93, 96, -81, 93, -40, -40};
    private static short[] shortTable = null;
    /**
     * Passed to ResponseParser.j and XORed with the long constant inside decryptString to get the
     * string length and the table offset.
     */
    private static int lengthKey = -1806772594;
    private static int charKey = -389848355;
    private static int offsetKey = 572875212;

    /**
     * Not checked for null here, so a null record fails at the first field access in bind.
     */
    private VoucherModel.VoucherRecordModel record;
    private String recordTypeText;

    public RedeemRecordItem(VoucherModel.VoucherRecordModel record, String recordTypeText) {
        this.record = record;
        this.recordTypeText = recordTypeText;
    }

    @Override
    public int getLayoutId() {
        dstState = (separatorState + 51) % 128;
        separatorState = (dstState + 11) % 128;
        // The ids looked up in the ViewHolder constructor must exist in this layout.
        return R.layout.redeem_record_item;
    }

    protected ViewHolder createHolder(View v) {
        ViewHolder viewHolder = new ViewHolder(v);
        separatorState = (dstState + 45) % 128;
        return viewHolder;
    }

    /**
     * The date and time views are set only when
     * StringUtils.isEmpty(record.date) returns false; otherwise they are
     * cleared.
     */
    protected void bind(ViewHolder holder) {
        // The label is shown exactly as given to the constructor.
        separatorState = (dstState + 1) % 128;
        holder.recordType.setText(recordTypeText);
        holder.refNo.setText(record.referenceNo);
        if (!StringUtils.isEmpty(record.date)) {
            dstState = (separatorState + 85) % 128;
            // The format patterns are decoded at run time.
            TextView textView = holder.redeemDate;
            String date = record.date;
            // These five arguments come from platform calls with fixed inputs plus constants, and
            // decryptString writes the resulting pattern into datePattern[0].
            int dateLength = (ViewConfiguration.getTapTimeout() >> 16) - 76;
            short dateShift = (short) (Gravity.getAbsoluteGravity(0, 0) - 117);
            byte dateMask = (byte) TextUtils.indexOf("", "");
            int dateStart = -2089661323 + ImageFormat.getBitsPerPixel(0);
            int dateEnd = 1234454764 + android.graphics.Color.red(0);
            Object[] datePattern = new Object[1];
            decryptString(dateLength, dateShift, dateMask, dateStart, dateEnd, datePattern);
            // The third formatDate argument is null. The time line below formats the same
            // record.date string, only with its own pattern.
            textView.setText(CommonUtils.formatDate(date, ((String) datePattern[0]).intern(), null));

            TextView timeView = holder.redeemTime;
            String time = record.date;
            int timeLength = TextUtils.lastIndexOf("", '0', 0, 0) - 80;
            short timeShift = (short) (MotionEvent.axisFromString("") + 124);
            byte timeMask = (byte) Gravity.getAbsoluteGravity(0, 0);
            int timeStart = -2089661373 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int timeEnd = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1234454774;
            Object[] timePattern = new Object[1];
            // As with the date, the pattern lands in timePattern[0] before it is cast and
            // interned.
            decryptString(timeLength, timeShift, timeMask, timeStart, timeEnd, timePattern);
            timeView.setText(CommonUtils.formatDate(time, ((String) timePattern[0]).intern(), null));
        } else {
            // Both views are cleared so that a reused row never keeps the date or time of the
            // record it showed before.
            holder.redeemDate.setText(null);
            holder.redeemTime.setText(null);
        }
        // The number is turned into a String first, because TextView.setText(int) would treat an
        // int as a string resource id.
        holder.qtyNo.setText(String.valueOf(record.quantity));
    }

    /**
     * Looks up the five TextViews once for each inflated row, so bind does no view searches.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView qtyNo;
        private final TextView recordType;
        private final TextView redeemDate;
        private final TextView redeemTime;
        private final TextView refNo;

        public ViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks one of these ids, findViewById returns null and bind throws a
            // NullPointerException when it sets that view.
            this.refNo = itemView.findViewById(R.id.ref_no);
            this.redeemDate = itemView.findViewById(R.id.redeem_date);
            this.redeemTime = itemView.findViewById(R.id.redeem_time);
            this.qtyNo = itemView.findViewById(R.id.qty_no);
            this.recordType = itemView.findViewById(R.id.record_type);
        }
    }

    // Decodes an encoded string from the tables and stores it in result[0].
    private static void decryptString(int lengthValue, short my_short, byte my_byte, int startIndex, int endIndex, Object[] result) {
        StringDecodeState state = new StringDecodeState();
        StringBuilder builder = new StringBuilder();
        // A result of -1 means the length is read from a table, and in that case fromTable also
        // moves the start position on by one at the position step below.
        int length = ResponseParser.j(lengthValue, lengthKey);
        int fromTable;
        if (length == -1) {
            decodeCheck = (decodeCounter + 45) % 128;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] table = byteTable;
            if (table != null) {
                int tableLength = table.length;
                byte[] copy = new byte[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    copy[k] = EmptyPendingResult.h(table[k]);
                }
                table = copy;
            }
            // Only whether a table exists decides the branch. The length value is read from
            // byteTable at the index that ResponseParser.j derives from endIndex and offsetKey.
            if (table != null) {
                length = (byte) ((byte) (int) (byteTable[ResponseParser.j(endIndex, offsetKey)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            } else {
                length = (short) ((short) (int) (shortTable[endIndex + (int) (offsetKey ^ 0x4ca4be51944ed6d8L)] ^ 0x4ca4be51944ed6d8L)
                        + (int) (lengthKey ^ 0x4ca4be51944ed6d8L));
            }
        }
        // A length of zero or less skips decoding, and result[0] gets an empty string.
        if (length > 0) {
            decodeCheck = (decodeCounter + 49) % 128;
            state.position = endIndex + length - 2 + (int) (offsetKey ^ 0x4ca4be51944ed6d8L) + fromTable;
            ((StringBuilder) CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0.f(state, startIndex, charKey,
                    builder)).append(state.currentChar);
            // Each later character is previousChar plus a delta, so every character depends on the
            // one before it.
            state.previousChar = state.currentChar;
            byte[] table = byteTable;
            if (table != null) {
                int tableLength = table.length;
                byte[] copy = new byte[tableLength];
                int k = 0;
                while (k < tableLength) {
                    int counter = decodeCheck + 43;
                    decodeCounter = counter % 128;
                    if (counter % 2 != 0) {
                        copy[k] = (byte) (int) (table[k] & 0x4ca4be51944ed6d8L);
                        k >>= 1;
                        continue;
                    }
                    copy[k] = (byte) (int) (table[k] ^ 0x4ca4be51944ed6d8L);
                    k++;
                }
                table = copy;
            }
            int fromBytes = table != null ? 1 : 0;
            state.index = 1;
            // The index starts at 1 because the first character is already in the builder, so this
            // loop adds length minus one more characters.
            while (state.index < length) {
                if (fromBytes != 0) {
                    // state.position goes down by one on each read, so the table is walked
                    // backward from the start position.
                    byte b1 = (byte) (int) (byteTable[state.position--] ^ 0x4ca4be51944ed6d8L);
                    // Example: previousChar 97, b1 3, my_short 2 and my_byte 0 give (byte) 5 ^ 0 =
                    // 5, so the next character is 102.
                    state.currentChar = (char) (state.previousChar + ((byte) (b1 + my_short) ^ my_byte));
                    decodeCheck = (decodeCounter + 119) % 128;
                } else {
                    short s1 = (short) (int) (shortTable[state.position--] ^ 0x4ca4be51944ed6d8L);
                    state.currentChar = (char) (state.previousChar + ((short) (s1 + my_short) ^ my_byte));
                }
                builder.append(state.currentChar);
                state.previousChar = state.currentChar;
                state.index++;
            }
        }
        // The builder is written out even when it is empty, so callers can always cast result[0].
        result[0] = builder.toString();
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        // Building the holder is left to createHolder.
        separatorState = (dstState + 107) % 128;
        ViewHolder viewHolder = createHolder(v);
        separatorState = (dstState + 103) % 128;
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        int i = dstState + 27;
        separatorState = i % 128;
        // The cast throws ClassCastException if the list passes a holder created by a different
        // item type.
        bind((ViewHolder) viewHolder);
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
