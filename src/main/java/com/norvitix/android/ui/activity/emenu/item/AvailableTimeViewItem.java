/*
 * Builds one list row that shows a date and the times offered on that date. onCreateViewHolder
 * looks up the two text views once, and onBindViewHolder fills them: the date goes in one view and
 * the times are joined into a single styled text for the other. The current date and the current
 * time are shown in bold.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

public class AvailableTimeViewItem extends NorviTixRecyclerViewItem<AvailableTimeViewItem.AvailableTimeViewHolder> {

    private String date;
    private List<AvailableTimeInfoModel.TimeModel> times;

    /**
     * Decides only the typeface of the date text. Each time's own flag decides whether that time
     * is bold.
     */
    private boolean isCurrent;

    public AvailableTimeViewItem(String date, List<AvailableTimeInfoModel.TimeModel> times, boolean isCurrent) {
        this.date = date;
        this.times = times;
        this.isCurrent = isCurrent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_available_time_view;
    }

    @Override
    protected AvailableTimeViewItem.AvailableTimeViewHolder onCreateViewHolder(View view) {
        return new AvailableTimeViewItem.AvailableTimeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(AvailableTimeViewHolder holder) {
        holder.day.setText(date);
        // Bold for the current date; a non-current date is set back to the normal typeface.
        if (isCurrent) {
            holder.day.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.day.setTypeface(Typeface.DEFAULT);
        }
        // Collects every time into one styled text. An empty list leaves the time view blank.
        SpannableStringBuilder timeString = new SpannableStringBuilder();
        for (AvailableTimeInfoModel.TimeModel time : times) {
            // Each time goes on its own line; the current one is shown in bold
            String developingString = timeString.length() > 0 ? System.getProperty("line.separator") + time.timeDisplayString : time.timeDisplayString;
            timeString.append(developingString);
            if (time.isCurrent) {
                // The span starts at the length before this append, so it also covers the leading
                // separator. For example, with "9:00" (4 chars) already built and "\n10:00" (6
                // chars) appended, the length becomes 10 and the bold runs from 4 to 10. Exclusive
                // edges keep text added later from picking up the bold.
                timeString.setSpan(new StyleSpan(Typeface.BOLD), timeString.length() - developingString.length(), timeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.time.setText(timeString);
    }

    public static class AvailableTimeViewHolder extends NorviTixRecyclerViewHolder {

        public TextView day;
        public TextView time;

        public AvailableTimeViewHolder(View view) {
            super(view);

            day = (TextView) view.findViewById(R.id.day);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

}
