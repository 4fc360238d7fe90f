package com.norvitix.android.ui.activity.jobs.category;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * A titled section header that spans the full width of a staggered grid.
 */
public class TitledDividerViewItem extends NorviTixRecyclerViewItem<TitledDividerViewItem.DividerViewHolder> {

    public static class DividerViewHolder extends NorviTixRecyclerViewHolder {

        public TextView subtitle;

        public DividerViewHolder(View itemView) {
            super(itemView);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        }
    }

    private String title;
    private int padding;
    private int fontSize;

    /**
     * With this constructor padding and font size stay 0, so the layout's own values are kept.
     */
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
        // The cast requires the parent to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
        layoutParams.setFullSpan(true);
        // Only positive values override the layout; 0 keeps the default.
        if (padding > 0) {
            viewHolder.subtitle.setPadding(padding, 0, padding, 0);
        }
        if (fontSize > 0) {
            // TextView.setTextSize(float) reads the value as sp.
            viewHolder.subtitle.setTextSize(1f * fontSize);
        }
        viewHolder.subtitle.setText(title);
    }
}
