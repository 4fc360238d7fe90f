/*
 * A row that uses the sticky header layout. Its holder finds the title view, but binding writes
 * nothing to it.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public final class CategoryViewItem extends NorviTixRecyclerViewItem<CategoryViewItem.CategoryViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.sticky_headers_adapter_view;
    }

    @Override
    protected CategoryViewHolder onCreateViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    /**
     * Binding is empty, so the title keeps whatever text the view already has.
     */
    @Override
    protected void onBindViewHolder(CategoryViewHolder holder) {
    }

    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder {

        /**
         * Final, so the holder always points at the title view found when it was built.
         */
        public final TextView mTitle;

        public CategoryViewHolder(View view) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.title);
        }

    }

}
