/*
 * Renders one redeemed voucher record as a list row. onCreateViewHolder hands the row view to
 * buildHolder, which wraps it in a ViewHolder that looks up four text views. onBindViewHolder
 * passes that holder to bindHolder, which writes the reference number, the record type and, when a
 * date exists, a date text and a time text. Both date texts come from DateTimeUtils.formatDate,
 * whose second argument is built at run time by decode, a 16-round block routine driven by the
 * static keys table. The static counters are shared by every instance, and each update keeps them
 * between 0 and 127.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import unnamed.AVMDLTaskEventID;

/**
 * One row item; the record and type passed to the constructor are the only per-item data that
 * binding reads.
 */
public class RedeemedRecordAdapter extends NorviTixRecyclerViewItem
{
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 1;
    private static int counterD = 0;
    /**
     * Supplies referenceNo and date to bindHolder, which reads it without a null check, so it must
     * be set before any bind.
     */
    private VoucherModel.VoucherRecordModel record;
    private String recordType;
    /**
     * Eighteen values feed decode's round keys: sixteen are used one per round and the last two
     * after the rounds.
     */
    private static int[] keys = {-26259010, -2113902044, 385238574, -756018940, -2470481, 1322797831, -452388490, 391985585, 1448939354, 1211162683, 262037400, 1881514564, -1811327855, -878904028, -794472921, 1313836892, 1776717312, -238002181};



    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int i = 2 % 2;
        int i2 = counterD + 65;
        counterC = i2 % 128;
        int i3 = i2 % 2;
        ViewHolder viewHolder = buildHolder(view);
        if (i3 == 0) {
            int i4 = 36 / 0;
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int i = 2 % 2;
        int i2 = counterD + 9;
        counterC = i2 % 128;
        int i3 = i2 % 2;
        bindHolder((ViewHolder)holder);
        if (i3 == 0) {
            throw null;
        }
    }

    public RedeemedRecordAdapter(VoucherModel.VoucherRecordModel record, String recordType)
    {
        this.record = record;
        this.recordType = recordType;
    }

