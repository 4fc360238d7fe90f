/*
 * Binds one DuringDate to a row that shows its valid date range and its list of daily time slots.
 * bind fills the period text and the joined time text, and hides either view when there is nothing
 * to show. When the two readable dates differ, the range is built from a coupon_period format
 * string. A one-shot layout listener then measures the rendered text and rebuilds it with
 * different strings if it is wider than the view. The strings passed to DateTextFormatter come
 * from two private helpers, decodeInts and decodeChars, each returning its result through a
 * one-slot Object array.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.TextView;

import unnamed.Position;
import unnamed.AuxEffectInfo;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import unnamed.AVMDLTaskEventID;

import unnamed.YieldKt;

public class ExcludedPeriodAdapter extends NorviTixRecyclerViewItem {
    /**
     * decodeInts reads this array twice, once as the key and once as the round-key source, mapping
     * each entry through AVMDLTaskEventID.d first. It needs at least 18 entries because the rounds
     * read up to roundKeys[17].
     */
    private static int[] intKey = {};
    public DuringDate item;
    /**
     * When null, bind leaves both text views at their layout colors.
     */
    private Integer textColor;

    public ExcludedPeriodAdapter(DuringDate item) {
        this.item = item;
    }

    public ExcludedPeriodAdapter(DuringDate item, Integer textColor) {
        this.item = item;
        this.textColor = textColor;
    }

    protected ViewHolder newViewHolder(View v) {
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * The period view depends on the start and expire dates, and the time view depends on
     * getTime(). The two are handled independently, so either can be hidden while the other shows.
     */
    protected void bind(ViewHolder holder) {
        // The same color goes to both views so the row stays uniform. unboxing happens only after
        // the null check.
        if (this.textColor != null) {
            holder.periodView.setTextColor(this.textColor.intValue());
            holder.timeView.setTextColor(this.textColor.intValue());
        }
        // Both readable dates must be non-empty, otherwise the whole period line is hidden rather
        // than half-filled.
        if (!StringUtils.isEmpty(this.item.getReadable_StartDate()) && !StringUtils.isEmpty(this.item.getReadable_ExpireDate())) {
            holder.periodView.setVisibility(View.VISIBLE);
            // Differing dates produce a start/end range. Equal dates drop to the single-date
            // branch below.
            if (!this.item.getReadable_StartDate().equals(this.item.getReadable_ExpireDate())) {
                TextView periodView = holder.periodView;
                String format = holder.context.getString(com.daltelor.R.string.coupon_period);
                Context context = holder.itemView.getContext();
                String startDate = this.item.getReadable_StartDate();
                Object[] startResult = new Object[1];
                // Color.blue(0) is 0, so decodeInts is asked for a 10-character string.
                decodeInts(10 - android.graphics.Color.blue(0), new int[]{}, startResult);
                String start = DateTextFormatter.formatDateText(context, startDate, ((String) startResult[0]).intern());
                Context endContext = holder.itemView.getContext();
                String endDate = this.item.getReadable_ExpireDate();
                Object[] endResult = new Object[1];
                // TextUtils.indexOf finds nothing in an empty string and returns -1, so 9 - (-1)
                // again requests 10 characters.
                decodeInts(9 - TextUtils.indexOf("", '0', 0), new int[]{}, endResult);
                // The format string gets exactly two arguments, the formatted start date and then
                // the formatted end date.
                periodView.setText(String.format(format, new Object[]{start, DateTextFormatter.formatDateText(endContext, endDate, ((String) endResult[0]).intern())}));
                // Width is known only after layout, so the overflow check is deferred to the first
                // global layout pass.
                holder.periodView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // encodedTable and encodedGridSize are the substitution table and grid width
                    // read by decodeChars, each char passed through YieldKt.s before use.
                    private static char[] encodedTable = {};
                    private static char encodedGridSize = '\u2d2c';

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it runs once. This also keeps the
                        // setText below from retriggering it on the next layout.
                        holder.periodView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = holder.periodView.getWidth();
                        String text = holder.periodView.getText().toString();
                        // A fresh TextPaint at the view's text size measures the current text. If
                        // the text is wider than the view, both dates are reformatted with the
                        // strings from decodeChars.
                        TextPaint paint = new TextPaint();
                        paint.setTextSize(holder.periodView.getTextSize());
                        if (paint.measureText(text) > ((float) width)) {
                            TextView periodView = holder.periodView;
                            String format = holder.context.getString(com.daltelor.R.string.coupon_period);
                            Context context = holder.itemView.getContext();
                            String startDate = ExcludedPeriodAdapter.this.item.getReadable_StartDate();
                            Object[] startResult = new Object[1];
                            // getPackedPositionGroup(0L) is 0 and getDefaultSize(0, 0) returns 0
                            // for an unspecified spec, so this asks for 10 characters with an
                            // offset of 93.
                            decodeChars(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 10, (byte) (93 - View.getDefaultSize(0, 0)), startResult);
                            String start = DateTextFormatter.formatDateText(context, startDate, ((String) startResult[0]).intern());
                            Context endContext = holder.itemView.getContext();
                            String endDate = ExcludedPeriodAdapter.this.item.getReadable_ExpireDate();
                            Object[] endResult = new Object[1];
                            // getCapsMode with no requested modes returns 0, so the length and
                            // offset are again 10 and 93.
                            decodeChars(new char[]{}, 10 - TextUtils.getCapsMode("", 0, 0), (byte) (TextUtils.getCapsMode("", 0, 0) + 93), endResult);
                            periodView.setText(String.format(format, new Object[]{start, "" + DateTextFormatter.formatDateText(endContext, endDate, ((String) endResult[0]).intern())}));
                        }
                    }

                    // Decodes an obfuscated string by substituting character pairs through a key grid.
                    private static void decodeChars(char[] data, int length, byte offset, Object[] out) {
                        // state carries the pair position and the row and column of each character
                        // in the pair, which the branches below read.
                        PairDecodeState state = new PairDecodeState();
                        char[] source = encodedTable;
                        char[] table;
                        // Each table entry is mapped through YieldKt.s. A null table stays null.
                        if (source != null) {
                            int size = source.length;
                            table = new char[size];
                            for (int i = 0; i < size; i++) {
                                table[i] = YieldKt.s(source[i]);
                            }
                        } else {
                            table = source;
                        }
                        char gridSize = YieldKt.s(encodedGridSize);
                        char[] result = new char[length];
                        int pairLength;
                        // An odd length leaves one unpaired last character, which only has the
                        // offset subtracted. For example, length 11 gives pairLength 10 and
                        // result[10] = data[10] - offset.
                        if (length % 2 != 0) {
                            pairLength = length - 1;
                            result[pairLength] = (char) (data[pairLength] - offset);
                        } else {
                            pairLength = length;
                        }
                        if (pairLength > 1) {
                            state.index = 0;
                            while (state.index < pairLength) {
                                state.first = data[state.index];
                                state.second = data[state.index + 1];
                                // A pair of identical characters is not looked up in the table.
                                // Each one just has the offset subtracted.
                                if (state.first == state.second) {
                                    result[state.index] = (char) (state.first - offset);
                                    result[state.index + 1] = (char) (state.second - offset);
                                } else if (Position.r(state, state, gridSize, state, state, gridSize, state,
                                        state, gridSize, state, state, gridSize, state) == state.secondColumn) {
                                    int firstIndex = AuxEffectInfo.v(state, state, gridSize, gridSize, state, state,
                                            gridSize, gridSize, state, gridSize, state);
                                    int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    // In the same row, each column moves one step left with
                                    // wraparound. Column 0 becomes (0 + g - 1) % g = g - 1.
                                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                    int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                    int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else {
                                    // In different rows and columns, the columns are swapped. (r1,
                                    // c1) and (r2, c2) map to table[r1*g + c2] and table[r2*g +
                                    // c1].
                                    int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                    int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                }
                                state.index += 2;
                            }
                        }
                        // The XOR with 0x359a covers every output character, including the
                        // unpaired last one.
                        for (int i = 0; i < length; i++) {
                            result[i] ^= 0x359a;
                        }
                        out[0] = new String(result);
                    }
                });
            } else {
                TextView periodView = holder.periodView;
                Context context = holder.itemView.getContext();
                String startDate = this.item.getReadable_StartDate();
                Object[] startResult = new Object[1];
                // Any long-press timeout below 65536 ms shifts to 0, so this too requests 10
                // characters.
                decodeInts(10 - (ViewConfiguration.getLongPressTimeout() >> 16), new int[]{}, startResult);
                // Equal dates show as one formatted date with no range format.
                periodView.setText(DateTextFormatter.formatDateText(context, startDate, ((String) startResult[0]).intern()));
            }
        } else {
            holder.periodView.setVisibility(View.GONE);
        }
        // Returning early skips building the time text when the list is null or empty.
        if (this.item.getTime() == null || this.item.getTime().isEmpty()) {
            holder.timeView.setVisibility(View.GONE);
            return;
        }
        holder.timeView.setVisibility(View.VISIBLE);
        StringBuilder timeBuilder = new StringBuilder();
        // Each DuringTime contributes start, a hyphen and end. The separator appended between
        // entries is an empty string.
        for (DuringTime time : this.item.getTime()) {
            if (timeBuilder.length() > 0) {
                timeBuilder.append("");
            }
            timeBuilder.append(time.getReadable_StartTime());
            timeBuilder.append("-");
            timeBuilder.append(time.getReadable_EndTime());
        }
        holder.timeView.setText(timeBuilder.toString());
    }

    // Decodes an obfuscated string from packed int blocks with a 16-round block cipher.
    private static void decodeInts(int index, int[] in, Object[] objArr) {
        // Works on the input in pairs of ints, each pair forming a 64-bit block. Each block goes
        // through 16 rounds and becomes four chars of output. The result is the first index chars
        // of that output.
        BlockCipherState state = new BlockCipherState();
        char[] newKey = new char[4];
        // Each int yields two 16-bit chars, so the output length is twice the input length.
        char[] output = new char[(in.length * 2)];
        int[] key = intKey;
        if (key != null) {
            int length = key.length;
            int[] decodedKey = new int[length];
            for (int i = 0; i < length; i++) {
                decodedKey[i] = AVMDLTaskEventID.d(key[i]);
            }
            key = decodedKey;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = intKey;
        if (source != null) {
            int length = source.length;
            int[] decodedSource = new int[length];
            for (int i = 0; i < length; i++) {
                decodedSource[i] = AVMDLTaskEventID.d(source[i]);
            }
            source = decodedSource;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.index = 0;
        while (state.index < in.length) {
            // Splitting each int into two chars and rejoining them as (hi << 16) + lo gives back
            // the original int as left or right.
            newKey[0] = (char) (in[state.index] >> 16);
            newKey[1] = (char) in[state.index];
            newKey[2] = (char) (in[state.index + 1] >> 16);
            newKey[3] = (char) in[state.index + 1];
            state.left = (newKey[0] << 16) + newKey[1];
            state.right = (newKey[2] << 16) + newKey[3];
            // prepareKey is called on roundKeys before and after each block.
            BlockCipherState.prepareKey(roundKeys);
            // Each round XORs left with that round's key and feeds it through substitute and
            // CipherRounds.round to get the new right half. The old right becomes the new left.
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                int next = CipherRounds.round(state, BlockCipherState.substitute(state.left), state, state);
                state.left = state.right;
                state.right = next;
            }
            // The swap undoes the swap from the final round. Then roundKeys[16] and roundKeys[17]
            // are XORed into right and left.
            int temp = state.left;
            state.left = state.right;
            state.right = temp;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            newKey[0] = (char) (state.left >>> 16);
            newKey[1] = (char) state.left;
            newKey[2] = (char) (state.right >>> 16);
            newKey[3] = (char) state.right;
            BlockCipherState.prepareKey(roundKeys);
            // The block starting at state.index fills output[2*index] through output[2*index + 3].
            output[state.index * 2] = newKey[0];
            output[(state.index * 2) + 1] = newKey[1];
            output[(state.index * 2) + 2] = newKey[2];
            output[(state.index * 2) + 3] = newKey[3];
            // The loop ends only because advanceBlock moves state.index forward.
            StickyHeaderItemDecorationKt.advanceBlock(state, state);
        }
        // Only the first index chars are kept, so the caller chooses the string length.
        objArr[0] = new String(output, 0, index);
    }

    @Override
    public int getLayoutId() {
        // The RecyclerView base inflates this layout for each row, and the ViewHolder looks up its
        // ids there.
        return com.norvitix.android.R.layout.excluded_period_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bind((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    /**
     * Looks up and caches the context and both text views once per inflated row, so bind never
     * searches the view tree.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final Context context;
        private final TextView periodView;
        private final TextView timeView;

        public ViewHolder(View v) {
            super(v);
            this.context = v.getContext();
            this.periodView = (TextView) v.findViewById(com.norvitix.android.R.id.valid_range);
            // The time view id comes from a different R class than the period view id.
            this.timeView = (TextView) v.findViewById(com.lihang.R.id.time);
        }
    }
}
