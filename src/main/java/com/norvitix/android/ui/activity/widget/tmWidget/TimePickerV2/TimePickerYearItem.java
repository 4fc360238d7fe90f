package com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2;

import android.view.View;

import com.norvitix.android.R;

import unnamed.ResetCookie;
import unnamed.isSimpleWebpHeader;
import unnamed.resolveIsInfinite;
import unnamed.setOverrideVisibleItems;
import unnamed.updateLocalUmidToken;

/**
 * List item showing one year string through a resolveIsInfinite binding.
 */
public final class TimePickerYearItem extends ResetCookie<TimePickerYearItem.TimePickerYearItemViewHolder> {
    private final String year;

    /**
     * Non-static inner class, so each holder keeps a reference to the TimePickerYearItem that
     * created it.
     */
    public final class TimePickerYearItemViewHolder extends updateLocalUmidToken {
        private final resolveIsInfinite binding;

        public TimePickerYearItemViewHolder(resolveIsInfinite binding) {
            // A null binding passes a null root view to the superclass.
            super(binding == null ? null : binding.write);
            this.binding = binding;
        }

        public final resolveIsInfinite getBinding() {
            return this.binding;
        }

        public final void bind(String str) {
            resolveIsInfinite timePickerYearBinding = this.binding;
            // With a null binding, bind does nothing.
            if (timePickerYearBinding != null) {
                timePickerYearBinding.RemoteActionCompatParcelizer(str);
            }
        }
    }

    public TimePickerYearItem(String str) {
        this.year = str;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_timepicker_year_item;
    }

    @Override
    protected final TimePickerYearItemViewHolder onCreateViewHolder(View view) {
        isSimpleWebpHeader.AudioAttributesCompatParcelizer(view, "view");
        // The result of setOverrideVisibleItems.RemoteActionCompatParcelizer is cast unchecked to
        // resolveIsInfinite.
        return new TimePickerYearItemViewHolder((resolveIsInfinite) setOverrideVisibleItems.RemoteActionCompatParcelizer(view));
    }

    @Override
    protected final void onBindViewHolder(TimePickerYearItemViewHolder timePickerYearItemViewHolder) {
        isSimpleWebpHeader.AudioAttributesCompatParcelizer(timePickerYearItemViewHolder, "viewHolder");
        timePickerYearItemViewHolder.bind(this.year);
    }
}
