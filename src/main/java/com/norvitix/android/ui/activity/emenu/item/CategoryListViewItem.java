/*
 * A list row that shows a category's name and item count, with the whole row clickable. The values
 * and listener are fixed at construction and written into the holder's views on each bind.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class CategoryListViewItem extends NorviTixRecyclerViewItem<CategoryListViewItem.CategoryListViewHolder> {

    private String mName;
    private int mQuantity;
    /**
     * Attached to the entire row view, not just to the name or count text.
     */
    private View.OnClickListener mListener;

    public CategoryListViewItem(String name, int quantity, View.OnClickListener listener) {
        this.mName = name;
        this.mQuantity = quantity;
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category_list_view;
    }

    @Override
    protected CategoryListViewHolder onCreateViewHolder(View view) {
        return new CategoryListViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CategoryListViewHolder holder) {
        holder.name.setText(mName);
        // The count is turned into a String first, because setText with a bare int would be read
        // as a string resource id.
        holder.quantity.setText(String.valueOf(mQuantity));
        // Setting the listener replaces any earlier one on this row view. A null listener leaves
        // the row with no click handler.
        holder.itemView.setOnClickListener(mListener);
    }

    public static class CategoryListViewHolder extends NorviTixRecyclerViewHolder {

        public TextView name;
        public TextView quantity;

        public CategoryListViewHolder(View view) {
            super(view);

            // Both lookups need matching ids in the row layout, or the fields stay null and bind
            // fails.
            name = (TextView) view.findViewById(R.id.name_0739);
            quantity = (TextView) view.findViewById(R.id.quantity_0933);
        }

    }

}
