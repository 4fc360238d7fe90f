/*
 * Takes the spannables built for a selected slot and applies them to a TMHolder: background and
 * colours, the price tag and its visibility, and the time slot text, sized by whether a tag is
 * shown. After layout, a posted check looks at the tag. If the tag wrapped, the price is rebuilt
 * with the last appendSpannedPrice argument set to true, and when that text holds a line break the
 * tag gets a new top margin.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.belritec.util.Log;

import unnamed.CommonUtils;
import unnamed.PriceSpanner;

/**
 * Applies the built spans to the holder. It must run on the main thread because it touches
 * views.
 */
class SelectedStatusUpdater implements Runnable {
    public SelectedStatusUpdater(TMHolder viewHolder, TmTimeSlotModel tmTimeSlotModel, SpannableStringBuilder builder, SpannableStringBuilder spannableBuilder, int tagTextSize, int defaultTextSize) {
        this.viewHolder = viewHolder;
        this.tmTimeSlotModel = tmTimeSlotModel;
        this.tagBuilder = builder;
        this.spannableBuilder = spannableBuilder;
        this.tagTextSize = tagTextSize;
        this.defaultTextSize = defaultTextSize;
    }

    final TMHolder viewHolder;
    final TmTimeSlotModel tmTimeSlotModel;

    final SpannableStringBuilder tagBuilder;
    final SpannableStringBuilder spannableBuilder;

    final int tagTextSize;
    final int defaultTextSize;

    @Override
    public void run() {
        try {
            // The custom press background and colours are used only when both are set; otherwise
            // only the background changes and the text keeps its current colours.
            if (viewHolder.textColor != null && viewHolder.timeSlotPressBg != null) {
                viewHolder.mLayout.setBackgroundResource(viewHolder.timeSlotPressBg);
                viewHolder.mTm.setTextColor(viewHolder.textColor);
                viewHolder.mTag.setTextColor(viewHolder.textColor);
            } else {
                viewHolder.mLayout.setBackgroundResource(R.drawable.sr2_tm_enable_on);
            }
            viewHolder.mTag.setText(tagBuilder);
            // With a tag, the time slot takes the smaller tag size; without one it takes the
            // larger default size.
            if (tagBuilder.length() > 0) {
                viewHolder.mTag.setVisibility(View.VISIBLE);
                spannableBuilder.setSpan(new AbsoluteSizeSpan(tagTextSize), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                viewHolder.mTag.setVisibility(View.GONE);
                spannableBuilder.setSpan(new AbsoluteSizeSpan(defaultTextSize), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.mTm.setText(spannableBuilder);

            // once laid out, a tag wrapping over several lines is rebuilt with line breaks
            viewHolder.mTag.post(() -> {
                // The tag's Layout is null until it has been measured, and then the check falls to
                // the else branch and resets the margin.
                if (viewHolder.mTag.getVisibility() == View.VISIBLE && viewHolder.mTag.getLayout() != null && viewHolder.mTag.getLayout().getLineCount() > 1) {
                    Log.d("should append \\n");
                    final SpannableStringBuilder updatedBuilder = new SpannableStringBuilder();
                    PriceSpanner.Companion.appendSpannedPrice(viewHolder.itemView.getContext(), updatedBuilder, tmTimeSlotModel.riceDollar, 11, 10, 14, 12, 10, true);
                    viewHolder.mTag.setText(updatedBuilder);
                    if (updatedBuilder.toString().contains("\n")) {
                        ((ViewGroup.MarginLayoutParams) viewHolder.mTag.getLayoutParams()).topMargin = (int) CommonUtils.dispatch(new Object[]{viewHolder.itemView.getContext(), -5}, -1099337556, 1099337559, -5);
                        viewHolder.mTag.requestLayout();
                    }
                } else {
                    ((ViewGroup.MarginLayoutParams) viewHolder.mTag.getLayoutParams()).topMargin = 0;
                    viewHolder.mTag.requestLayout();
                }
            });
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }
}