    /**
     * Builds a new holder on each call and keeps no reference to it.
     */
    protected ViewHolder buildHolder(View view) {
        int i = 2 % 2;
        ViewHolder viewHolder = new ViewHolder(view);
        int i2 = counterC + 15;
        counterD = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 28 / 0;
        }
        return viewHolder;
    }

    /**
     * Runs on every bind, including a recycled row, so both branches write every view this method
     * owns.
     */
    protected void bindHolder(ViewHolder holder) {
        int i = 2 % 2;
        holder.refNo.setText(this.record.referenceNo);
        holder.recordType.setText(this.recordType);
        boolean dateEmpty = StringUtils.isEmpty(this.record.date);
        // The date and time views are filled only when the record has a non-empty date; otherwise
        // they are cleared so no text from an earlier bind remains.
        if ((dateEmpty ? 'U' : 'Q') == 'Q') {
            int i2 = counterC + 3;
            counterD = i2 % 128;
            int i3 = i2 % 2;
            TextView textView = holder.redeemDate;
            String date = this.record.date;
            // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the length
            // is 9 - (-1) = 10; the six ints decode to 12 chars, of which the first 10 are kept.
            int lastIndexOf = 9 - TextUtils.lastIndexOf("", '0', 0);
            int[] iArr = {-598998148, -324096874, -1391816817, -1602156432, 2130816507, -147799038};
            Object[] objArr = new Object[1];
            decode(lastIndexOf, iArr, objArr);
            // The decoded text is interned and passed, with the raw record date, as the second
            // argument to formatDate.
            textView.setText(DateTimeUtils.formatDate(date, ((String) objArr[0]).intern()));
            TextView textView2 = holder.redeemTime;
            String date2 = this.record.date;
            // Linux process IDs stay below 2^22, so the shift yields 0 and the length is 5; the
            // four ints decode to 8 chars, of which the first 5 are kept.
            int pid = 5 - (android.os.Process.myPid() >> 22);
            int[] iArr2 = {1960089324, 581162220, 2085918769, 1708120456};
            Object[] objArr2 = new Object[1];
            decode(pid, iArr2, objArr2);
            textView2.setText(DateTimeUtils.formatDate(date2, ((String) objArr2[0]).intern()));
        } else {
            holder.redeemDate.setText("");
            holder.redeemTime.setText("");
        }
        int i3 = counterC + 107;
        counterD = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Finds the four text views once per row view, so each bind writes straight to cached fields.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView redeemDate;
        private final TextView redeemTime;
        private final TextView refNo;
        private final TextView recordType;

        public ViewHolder(View view) {
            super(view);
            this.redeemDate = (TextView) view.findViewById(R.id.redeem_date);
            this.redeemTime = (TextView) view.findViewById(R.id.redeem_time);
            this.refNo = (TextView) view.findViewById(R.id.ref_no);
            this.recordType = (TextView) view.findViewById(R.id.record_type);
        }
    }
    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int i2 = counterC + 19;
        counterD = i2 % 128;
        int i3 = i2 % 2;
        int i4 = counterC + 47;
        counterD = i4 % 128;
        int i5 = i4 % 2;
        return R.layout.common_redeemed_record_layout;
    }

    // Decodes an encoded string of the given length and stores it in objArr[0].
    private static void decode(int i, int[] iArr, Object[] objArr) {
        int i2 = 2 % 2;
        CipherState state = new CipherState();
        char[] cArr = new char[4];
        // Each input int yields two chars, so i must not exceed twice iArr.length or the String
        // constructor at the end throws.
        char[] cArr2 = new char[iArr.length * 2];
        int[] iArr2 = keys;
        if (iArr2 != null) {
            int length = iArr2.length;
            int[] iArr3 = new int[length];
            int i3 = 0;
            while (i3 < length) {
                int i4 = counterA + 39;
                counterB = i4 % 128;
                if (i4 % 2 == 0) {
                    iArr3[i3] = AVMDLTaskEventID.d(iArr2[i3]);
                    continue;
                }
                iArr3[i3] = AVMDLTaskEventID.d(iArr2[i3]);
                i3++;
            }
            int i5 = counterA + 13;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            iArr2 = iArr3;
        }
        int length2 = iArr2.length;
        int[] iArr4 = new int[length2];
        // iArr4 receives every key passed through AVMDLTaskEventID.d, so it holds 18 entries.
        int[] iArr5 = keys;
        if (iArr5 != null) {
            int i6 = counterB + 25;
            counterA = i6 % 128;
            int i7 = i6 % 2;
            int length3 = iArr5.length;
            int[] iArr6 = new int[length3];
            for (int i8 = 0; i8 < length3; i8++) {
                iArr6[i8] = AVMDLTaskEventID.d(iArr5[i8]);
            }
            iArr5 = iArr6;
        }
        System.arraycopy(iArr5, 0, iArr4, 0, length2);
        state.position = 0;
        while (true) {
            boolean z = false;
            // Each pass reads iArr[position] and iArr[position + 1], so iArr needs an even length;
            // the 6-int and 4-int call sites meet this.
            if (state.position < iArr.length) {
                z = true;
            }
            if (!z) {
                break;
            }
            int i9 = counterA + 19;
            counterB = i9 % 128;
            int i10 = i9 % 2;
            cArr[0] = (char) (iArr[state.position] >> 16);
            cArr[1] = (char) iArr[state.position];
            cArr[2] = (char) (iArr[state.position + 1] >> 16);
            cArr[3] = (char) iArr[state.position + 1];
            // Splitting an int into unsigned 16-bit chars and joining them again restores it bit
            // for bit: 0x12345678 gives 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is
            // 0x12345678.
            state.left = (cArr[0] << 16) + cArr[1];
            state.right = (cArr[2] << 16) + cArr[3];
            // transformKeys runs on the round keys before and after every block, so iArr4 differs
            // from block to block and the blocks must be processed in order.
            CipherState.transformKeys(iArr4);
            // Each round mixes key i11 into the left half; the combined round result becomes the
            // new right half while the old right half moves left.
            for (int i11 = 0; i11 < 16; i11++) {
                state.left ^= iArr4[i11];
                int i12 = CipherMath.combine(state, CipherState.roundFunction(state.left), state, state);
                state.left = state.right;
                state.right = i12;
            }
            // Swapping back undoes the exchange made in the final round, and then keys 16 and 17
            // are mixed into the two halves.
            int i14 = state.left;
            state.left = state.right;
            state.right = i14;
            state.right ^= iArr4[16];
            state.left ^= iArr4[17];
            int i16 = state.left;
            int i17 = state.right;
            // Unsigned shifts split each half into two chars, high part first, so each block adds
            // four chars to the output at position * 2.
            cArr[0] = (char) (state.left >>> 16);
            cArr[1] = (char) state.left;
            cArr[2] = (char) (state.right >>> 16);
            cArr[3] = (char) state.right;
            CipherState.transformKeys(iArr4);
            cArr2[state.position * 2] = cArr[0];
            cArr2[(state.position * 2) + 1] = cArr[1];
            cArr2[(state.position * 2) + 2] = cArr[2];
            cArr2[(state.position * 2) + 3] = cArr[3];
            // nextBlock moves state.position on, and the loop ends once it is no longer below
            // iArr.length.
            StickyHeaderItemDecorationKt.nextBlock(state, state);
        }
        // Only the first i chars form the result; the rest of the buffer is discarded.
        String str = new String(cArr2, 0, i);
        int i18 = counterA + 41;
        counterB = i18 % 128;
        if ((i18 % 2 == 0 ? '#' : '>') != '>') {
            ((Object) null).hashCode();
            throw null;
        }
        // The result goes back through objArr[0], and callers cast it to String.
        objArr[0] = str;
    }
}
