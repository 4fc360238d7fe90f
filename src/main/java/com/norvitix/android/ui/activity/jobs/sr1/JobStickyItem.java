/*
 * Renders a section title row for a grouped list and reports itself as sticky through isSticky.
 * The item carries a title and four paddings, given either as one value for every side or side by
 * side. The holder takes a snapshot of the layout's own padding and text when it is created.
 * Binding then either applies this item's title and padding or restores those layout values on a
 * reused view.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyItem;

import unnamed.StringUtils;

public class JobStickyItem extends NorviTixRecyclerViewItem<JobStickyItem.GroupViewHolder> implements NorviTixRecyclerViewStickyItem {

    private String title;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * The same value goes on all four sides. It is passed unchanged to View.setPadding, which
     * takes pixels.
     */
    public JobStickyItem(String title, int padding) {
        this.title = title;
        this.paddingLeft = padding;
        this.paddingRight = padding;
        this.paddingTop = padding;
        this.paddingBottom = padding;
    }

    /**
     * Parameters come in left, top, right, bottom order, the same order setPadding receives them
     * in below.
     */
    public JobStickyItem(String title, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.title = title;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public boolean isSticky() {
        // Always true, so every instance of this class is treated as sticky.
        return true;
    }

    @Override
    protected GroupViewHolder onCreateViewHolder(View view) {
        return new GroupViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GroupViewHolder holder) {
        // With an empty title, neither the padding nor the text is applied, so the layout defaults
        // are restored.
        if (holder != null && !StringUtils.isEmpty(title)) {
            holder.title.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            holder.title.setText(title);
        } else if (holder != null) {
            holder.title.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop,
                    holder.defaultPaddingRight, holder.defaultPaddingBottom);
            holder.title.setText(holder.defaultText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_group_section_item;
    }

    public class GroupViewHolder extends NorviTixRecyclerViewHolder {

        public final TextView title;
        private final int defaultPaddingLeft;
        private final int defaultPaddingTop;
        private final int defaultPaddingRight;
        private final int defaultPaddingBottom;
        private final CharSequence defaultText;

        public GroupViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            // Captured before any bind, so these hold the values inflated from the layout, not
            // values set by an earlier item.
            defaultPaddingLeft = title.getPaddingLeft();
            defaultPaddingTop = title.getPaddingTop();
            defaultPaddingRight = title.getPaddingRight();
            defaultPaddingBottom = title.getPaddingBottom();
            defaultText = title.getText();
        }
    }
}
