/*
 * Builds one recycler-list row that shows when a voucher can be redeemed: a validity date range,
 * the weekdays it applies to, and daily time windows, all read from one DuringDate.
 * onCreateViewHolder wraps the inflated layout in a PeriodViewHolder that caches the three
 * TextViews, and onBindViewHolder hands it to bindHolder, which fills, hides or repositions those
 * views. The weekday line comes from formatPeriodText, which groups day strings into runs and
 * passes each run to appendDateRange for rendering. The date patterns for the range come from
 * decodeChars and, inside the layout listener, decodeBytes; each writes its result into the first
 * slot of a one-element array. The static counters and tables are shared by every instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.Position;
import unnamed.GridDistance;
import unnamed.AuxEffectInfo;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import unnamed.VEKeyValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.YieldKt;

/**
 * Each instance renders a single DuringDate. duringDate is public and is read again on every bind,
 * so a change to it shows at the next bind.
 */
public class VoucherRedemptionPeriodItem extends NorviTixRecyclerViewItem {
    public DuringDate duringDate;
    /**
     * When null, bindHolder does not touch the colors of the three TextViews, so they keep their
     * current colors. In a recycled holder, that can be a color applied by an earlier item.
     */
    private Integer textColor = null;
    private static int decodeState;
    private static int decodeCounter = 1;
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * Character table read by decodeChars. cipherKey, mapped the same way, sets the row width used
     * there.
     */
    private static char[] cipherTable = {};
    private static char cipherKey = '\u2d2c';

    /**
     * Constructor for rows whose text must be recolored. A null color behaves like the
     * one-argument constructor.
     */
    public VoucherRedemptionPeriodItem(DuringDate duringDate, Integer textColor) {
        this.duringDate = duringDate;
        this.textColor = textColor;
    }

    public VoucherRedemptionPeriodItem(DuringDate duringDate) {
        this.duringDate = duringDate;
    }

    /**
     * Groups the day strings into runs of neighbouring days and returns the runs rendered by
     * appendDateRange, joined with " ,". An empty list returns an empty string. Order matters: a
     * negative gap also satisfies diff < 2, so a day that comes before the previous one still
     * joins the current run.
     */
    public static String formatPeriodText(Context context, List<String> days) {
        StringBuilder result = new StringBuilder();
        // tmpDates mirrors tmpDays index for index, so its last entry is always the previous day
        // of the current run.
        List<Date> tmpDates = new ArrayList<>();
        List<String> tmpDays = new ArrayList<>();
        flowState = (flowCounter + 35) % 128;
        for (String day : days) {
            flowState = (flowCounter + 97) % 128;
            // Each string is turned into a Date by UiUtil.dispatch. The gap computed below needs
            // both dates to be non-null.
            Date currentDate = (Date) UiUtil.dispatch(new Object[]{day}, 904606304, -904606293, (int) System.currentTimeMillis());
            // An empty run means this day opens a new one.
            if (tmpDates.size() == 0) {
                tmpDays.add(day);
                tmpDates.add(currentDate);
                flowState = (flowCounter + 59) % 128;
            } else {
                Date lastDate = tmpDates.get(tmpDates.size() - 1);
                // Integer division of the millisecond gap truncates toward zero. Days 36 hours
                // apart give 1 (same run), 48 hours give 2 (new run), and a 23-hour gap across a
                // clock change gives 0.
                long diff = (currentDate.getTime() - lastDate.getTime()) / (24 * 60 * 60 * 1000);
                // Days less than two days apart belong to the same run
                if (diff < 2) {
                    tmpDays.add(day);
                    tmpDates.add(currentDate);
                    // A run that reaches the list's last day is flushed here, and clearing the
                    // lists keeps the check after the loop from writing it twice. The comparison
                    // is by value, so an earlier duplicate of the last string also flushes the run
                    // early.
                    if (day.equals(days.get(days.size() - 1))) {
                        appendDateRange(context, result, tmpDays);
                        tmpDates.clear();
                        tmpDays.clear();
                    }
                } else {
                    // A gap of two or more days closes the current run and starts a new one with
                    // this day. For example, days 1, 2, 3, 5 emit the run 1–3 here and leave 5
                    // pending.
                    appendDateRange(context, result, tmpDays);
                    tmpDates.clear();
                    tmpDays.clear();
                    tmpDays.add(day);
                    tmpDates.add(currentDate);
                }
            }
        }
        // Flushes a run opened by the last day itself, which the last-day check above never sees
        // because that day took the else branch.
        if (tmpDays.size() > 0) {
            appendDateRange(context, result, tmpDays);
        }
        tmpDates.clear();
        tmpDays.clear();
        return result.toString();
    }

