/*
 * Renders one date cell of a time picker list: TimePickerDateItem holds a TimePickerDateData plus
 * a click listener, builds a TimePickDataViewHolder over the layout's date and week text views,
 * and fills them on bind. The data comes either from an AvailableDateModel, whose readable_Date is
 * formatted per locale, or from a plain string carrying week text and an optional date. Binding
 * also stores the data object as the row view's tag, next to the click listener set on that same
 * view.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.AvailableDateModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

class TimePickerDateItem extends NorviTixRecyclerViewItem<TimePickerDateItem.TimePickDataViewHolder> {

    static class TimePickerDateData {
        boolean mIsSelect;
        AvailableDateModel mAvailableDateModel;
        public String mDate;

        TimePickerDateData(String date, boolean isSelect) {
            this.mDate = date;
            this.mIsSelect = isSelect;
        }

        /**
         * mDate stays null here, so binding takes the model branch; a null model leaves the cell
         * unselected with no text set.
         */
        TimePickerDateData(AvailableDateModel availableDateModel) {
            if (availableDateModel != null) {
                this.mIsSelect = availableDateModel.isSelected;
            }
            this.mAvailableDateModel = availableDateModel;
        }

    }

    static class TimePickDataViewHolder extends NorviTixRecyclerViewHolder {
        final TextView mDataTv;
        final TextView mWeekTv;

        TimePickDataViewHolder(View rootView, View.OnClickListener onClickListener) {
            super(rootView);
            mDataTv = rootView.findViewById(R.id.date);
            mWeekTv = rootView.findViewById(R.id.week);
            // The whole row, not just the text views, receives clicks.
            rootView.setOnClickListener(onClickListener);
        }
    }

    private final TimePickerDateData mTimePickerDateData;
    private final View.OnClickListener mOnClickListener;

    TimePickerDateItem(TimePickerDateData timePickerDateData, View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        this.mTimePickerDateData = timePickerDateData;
    }

    /** As TimePickerYearItem: the premium-menu flag does not change the date cell. */
    TimePickerDateItem(TimePickerDateData timePickerDateData, View.OnClickListener onClickListener, Boolean isPremiumMenu) {
        this(timePickerDateData, onClickListener);
    }

    @Override
    protected TimePickDataViewHolder onCreateViewHolder(View view) {
        return new TimePickDataViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(TimePickDataViewHolder timePickDataViewHolder) {
        // Null data hides the cell, yet the tag below is still set, to null.
        if (mTimePickerDateData != null) {
            timePickDataViewHolder.itemView.setSelected(mTimePickerDateData.mIsSelect);
            if (mTimePickerDateData.mAvailableDateModel != null && !StringUtils.isEmpty(mTimePickerDateData.mAvailableDateModel.readable_Date)) {
                Locale locale = NorviTixApplication.getInstance().getLocale();
                // Chinese locales take precedence over the day-first check; "dd MMM" pads the day
                // to two digits, while "MMM d" does not.
                String dateFormatPattern = DateTextFormatter.isChineseLocale() ? "MMMd日" : CommonUtils.usesDayFirst() ? "dd MMM" : "MMM d";
                timePickDataViewHolder.mDataTv.setText(CommonUtils.formatDate(mTimePickerDateData.mAvailableDateModel.readable_Date, dateFormatPattern, "yyyy-MM-dd", locale));
                timePickDataViewHolder.mWeekTv.setText(DateTextFormatter.formatRelativeDate(timePickDataViewHolder.itemView.getContext(), mTimePickerDateData.mAvailableDateModel.readable_Date));
            } else if (!StringUtils.isEmpty(mTimePickerDateData.mDate)) {
                // mDate holds the week text, optionally followed by ",date"
                String[] spitArray = mTimePickerDateData.mDate.split(",");
                timePickDataViewHolder.mWeekTv.setText(spitArray[0]);
                if(spitArray.length > 1){
                    timePickDataViewHolder.mDataTv.setText(spitArray[1]);
                    timePickDataViewHolder.mDataTv.setVisibility(View.VISIBLE);
                } else {
                    timePickDataViewHolder.mDataTv.setVisibility(View.GONE);
                }
            }
            // Restores visibility on a recycled view that an earlier null-data bind hid.
            timePickDataViewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            timePickDataViewHolder.itemView.setVisibility(View.GONE);
        }
        timePickDataViewHolder.itemView.setTag(mTimePickerDateData);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the date and week ids that the view holder looks up.
        return R.layout.layout_date_item;
    }

}
