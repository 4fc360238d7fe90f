/*
 * Renders one DuringDate as a redemption-period row: a date range, a summary of the allowed
 * weekdays and the daily time windows. onBindViewHolder fills three cached TextViews and hides any
 * whose data is empty. It also rearranges the RelativeLayout rules of the range and time views,
 * depending on whether the weekday line is shown. The weekday summary comes from the static
 * getDayOfWeekString. That method walks the list in order, groups entries that lie less than two
 * days apart, and hands each group to appendDayOfWeekString to be written as one name, two names
 * or a first-to-last range.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;

public class VoucherRedemptionPeriodItem extends NorviTixRecyclerViewItem<VoucherRedemptionPeriodItem.RedemptionPeriodViewHolder> {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    public DuringDate validDate;

    public VoucherRedemptionPeriodItem(DuringDate validDate) {
        this.validDate = validDate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_redemption_period_item;
    }

    @Override
    protected RedemptionPeriodViewHolder onCreateViewHolder(View view) {
        return new RedemptionPeriodViewHolder(view);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onBindViewHolder(final RedemptionPeriodViewHolder viewHolder) {
        /**Date**/
        viewHolder.validRange.setVisibility(View.VISIBLE);
        // Visibility is reset to VISIBLE above on each bind because a recycled row may have been
        // hidden by an earlier one.
        if (StringUtils.isEmpty(validDate.getReadable_StartDate()) || StringUtils.isEmpty(validDate.getReadable_ExpireDate())) {
            /**Start Date/Expire Date null**/
            viewHolder.validRange.setVisibility(View.GONE);
        } else if (!validDate.getReadable_StartDate().equals(validDate.getReadable_ExpireDate())) {
            /**Change Date format**/
            viewHolder.validRange.setText(String.format(viewHolder.context.getString(R.string.coupon_period), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), YYYY_MM_DD), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_ExpireDate(), YYYY_MM_DD)));
            /**If the range does not fit on one line, put the expire date on a second line**/
            viewHolder.validRange.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // Runs after the view is laid out, when getWidth is known, so the one-line range
                // can be measured against it.
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the check happens only once per bind. The
                    // newer removal method exists only from API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        viewHolder.validRange.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        viewHolder.validRange.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int viewWidth = viewHolder.validRange.getWidth();
                    String text = viewHolder.validRange.getText().toString();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(viewHolder.validRange.getTextSize());
                    float textWidth = textPaint.measureText(text);
                    // If the text is wider than the view, the range is rebuilt with a newline
                    // before the expire date, so it wraps after the start date.
                    if (textWidth > viewWidth) {
                        viewHolder.validRange.setText(String.format(viewHolder.context.getString(R.string.coupon_period), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), YYYY_MM_DD), "\n" + DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_ExpireDate(), YYYY_MM_DD)));
                    }
                }
            });
        } else {
            /**Start Date == Expire Date**/
            viewHolder.validRange.setText(DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), YYYY_MM_DD));
        }

        /**DayOfWeek(Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday**/
        if (validDate.getDayOfWeek() == null || validDate.getDayOfWeek().isEmpty()) {
            viewHolder.dayOfWeek.setVisibility(View.GONE);
        } else {
            viewHolder.dayOfWeek.setVisibility(View.VISIBLE);
            viewHolder.dayOfWeek.setText(getDayOfWeekString(viewHolder.context, validDate.getDayOfWeek()));
        }

        /** Time objects**/
        if (validDate.getTime() == null || validDate.getTime().isEmpty()) {
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Layout rules persist on a reused row. Each branch below therefore sets its own rule
            // and clears the other branch's rule by using an anchor of 0.
            RelativeLayout.LayoutParams lp_validRange = (RelativeLayout.LayoutParams)viewHolder.validRange.getLayoutParams();
            RelativeLayout.LayoutParams lp_time = (RelativeLayout.LayoutParams)viewHolder.time.getLayoutParams();
            // When the weekday line is shown, the time view moves under the range with a 5 dp gap,
            // and the range is no longer constrained to the left of it.
            if (viewHolder.dayOfWeek.getVisibility() == View.VISIBLE) {
                lp_time.topMargin = CommonUtils.dpToPx(viewHolder.context,5);
                lp_validRange.addRule(RelativeLayout.LEFT_OF, 0);
                viewHolder.validRange.setLayoutParams(lp_validRange);
                lp_time.addRule(RelativeLayout.BELOW, R.id.validRange);
                viewHolder.time.setLayoutParams(lp_time);
            } else {
                // Without the weekday line, the time view sits beside the range with no margin,
                // and the range ends to the left of the time view.
                lp_time.topMargin = 0;
                lp_time.addRule(RelativeLayout.BELOW, 0);
                viewHolder.time.setLayoutParams(lp_time);
                lp_validRange.addRule(RelativeLayout.LEFT_OF, R.id.time);
                viewHolder.validRange.setLayoutParams(lp_validRange);
            }

            // Each window is written as start-end, with a newline between windows and none at the
            // end.
            for (DuringTime duringTime : validDate.getTime()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(duringTime.getReadable_StartTime())
                        .append("-").append(duringTime.getReadable_EndTime());
            }
            viewHolder.time.setText(stringBuilder.toString());
        }
    }

    public static class RedemptionPeriodViewHolder extends NorviTixRecyclerViewHolder {
        private final Context context;
        private final TextView validRange;
        private final TextView dayOfWeek;
        private final TextView time;

        public RedemptionPeriodViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            validRange = (TextView) itemView.findViewById(R.id.validRange);
            dayOfWeek = (TextView) itemView.findViewById(R.id.dayOfWeek);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Public and static, so it can be used without a holder. Entries are expected in date order,
     * because each one is compared only with the last entry of the current group.
     */
    public static String getDayOfWeekString(Context context, List<String> dayOfWeek) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Date> tempDateList = new ArrayList<>();
        List<String> tempWeekString = new ArrayList<>();

        for (String weekStr : dayOfWeek){
            // Each entry is parsed to a Date so that neighbouring entries can be compared by time.
            Date date = DateTimeUtils.parseDate(weekStr);
            if (tempDateList.size() == 0) {
                tempWeekString.add(weekStr);
                tempDateList.add(date);
            }else {
                Date currentDate = tempDateList.get(tempDateList.size() - 1);
                long diff = date.getTime() - currentDate.getTime();
                // Counts whole days between this entry and the group's last entry. A one-day step
                // gives 1 and extends the group; a two-day step gives 2 and starts a new group.
                long days = diff / (1000L * 60 * 60 * 24);

                if (days < 2) {
                    /**Consecutive day: extend the current group**/
                    tempWeekString.add(weekStr);
                    tempDateList.add(date);

                    // When the entry matches the list's last element, the group is written and
                    // emptied here, so the check after the loop finds nothing left to add.
                    if (weekStr.equals(dayOfWeek.get(dayOfWeek.size()-1))) {
                        appendDayOfWeekString(context, stringBuilder, tempWeekString);
                        tempDateList.clear();
                        tempWeekString.clear();
                    }

                } else {
                    /**Gap: close the current group and start a new one**/
                    appendDayOfWeekString(context, stringBuilder, tempWeekString);
                    tempDateList.clear();
                    tempWeekString.clear();
                    tempWeekString.add(weekStr);
                    tempDateList.add(date);
                }
            }

        }

        // Flushes the last open group, such as a single entry left after a gap or a list of one
        // entry. An empty input list returns an empty string.
        if (tempWeekString.size() > 0) {
            appendDayOfWeekString(context, stringBuilder, tempWeekString);
        }
        tempDateList.clear();
        tempWeekString.clear();

        return stringBuilder.toString();
    }

    /**
     * Writes one group as short day names in the system locale, separated from earlier groups by "
     * ,".
     */
    private static void appendDayOfWeekString(Context context, StringBuilder stringBuilder, List<String> tempWeekString) {
        Locale systemLocale = NorviTixApplication.getInstance().getSystemLocale();

        if (stringBuilder.length()> 0 )
            stringBuilder.append(" ,");
        // Three or more days collapse to the first and last day, inserted into coupon_period. For
        // two groups of sizes 3 and 1, the output is the range, then " ,", then the single name.
        if (tempWeekString.size() > 2) {
            stringBuilder.append(String.format(context.getString(R.string.coupon_period), CommonUtils.formatDate(tempWeekString.get(0), "EEE", null, systemLocale), CommonUtils.formatDate(tempWeekString.get(tempWeekString.size() - 1), "EEE", null, systemLocale)));
        } else if (tempWeekString.size() == 1) {
            stringBuilder.append(CommonUtils.formatDate(tempWeekString.get(0), "EEE", null, systemLocale));
        } else if (tempWeekString.size() == 2) {
            // Two days are both listed, joined by the same " ," separator, rather than shown as a
            // range.
            stringBuilder.append(CommonUtils.formatDate(tempWeekString.get(0), "EEE", null, systemLocale)).append(" ,").append(CommonUtils.formatDate(tempWeekString.get(1), "EEE", null, systemLocale));
        }
    }

}
