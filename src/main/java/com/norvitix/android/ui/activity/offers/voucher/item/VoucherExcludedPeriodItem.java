/*
 * Renders one DuringDate as a list row showing its date range and its daily time windows. The item
 * supplies the layout id and builds an ExcludedPeriodViewHolder that caches the row's Context and
 * two TextViews, and onBindViewHolder then fills those views from validDate. The range text is set
 * first. Once the row has been laid out, the range is rewrapped onto two lines if it is wider than
 * its view.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class VoucherExcludedPeriodItem extends NorviTixRecyclerViewItem<VoucherExcludedPeriodItem.ExcludedPeriodViewHolder> {

    /**
     * Read on every bind, so changing it takes effect the next time the row is bound.
     */
    public DuringDate validDate;

    public VoucherExcludedPeriodItem(DuringDate validDate) {
        this.validDate = validDate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voucher_excluded_period;
    }

    @Override
    protected ExcludedPeriodViewHolder onCreateViewHolder(View view) {
        return new ExcludedPeriodViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ExcludedPeriodViewHolder viewHolder) {
        viewHolder.validRange.setVisibility(View.VISIBLE);
        // If either readable date is empty, the whole range is hidden. A row reused from an
        // earlier bind is made visible again by the line above.
        if (StringUtils.isEmpty(validDate.getReadable_StartDate()) || StringUtils.isEmpty(validDate.getReadable_ExpireDate())) {
            viewHolder.validRange.setVisibility(View.GONE);
        } else if (!validDate.getReadable_StartDate().equals(validDate.getReadable_ExpireDate())) {
            // When the start and expire dates differ, both are reformatted from yyyy-MM-dd and
            // inserted into the coupon_period string as its two arguments.
            viewHolder.validRange.setText(String.format(viewHolder.context.getString(R.string.coupon_period), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), "yyyy-MM-dd"), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_ExpireDate(), "yyyy-MM-dd")));
            // The view has no width until layout, so the fit check waits for the next global
            // layout pass.
            viewHolder.validRange.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the check runs only once per bind.
                    // removeOnGlobalLayoutListener exists only from API 16, and older versions use
                    // the deprecated name.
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
                    // The one-line text is measured at the view's text size. If it is wider than
                    // the view, the range is rebuilt with a newline before the expire date, so it
                    // wraps after the start date.
                    if (textWidth > viewWidth) {
                        viewHolder.validRange.setText(String.format(viewHolder.context.getString(R.string.coupon_period), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), "yyyy-MM-dd"), "\n" + DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_ExpireDate(), "yyyy-MM-dd")));
                    }
                }
            });
        } else {
            viewHolder.validRange.setText(DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), validDate.getReadable_StartDate(), "yyyy-MM-dd")); // Start Date == Expire Date
        }

        if (validDate.getTime() == null || validDate.getTime().isEmpty()) {
            viewHolder.time.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (DuringTime duringTime : validDate.getTime()) {
                // Windows are joined one per line, each as start-end. Two windows give
                // start1-end1, a newline, then start2-end2, with no trailing newline.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(duringTime.getReadable_StartTime()).append("-").append(duringTime.getReadable_EndTime());
            }
            viewHolder.time.setText(stringBuilder.toString());
        }
    }

    /**
     * Looks up its views once at creation and keeps the Context for the string resources used
     * during binding.
     */
    public static class ExcludedPeriodViewHolder extends NorviTixRecyclerViewHolder {
        private final Context context;
        private final TextView validRange;
        private final TextView time;

        public ExcludedPeriodViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            validRange = (TextView) itemView.findViewById(R.id.validRange);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