    /**
     * Appends one non-empty run to result; both callers pass at least one day. Each day is
     * formatted by CommonUtils.formatDateLocalized with the pattern "EEE" and the application
     * locale.
     */
    private static void appendDateRange(Context context, StringBuilder result, List<String> days) {
        int counter = flowState + 125;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
            result.length();
            throw null;
        }
        // The locale is fetched from the application object through dispatch on every call.
        Locale locale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppLocale();
        // The separator goes before every run except the first, so an empty result gets none.
        if (result.length() > 0) {
            result.append(" ,");
        }
        // Only the first and last days of a longer run reach the coupon_period template. For
        // example, days 1, 2, 3, 4 fill the template with day 1 and day 4.
        if (days.size() > 2) {
            flowState = (flowCounter + 49) % 128;
            result.append(
                    String.format(context.getString(com.daltelor.R.string.coupon_period),
                            CommonUtils.formatDateLocalized(days.get(0), "EEE", locale),
                            CommonUtils.formatDateLocalized(days.get(days.size() - 1), "EEE", locale)
                    )
            );
            flowCounter = (flowState + 69) % 128;
        } else if (days.size() == 1) {
            int singleCounter = flowCounter + 115;
            flowState = singleCounter % 128;
            result.append(CommonUtils.formatDateLocalized(singleCounter % 2 != 0 ? days.get(1) : days.get(0), "EEE", locale));
        } else if (days.size() == 2) {
            // Two days are written one after the other, joined by the same " ," used between runs.
            result.append(CommonUtils.formatDateLocalized(days.get(0), "EEE", locale));
            result.append(" ,");
            result.append(CommonUtils.formatDateLocalized(days.get(1), "EEE", locale));
        }
    }

    protected PeriodViewHolder createHolder(View v) {
        PeriodViewHolder holder = new PeriodViewHolder(v);
        flowCounter = (flowState + 65) % 128;
        return holder;
    }

    /**
     * Sets all three rows from duringDate. Every branch sets visibility, and the time block sets
     * its layout rules explicitly, because a recycled holder would otherwise keep the previous
     * item's state.
     */
    protected void bindHolder(PeriodViewHolder holder) {
        // The color applies to all three views together or to none of them.
        if (textColor != null) {
            holder.validRangeView.setTextColor(textColor);
            holder.dayOfWeekView.setTextColor(textColor);
            holder.timeView.setTextColor(textColor);

        }
        // The range view is visible by default and is hidden below only when either readable date
        // is empty.
        holder.validRangeView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(duringDate.getReadable_StartDate()) &&
                !StringUtils.isEmpty(duringDate.getReadable_ExpireDate())) {
            // Different start and expiry dates show a range. Equal dates show one date in the else
            // branch.
            if (!duringDate.getReadable_StartDate().equals(duringDate.getReadable_ExpireDate())) {
                Object[] startPattern = new Object[1];
                // decodeChars writes the start-date pattern into startPattern[0], which is
                // interned and passed to DateTextFormatter.
                decodeChars(new char[]{}, 9 + (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)), (byte) (69 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), startPattern);
                String startText = DateTextFormatter.formatDateText(holder.itemView.getContext(), duringDate.getReadable_StartDate(), ((String) startPattern[0]).intern());
                Object[] expirePattern = new Object[1];
                decodeChars(new char[]{}, 10 - Drawable.resolveOpacity(0, 0), (byte) (67 - android.os.Process.getGidForName("")), expirePattern);
                // The expiry date, formatted with its own pattern, fills the template's second
                // slot.
                holder.validRangeView.setText(String.format(holder.context.getString(com.daltelor.R.string.coupon_period),
                        startText,
                        DateTextFormatter.formatDateText(holder.itemView.getContext(), duringDate.getReadable_ExpireDate(), ((String) expirePattern[0]).intern())));
                // The real width of the range is known only after layout, so the fit check is
                // deferred to a global layout listener.
                holder.validRangeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private static int decodeState;
                    private static int decodeCounter = 1;
                    private static int flowCounter = 1;
                    private static int flowState;
                    private static char[] cipherTable = {};

                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the check run once per bind. The
                        // setText below triggers another layout pass that would otherwise call it
                        // again.
                        holder.validRangeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int maxWidth = holder.validRangeView.getWidth();
                        String displayText = holder.validRangeView.getText().toString();
                        // Only the view's text size is copied to this fresh paint before
                        // measuring.
                        TextPaint paint = new TextPaint();
                        paint.setTextSize(holder.validRangeView.getTextSize());
                        // Move the expiry date to its own line when the range does not fit
                        if (paint.measureText(displayText) > maxWidth) {
                            Object[] startPattern = new Object[1];
                            decodeBytes(new int[]{}, new byte[]{}, false, startPattern);
                            String startText = DateTextFormatter.formatDateText(holder.itemView.getContext(), duringDate.getReadable_StartDate(), ((String) startPattern[0]).intern());
                            Object[] expirePattern = new Object[1];
                            decodeBytes(new int[]{}, new byte[]{}, false, expirePattern);
                            // The text is rebuilt from the dates rather than edited, with a line
                            // break placed before the formatted expiry date in the template's
                            // second slot.
                            holder.validRangeView.setText(String.format(holder.context.getString(com.daltelor.R.string.coupon_period), startText, "\n" + DateTextFormatter.formatDateText(holder.itemView.getContext(), duringDate.getReadable_ExpireDate(), ((String) expirePattern[0]).intern())));
                            flowState = (flowCounter + 33) % 128;
                        }
                    }

                    // Decodes an encoded string from the cipher table into out[0]
                    private static void decodeBytes(int[] params, byte[] flags, boolean reverse, Object[] out) {
                        // params holds the start index, length, shift and rotation, in that order.
                        // The steps run in a fixed order: map the table through VEKeyValue.l, copy
                        // the slice, apply flag-driven mixing, rotate left, optionally reverse,
                        // then subtract the shift.
                        CipherCursor cursor = new CipherCursor();
                        int startIdx = params[0];
                        int counter = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] table = cipherTable;
                        if (table != null) {
                            decodeState = (decodeCounter + 103) % 128;
                            char[] decodedTable = new char[table.length];
                            for (int j = 0; j < table.length; j++) {
                                decodedTable[j] = VEKeyValue.l(table[j]);
                            }
                            table = decodedTable;
                        }
                        char[] textChars = new char[counter];
                        // Copies counter chars starting at startIdx, so the slice must lie inside
                        // the table.
                        System.arraycopy(table, startIdx, textChars, 0, counter);
                        if (flags != null) {
                            decodeState = (decodeCounter + 69) % 128;
                            char[] mixedChars = new char[counter];
                            cursor.index = 0;
                            char previous = '\0';
                            while (cursor.index < counter) {
                                // Flagged positions are combined through GridDistance.k and the
                                // others through CharMix.o, each with the previously produced
                                // char, so every output depends on the one before it.
                                if (flags[cursor.index] == 1) {
                                    int flagCounter = decodeCounter + 71;
                                    decodeState = flagCounter % 128;
                                    if (flagCounter % 2 != 0) {
                                        mixedChars[cursor.index] = GridDistance.k(textChars[cursor.index], previous);
                                        Object obj = null;
                                        obj.hashCode();
                                        throw null;
                                    }
                                    mixedChars[cursor.index] = GridDistance.k(textChars[cursor.index], previous);
                                } else {
                                    mixedChars[cursor.index] = unnamed.CharMix.o(textChars[cursor.index], previous);
                                }
                                previous = mixedChars[cursor.index];
                                unnamed.CursorStep.p(cursor, cursor);
                            }
                            textChars = mixedChars;
                        }
                        if (rotation > 0) {
                            decodeCounter = (decodeState + 119) % 128;
                            char[] copiedChars = new char[counter];
                            System.arraycopy(textChars, 0, copiedChars, 0, counter);
                            // Rotates left by rotation places. With counter 5 and rotation 2,
                            // "abcde" becomes "cdeab".
                            System.arraycopy(copiedChars, 0, textChars, counter - rotation, rotation);
                            System.arraycopy(copiedChars, rotation, textChars, 0, counter - rotation);
                        }
                        if (reverse) {
                            char[] reversedChars = new char[counter];
                            cursor.index = 0;
                            while (cursor.index < counter) {
                                int reverseCounter = decodeState + 61;
                                decodeCounter = reverseCounter % 128;
                                if (reverseCounter % 2 == 0) {
                                    reversedChars[cursor.index] = textChars[(cursor.index * counter) - 1];
                                } else {
                                    // Maps output index i to input index counter − 1 − i.
                                    reversedChars[cursor.index] = textChars[(counter - cursor.index) - 1];
                                }
                                cursor.index++;
                            }
                            textChars = reversedChars;
                        }
                        if (shift > 0) {
                            decodeState = (decodeCounter + 93) % 128;
                            cursor.index = 0;
                            while (cursor.index < counter) {
                                // Subtracts the shift from every char. A shift of 3 turns 'd' into
                                // 'a'.
                                textChars[cursor.index] = (char) (textChars[cursor.index] - params[2]);
                                cursor.index = cursor.index + 1;
                            }
                        }
                        out[0] = new String(textChars);
                    }
                });
            } else {
                // When start and expiry are equal, one date is shown, formatted with its own
                // pattern.
                Object[] datePattern = new Object[1];
                decodeChars(new char[]{}, 10 + KeyEvent.normalizeMetaState(0), (byte) (68 + (ViewConfiguration.getScrollBarSize() >> 8)), datePattern);
                holder.validRangeView.setText(DateTextFormatter.formatDateText(holder.itemView.getContext(), duringDate.getReadable_StartDate(), ((String) datePattern[0]).intern()));
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden range takes no space.
            holder.validRangeView.setVisibility(View.GONE);
        }
        // The weekday line shows only for a non-empty list. Both null and empty hide it.
        if (duringDate.getDayOfWeek() != null) {
            int dayCounter = flowCounter + 25;
            flowState = dayCounter % 128;
            if (dayCounter % 2 != 0) {
                duringDate.getDayOfWeek().isEmpty();
                throw null;
            }
            if (!duringDate.getDayOfWeek().isEmpty()) {
                int visibilityCounter = flowState + 121;
                flowCounter = visibilityCounter % 128;
                if (visibilityCounter % 2 == 0) {
                    holder.dayOfWeekView.setVisibility(1);
                } else {
                    holder.dayOfWeekView.setVisibility(View.VISIBLE);
                }
                // The text is the run summary built by formatPeriodText from the raw day strings.
                holder.dayOfWeekView.setText(formatPeriodText(holder.context, duringDate.getDayOfWeek()));

                flowCounter = (flowState + 51) % 128;
            } else {
                holder.dayOfWeekView.setVisibility(View.GONE);
            }
        } else {
            holder.dayOfWeekView.setVisibility(View.GONE);
        }
        // Time windows are shown only for a non-null, non-empty list.
        if (duringDate.getTime() != null && !duringDate.getTime().isEmpty()) {
            holder.timeView.setVisibility(View.VISIBLE);
            StringBuilder timeString = new StringBuilder();
            RelativeLayout.LayoutParams dateParams = (RelativeLayout.LayoutParams) holder.validRangeView.getLayoutParams();
            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) holder.timeView.getLayoutParams();
            // The layout depends on weekday visibility, which is decided above, so this block must
            // stay after it.
            if (holder.dayOfWeekView.getVisibility() == View.VISIBLE) {
                // With weekdays shown, the time list drops below the range, with a top margin
                // taken from CommonUtils.dispatch given the context and 5. LEFT_OF with anchor 0
                // clears the range's left-of rule.
                timeParams.topMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.context, Integer.valueOf(5)}, -1099337556, 1099337559, 5)).intValue();
                dateParams.addRule(RelativeLayout.LEFT_OF, 0);
                holder.validRangeView.setLayoutParams(dateParams);
                timeParams.addRule(RelativeLayout.BELOW, com.norvitix.android.R.id.valid_range);
                holder.timeView.setLayoutParams(timeParams);
            } else {
                // Without weekdays, the margin and the BELOW rule are cleared, and the range sits
                // to the left of the time view on the same line.
                timeParams.topMargin = 0;
                timeParams.addRule(RelativeLayout.BELOW, 0);
                holder.timeView.setLayoutParams(timeParams);
                dateParams.addRule(RelativeLayout.LEFT_OF, com.lihang.R.id.time);
                holder.validRangeView.setLayoutParams(dateParams);
            }
            // Each window becomes "start-end", with windows separated by newlines. For example,
            // two windows give "start1-end1", a line break, then "start2-end2".
            for (DuringTime time : duringDate.getTime()) {
                int timeCounter = flowState + 93;
                flowCounter = timeCounter % 128;
                if (timeCounter % 2 == 0) {
                    timeString.length();
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                if (timeString.length() > 0) {
                    timeString.append("\n");
                }
                timeString.append(time.getReadable_StartTime());
                timeString.append("-");
                timeString.append(time.getReadable_EndTime());
            }
            holder.timeView.setText(timeString.toString());
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    // Decodes a pair-substituted string using the cipher table into out[0]
    private static void decodeChars(char[] input, int length, byte offset, Object[] out) {
        PairDecodeState cipherState = new PairDecodeState();
        // Table entries are mapped through YieldKt.s before any lookup, and the key is mapped the
        // same way.
        char[] table = cipherTable;
        char[] decodedTable;
        if (table != null) {
            int tableLength = table.length;
            decodedTable = new char[tableLength];
            for (int j = 0; j < tableLength; j++) {
                decodeState = (decodeCounter + 99) % 128;
                decodedTable[j] = YieldKt.s(table[j]);
            }
        } else {
            decodedTable = table;
        }
        char key = YieldKt.s(cipherKey);
        char[] decodedChars = new char[length];
        int pairLength;
        // With an odd length, the last char has no partner and is only shifted by offset. For
        // example, length 9 pairs indexes 0–7 and shifts index 8 alone.
        if (length % 2 != 0) {
            pairLength = length - 1;
            decodedChars[pairLength] = (char) (input[pairLength] - offset);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            decodeState = (decodeCounter + 3) % 128;
            cipherState.index = 0;
            while (cipherState.index < pairLength) {
                cipherState.first = input[cipherState.index];
                cipherState.second = input[cipherState.index + 1];
                // An identical pair is not looked up; both chars are only shifted by offset.
                if (cipherState.first == cipherState.second) {
                    decodeState = (decodeCounter + 93) % 128;
                    decodedChars[cipherState.index] = (char) (cipherState.first - offset);
                    decodedChars[cipherState.index + 1] = (char) (cipherState.second - offset);
                } else if (Position.r(cipherState, cipherState, key, cipherState, cipherState, key, cipherState, cipherState, key, cipherState, cipherState, key, cipherState) == cipherState.secondColumn) {
                    decodeState = (decodeCounter + 107) % 128;
                    int firstIndex = AuxEffectInfo.v(cipherState, cipherState, key, key, cipherState, cipherState, key, key, cipherState, key, cipherState);
                    int secondIndex = cipherState.secondRow * key + cipherState.secondColumn;
                    decodedChars[cipherState.index] =
                            decodedTable[firstIndex];
                    decodedChars[cipherState.index + 1] =
                            decodedTable[secondIndex];
                } else if (cipherState.firstRow == cipherState.secondRow) {
                    decodeCounter = (decodeState + 93) % 128;
                    // In the same row, each column steps one to the left and wraps around. Column
                    // 0 becomes key − 1, and column 3 becomes 2.
                    cipherState.firstColumn = ((cipherState.firstColumn + key) - 1) % key;
                    cipherState.secondColumn =
                            ((cipherState.secondColumn + key) - 1) % key;
                    int firstIndex = (cipherState.firstRow * key) + cipherState.firstColumn;
                    int secondIndex = (cipherState.secondRow * key) + cipherState.secondColumn;
                    decodedChars[cipherState.index] =
                            decodedTable[firstIndex];
                    decodedChars[cipherState.index + 1] =
                            decodedTable[secondIndex];
                } else {
                    // Otherwise the two chars swap columns while keeping their rows, taking the
                    // opposite corners of their rectangle.
                    int firstIndex = (cipherState.firstRow * key) + cipherState.secondColumn;
                    int secondIndex = (cipherState.secondRow *
                            key) + cipherState.firstColumn;
                    decodedChars[cipherState.index] =
                            decodedTable[firstIndex];
                    decodedChars[cipherState.index + 1] =
                            decodedTable[secondIndex];
                }
                cipherState.index += 2;
            }
        }
        // Every char, including the odd trailing one, is then XORed with the same constant.
        for (int j2 = 0; j2 < length; j2++) {
            decodedChars[j2] = (char) (decodedChars[j2] ^ 13722);
        }
        String decoded = new String(decodedChars);
        decodeCounter = (decodeState + 99) % 128;
        out[0] = decoded;
    }

    @Override
    public int getLayoutId() {
        flowCounter = (flowState + 51) % 128;
        flowState = (flowCounter + 123) % 128;
        return com.norvitix.android.R.layout.voucher_redemption_period_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int counter = flowCounter + 103;
        flowState = counter % 128;
        // The cast requires the holder created by onCreateViewHolder.
        bindHolder((PeriodViewHolder) holder);
        if (counter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        flowState = (flowCounter + 87) % 128;
        // createHolder looks up the row's views once, when the holder is created.
        PeriodViewHolder createHolder = createHolder(view);
        int counter = flowState + 13;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return createHolder;
    }

    /**
     * Caches the three TextViews and the context once, so binding does no view lookups. The views
     * are found by the ids valid_range, day_of_week and time.
     */
    public static class PeriodViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView validRangeView;
        private final TextView dayOfWeekView;
        private final TextView timeView;
        private final Context context;

        public PeriodViewHolder(View itemView) {
            super(itemView);
            // The context supplies string resources and the margin value during binding.
            this.context = itemView.getContext();
            this.validRangeView = itemView.findViewById(com.norvitix.android.R.id.valid_range);
            this.dayOfWeekView = itemView.findViewById(com.norvitix.android.R.id.day_of_week);
            this.timeView = itemView.findViewById(com.lihang.R.id.time);
        }
    }
}
