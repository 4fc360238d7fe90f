/*
 * Recycler list row that shows one fixed heading string. The title is given once at construction
 * and written into the row's text view on each bind, so the item shows the same text whenever its
 * view is reused.
 */
package com.norvitix.android.ui.activity.sr2.bookmark;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

class Sr2CategoryTitleItem extends NorviTixRecyclerViewItem<Sr2CategoryTitleItem.CategoryTitleViewHolder> {

    private final String mTitle;

    public Sr2CategoryTitleItem(String title){
        this.mTitle = title;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_category_title;
    }

    @Override
    protected CategoryTitleViewHolder onCreateViewHolder(View view) {
        return new CategoryTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CategoryTitleViewHolder viewHolder) {
        // Runs on every bind, so a recycled holder always shows this item's title rather than a
        // previous item's.
        viewHolder.categoryTitle.setText(mTitle);
    }

     static class CategoryTitleViewHolder extends NorviTixRecyclerViewHolder {
         private TextView categoryTitle;

         CategoryTitleViewHolder(View v) {
            super(v);
            categoryTitle = (TextView) v.findViewById(R.id.title);
        }
    }


}
