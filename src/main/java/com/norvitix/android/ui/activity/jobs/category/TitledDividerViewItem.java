/*
 * Binds a full-width section title in a staggered grid, with optional padding and text size. The
 * holder records the subtitle's layout padding and text size when it is created. Each bind either
 * applies the item's values or restores those defaults, so a recycled view never keeps another
 * title's overrides.
 */
package com.norvitix.android.ui.activity.jobs.category;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class TitledDividerViewItem extends NorviTixRecyclerViewItem<TitledDividerViewItem.DividerViewHolder> {

    public static class DividerViewHolder extends NorviTixRecyclerViewHolder {

        public TextView subtitle;
        /**
         * Captured once at creation, before any bind changes them.
         */
        private final int defaultPaddingLeft;
        private final int defaultPaddingTop;
        private final int defaultPaddingRight;
        private final int defaultPaddingBottom;
        /**
         * Stored in pixels, as getTextSize returns it.
         */
        private final float defaultTextSizePx;

        public DividerViewHolder(View itemView) {
            super(itemView);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            defaultPaddingLeft = subtitle.getPaddingLeft();
            defaultPaddingTop = subtitle.getPaddingTop();
            defaultPaddingRight = subtitle.getPaddingRight();
            defaultPaddingBottom = subtitle.getPaddingBottom();
            defaultTextSizePx = subtitle.getTextSize();
        }
    }

    private String title;
    /**
     * Zero, as left by the one-argument constructor, means use the layout defaults; the same holds
     * for fontSize.
     */
    private int padding;
    private int fontSize;

    public TitledDividerViewItem(String title) {
        this.title = title;
    }

    public TitledDividerViewItem(String title, int padding, int fontSize) {
        this.title = title;
        this.padding = padding;
        this.fontSize = fontSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_home_item_section_divider;
    }

    @Override
    protected DividerViewHolder onCreateViewHolder(View convertView) {
        return new DividerViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(DividerViewHolder viewHolder) {
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        // The cast requires the outer list to use StaggeredGridLayoutManager; full span puts the
        // title across all columns.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
        layoutParams.setFullSpan(true);
        if (padding > 0) {
            // A positive padding sets left and right to that many pixels and top and bottom to 0.
            viewHolder.subtitle.setPadding(padding, 0, padding, 0);
        } else {
            viewHolder.subtitle.setPadding(viewHolder.defaultPaddingLeft, viewHolder.defaultPaddingTop,
                    viewHolder.defaultPaddingRight, viewHolder.defaultPaddingBottom);
        }
        if (fontSize > 0) {
            // The one-argument setTextSize treats the value as scaled pixels, so a fontSize of 14
            // means 14 sp.
            viewHolder.subtitle.setTextSize(1f * fontSize);
        } else {
            // The default is restored in pixels, the unit it was read in.
            viewHolder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSizePx);
        }
        viewHolder.subtitle.setText(title);
    }
}
