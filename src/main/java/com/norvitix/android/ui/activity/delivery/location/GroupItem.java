/*
 * A section header row showing a title, with optional padding overrides, an optional custom layout
 * and a sticky flag reported through NorviTixRecyclerViewStickyItem. The constructors set any
 * subset of these; fields left out stay at zero or false, meaning default layout, the layout's own
 * padding and not sticky. On bind, each positive padding replaces only its own side, and a custom
 * layout also turns on uniform auto-sizing of the title.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewStickyItem;


public class GroupItem extends NorviTixRecyclerViewItem<GroupItem.GroupViewHolder> implements NorviTixRecyclerViewStickyItem {

    private final String title;
    private boolean isSticky;

    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int paddingBottom;
    /**
     * Zero picks item_group_0441; any other value is used as the layout resource as it is.
     */
    private int layoutId;

    public GroupItem(final String title) {
        this.title = title;
    }

    public GroupItem(final String title, boolean isSticky, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.title = title;
        this.isSticky = isSticky;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    public GroupItem(final String title, boolean isSticky, int layoutId, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        // Fills title, flag and paddings first, then the layout id.
        this(title, isSticky, paddingStart, paddingTop, paddingEnd, paddingBottom);
        this.layoutId = layoutId;
    }

    public GroupItem(final String title, boolean isSticky) {
        this.title = title;
        this.isSticky = isSticky;
    }

    @Override
    public int getLayoutId() {
        if (layoutId != 0) {
            return layoutId;
        } else {
            return R.layout.item_group_0441;
        }
    }

    @Override
    protected GroupViewHolder onCreateViewHolder(View view) {
        return new GroupViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GroupViewHolder holder) {
        // Skipped when the layout has no view with id title, so nothing is bound then.
        if (holder.title != null) {
            // Each side is set by its own call that re-reads the other three, so earlier changes
            // are kept: paddings 8, 0, 8, 0 on a view with 4 on all sides give 8, 4, 8, 4.
            if(paddingStart > 0 && holder.title.getPaddingLeft() != paddingStart) {
                holder.title.setPadding(paddingStart, holder.title.getPaddingTop(), holder.title.getPaddingRight(), holder.title.getPaddingBottom());
            }
            if(paddingTop > 0 && holder.title.getPaddingTop() != paddingTop) {
                holder.title.setPadding(holder.title.getPaddingLeft(), paddingTop, holder.title.getPaddingRight(), holder.title.getPaddingBottom());
            }
            if(paddingEnd > 0 && holder.title.getPaddingRight() != paddingEnd) {
                holder.title.setPadding(holder.title.getPaddingLeft(), holder.title.getPaddingTop(), paddingEnd, holder.title.getPaddingBottom());
            }
            if(paddingBottom > 0 && holder.title.getPaddingBottom() != paddingBottom) {
                holder.title.setPadding(holder.title.getPaddingLeft(), holder.title.getPaddingTop(), holder.title.getPaddingRight(), paddingBottom);
            }
            if (layoutId != 0) {
                // Text shrinks from 18 down to 1 in steps of 1; the unit 2 is
                // TypedValue.COMPLEX_UNIT_SP, so the sizes are in sp.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.title, 1, 18, 1, 2);
            }
            holder.title.setText(title);
        }

    }

    @Override
    public boolean isSticky() {
        return isSticky;
    }

    public class GroupViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView title;

        public GroupViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
