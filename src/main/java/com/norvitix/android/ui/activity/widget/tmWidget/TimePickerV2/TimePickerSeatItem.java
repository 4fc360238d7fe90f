/*
 * Binds one seat-count row from a TimePickerSeatData: the number is shown as text, the row's
 * selected state follows the data, and the data object becomes the row's view tag. A null data
 * object hides the row, and the premium flag, set only by the three-argument constructor, swaps in
 * a different text colour selector and background.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;

import unnamed.BaseViewHolder;

class TimePickerSeatItem extends NorviTixRecyclerViewItem<TimePickerSeatItem.TimePickSeatViewHolder> {
    private final View.OnClickListener mOnClickListener;
    private final TimePickerSeatData mTimePickerSeatData;
    private final boolean isPremiumMenu;

    TimePickerSeatItem(TimePickerSeatData timePickerSeatData, View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerSeatData = timePickerSeatData;
        isPremiumMenu = false;
    }

    TimePickerSeatItem(TimePickerSeatData timePickerSeatData, View.OnClickListener onClickListener, boolean isPremiumMenu) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerSeatData = timePickerSeatData;
        this.isPremiumMenu = isPremiumMenu;
    }

    @Override
    protected TimePickSeatViewHolder onCreateViewHolder(View view) {
        return new TimePickSeatViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(TimePickSeatViewHolder timePickSeatViewHolder) {
        // Premium styling is applied before the null check, so even a hidden row gets it;
        // non-premium binds leave the layout's colours as they are.
        if (isPremiumMenu) {
            timePickSeatViewHolder.mSeatTv.setTextColor(timePickSeatViewHolder.itemView.getResources().getColorStateList(R.color.premium_time_picker_text_selector));
            timePickSeatViewHolder.itemView.setBackgroundResource(R.drawable.premium_date_item_bg);
        }
        if (mTimePickerSeatData != null) {
            timePickSeatViewHolder.itemView.setSelected(mTimePickerSeatData.mIsSelect);
            // String.valueOf turns the count into text, so 4 shows as "4"; there is no range
            // check, and zero or negative values print unchanged.
            timePickSeatViewHolder.mSeatTv.setText(String.valueOf(mTimePickerSeatData.mSeat));
            timePickSeatViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            timePickSeatViewHolder.itemView.setVisibility(View.GONE);
        }
        // Set on both paths, so a hidden row carries a null tag.
        timePickSeatViewHolder.itemView.setTag(mTimePickerSeatData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_seat_item;
    }

    static class TimePickSeatViewHolder extends NorviTixRecyclerViewHolder {
        final TextView mSeatTv;

        TimePickSeatViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mSeatTv = itemView.findViewById(R.id.seat);
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Seat count fixed at construction, with a selection flag that can change later.
     */
    static class TimePickerSeatData {
        public final int mSeat;
        boolean mIsSelect;

        TimePickerSeatData(int seat, boolean isSelect) {
            this.mSeat = seat;
            this.mIsSelect = isSelect;
        }
    }
}
