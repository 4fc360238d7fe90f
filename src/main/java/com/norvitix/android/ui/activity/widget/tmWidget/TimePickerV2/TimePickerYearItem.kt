/*
 * A recycler item that shows one year heading in the time picker. It holds the year string and
 * writes it into the layout's title variable when bound.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2

import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import unnamed.LayoutTimepickerYearItemBinding

class TimePickerYearItem : NorviTixRecyclerViewItem<TimePickerYearItem.TimePickerYearItemViewHolder> {

    /**
     * Set once at construction, so every bind of this item shows the same year.
     */
    private val year: String
    constructor(year: String) {
        this.year = year
    }

    constructor(year: String, isPremiumMenu: Boolean?) {
        this.year = year
    }

    inner class TimePickerYearItemViewHolder : NorviTixRecyclerViewHolder {
        val binding: LayoutTimepickerYearItemBinding?

        constructor(binding: LayoutTimepickerYearItemBinding?) : super(binding?.root) {
            this.binding = binding
        }
        fun bind(year: String) {
            // With a null binding the safe call leaves the title as it was.
            binding?.title = year
        }
    }

    override fun onCreateViewHolder(view: View): TimePickerYearItemViewHolder {
        // The view should be inflated from layout_timepicker_year_item, so that binding yields a
        // LayoutTimepickerYearItemBinding.
        return TimePickerYearItemViewHolder(DataBindingUtil.bind(view))
    }

    override fun onBindViewHolder(viewHolder: TimePickerYearItemViewHolder) {
        viewHolder.bind(year)
    }

    /**
     * Must name the layout whose generated binding is LayoutTimepickerYearItemBinding, because
     * onCreateViewHolder binds the view as that type.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_timepicker_year_item
    }
}
