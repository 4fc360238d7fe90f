/*
 * A list row that shows a single heading. The name given at construction is written into the title
 * view each time the row is bound.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class CategoryListHeaderViewItem extends NorviTixRecyclerViewItem<CategoryListHeaderViewItem.CategoryListHeaderViewHolder> {

    private String mName;

    public CategoryListHeaderViewItem(String name) {
        this.mName = name;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain a view with id title. Otherwise the holder's lookup gives null
        // and setText in bind throws.
        return R.layout.item_category_list_header_view;
    }

    @Override
    protected CategoryListHeaderViewItem.CategoryListHeaderViewHolder onCreateViewHolder(View view) {
        return new CategoryListHeaderViewItem.CategoryListHeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CategoryListHeaderViewHolder holder) {
        // A null name simply leaves the title empty.
        holder.title.setText(mName);
    }

    public static class CategoryListHeaderViewHolder extends NorviTixRecyclerViewHolder {

        public TextView title;

        /**
         * Looks up the title view once when the holder is created, so each bind reuses that
         * reference without searching the view tree again.
         */
        public CategoryListHeaderViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
        }

    }

}
