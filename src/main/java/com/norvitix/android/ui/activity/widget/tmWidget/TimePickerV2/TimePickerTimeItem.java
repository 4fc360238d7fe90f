/*
 * Binds a plain time row from a TimePickerTimeData: a non-empty time string is shown, the row's
 * selected state follows mIsSelect, and the data object becomes the row's view tag. A null data
 * object hides the row, and getmTimePickerTimeData hands back the data the item was built with.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;

import unnamed.BaseViewHolder;
import unnamed.StringUtils;

class TimePickerTimeItem extends NorviTixRecyclerViewItem<TimePickerTimeItem.TimePickTimeViewHolder> {
    private final View.OnClickListener mOnClickListener;
    private final TimePickerTimeData mTimePickerTimeData;

    TimePickerTimeItem(TimePickerTimeData timePickerTimeData, View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerTimeData = timePickerTimeData;
    }

    @Override
    protected TimePickTimeViewHolder onCreateViewHolder(View view) {
        return new TimePickTimeViewHolder(view, mOnClickListener);
    }

    public TimePickerTimeData getmTimePickerTimeData() {
        return mTimePickerTimeData;
    }

    @Override
    protected void onBindViewHolder(TimePickTimeViewHolder timePickTimeViewHolder) {
        // Null data hides the row through the else branch and leaves a null tag.
        if (mTimePickerTimeData != null) {
            timePickTimeViewHolder.itemView.setSelected(mTimePickerTimeData.mIsSelect);
            // An empty or missing time hides only the text view; the row itself still shows and
            // keeps its selected state.
            if (!StringUtils.isEmpty(mTimePickerTimeData.mTime)) {
                timePickTimeViewHolder.mTimeTv.setText(mTimePickerTimeData.mTime);
                timePickTimeViewHolder.mTimeTv.setVisibility(View.VISIBLE);
            } else {
                timePickTimeViewHolder.mTimeTv.setVisibility(View.GONE);
            }


            timePickTimeViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            timePickTimeViewHolder.itemView.setVisibility(View.GONE);
        }
        // Set on both paths, so the data can be read back from the clicked row's view.
        timePickTimeViewHolder.itemView.setTag(mTimePickerTimeData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_time_item;
    }

    static class TimePickTimeViewHolder extends NorviTixRecyclerViewHolder {
        final TextView mTimeTv;

        TimePickTimeViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.time);
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The time text is fixed once built, while mIsSelect stays mutable so selection can change
     * without a new data object.
     */
    static class TimePickerTimeData {
        public final String mTime;
        boolean mIsSelect;

        TimePickerTimeData(String time, boolean isSelect) {
            this.mTime = time;
            this.mIsSelect = isSelect;
        }
    }
}
