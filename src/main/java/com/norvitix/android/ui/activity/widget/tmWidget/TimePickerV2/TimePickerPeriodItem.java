/*
 * Binds one booking-period row from a TimePickerPeriodData, reusing the date-item layout: the
 * period name goes on the first line, the optional period text on the second, the row's selected
 * state follows the data, and the data object becomes the row's view tag. Rows with null data or a
 * null period are hidden.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;

import unnamed.BaseViewHolder;
import unnamed.StringUtils;

class TimePickerPeriodItem extends NorviTixRecyclerViewItem<TimePickerPeriodItem.TimePickPeriodViewHolder> {
    private final View.OnClickListener mOnClickListener;
    private final TimePickerPeriodData mTimePickerPeriodData;

    TimePickerPeriodItem(TimePickerPeriodData timePickerPeriodData, View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerPeriodData = timePickerPeriodData;
    }

    @Override
    protected TimePickPeriodViewHolder onCreateViewHolder(View view) {
        return new TimePickPeriodViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(TimePickPeriodViewHolder timePickPeriodViewHolder) {
        // The row is shown only when both the data and its TMBookingPeriod are non-null; otherwise
        // it is set GONE but still tagged below.
        if (mTimePickerPeriodData != null && mTimePickerPeriodData.mTMBookingPeriod != null) {
            timePickPeriodViewHolder.itemView.setSelected(mTimePickerPeriodData.mIsSelect);
            timePickPeriodViewHolder.mDataTv.setText(mTimePickerPeriodData.mTMBookingPeriod.getName());
            // An empty period string hides the second line instead of leaving a blank view.
            if (!StringUtils.isEmpty(mTimePickerPeriodData.mTMBookingPeriod.getPeriod())) {
                timePickPeriodViewHolder.mWeekTv.setText(mTimePickerPeriodData.mTMBookingPeriod.getPeriod());
                timePickPeriodViewHolder.mWeekTv.setVisibility(View.VISIBLE);
            } else {
                timePickPeriodViewHolder.mWeekTv.setVisibility(View.GONE);
            }

            timePickPeriodViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            timePickPeriodViewHolder.itemView.setVisibility(View.GONE);
        }
        // The tag is set on every path, so a hidden row carries either null or the data whose
        // period is null.
        timePickPeriodViewHolder.itemView.setTag(mTimePickerPeriodData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_date_item;
    }

    static class TimePickPeriodViewHolder extends NorviTixRecyclerViewHolder {
        final TextView mDataTv;
        final TextView mWeekTv;

        /**
         * Looks up both text views once and sends row clicks to the item's listener.
         */
        TimePickPeriodViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mDataTv = itemView.findViewById(R.id.date);
            mWeekTv = itemView.findViewById(R.id.week);
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * mIsSelect is not final, so selection can change on the data while the period stays the same.
     */
    static class TimePickerPeriodData {
        final TMBookingPeriod mTMBookingPeriod;
        boolean mIsSelect;

        TimePickerPeriodData(TMBookingPeriod tmBookingPeriod, boolean isSelect) {
            this.mTMBookingPeriod = tmBookingPeriod;
            this.mIsSelect = isSelect;
        }
    }
}
