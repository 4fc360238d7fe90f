/*
 * Supplies sticky category headers for menu lists whose rows may be dine-in, take-away or S2O
 * items. For each of these three row types the header id is the hashCode of the row's parent Item,
 * so rows under one parent share a header. Binding repeats the same type checks and shows the
 * parent model's name. Any other row, or one without a parent, gets id -1 and binding leaves its
 * header untouched.
 */
package com.norvitix.android.ui.activity.emenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.delivery.order.menu.S2OMenuDetailItem;
import com.norvitix.android.ui.activity.emenu.item.CategoryViewItem;
import com.norvitix.android.ui.activity.emenu.item.DineInViewItem;
import com.norvitix.android.ui.activity.emenu.item.Item;
import com.norvitix.android.ui.activity.takeaway.TakeAwayViewItem;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * Rows are read through getFullList, in both getHeaderId and onBindHeaderViewHolder.
 */
public final class StickyHeadersAdapter extends NorviTixRecyclerViewAdapter implements StickyRecyclerHeadersAdapter<CategoryViewItem.CategoryViewHolder> {
    @Override
    public long getHeaderId(int position) {
        // Stays -1 for rows of any other type and for rows whose item has no parent.
        int headerId = -1;

        if (getFullList().get(position) instanceof DineInViewItem) {
            final DineInViewItem dineInViewItem = (DineInViewItem) getFullList().get(position);
            final Item<MenuCateGoryModel.MenuItemModel> parent = dineInViewItem.getItem().getParent();
            if (parent != null) {
                // Rows that return the same parent object get the same id and so fall under one
                // header.
                headerId = parent.hashCode();
            }
        } else if(getFullList().get(position) instanceof TakeAwayViewItem){

            final TakeAwayViewItem takeAwayViewItem = (TakeAwayViewItem) getFullList().get(position);
            final Item<MenuCateGoryModel.MenuItemModel> parent = takeAwayViewItem.getItem().getParent();
            if (parent != null) {
                headerId = parent.hashCode();
            }


        } else if(getFullList().get(position) instanceof S2OMenuDetailItem){

            final S2OMenuDetailItem s2OMenuDetailItem = (S2OMenuDetailItem) getFullList().get(position);
            final Item<VendorDetailModel.Product> parent = s2OMenuDetailItem.getItem().getParent();
            if (parent != null) {
                headerId = parent.hashCode();
            }

        }

        return headerId;
    }

    @Override
    public CategoryViewItem.CategoryViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // One layout serves every header, wrapped in a CategoryViewHolder whose mTitle view shows
        // the category name.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticky_headers_adapter_view, parent, false);
        return new CategoryViewItem.CategoryViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(CategoryViewItem.CategoryViewHolder holder, int position) {
        // Type checks match getHeaderId's, so the name shown belongs to the same parent that
        // produced the header id.
        if (getFullList().get(position) instanceof DineInViewItem) {
            final DineInViewItem dineInViewItem = (DineInViewItem) getFullList().get(position);
            final Item<MenuCateGoryModel.MenuItemModel> parent = dineInViewItem.getItem().getParent();
            if (parent != null) {
                // The title is the parent's model name, so a parent with a null model fails here.
                holder.mTitle.setText(parent.getModel().name);
            }
        } else if(getFullList().get(position) instanceof TakeAwayViewItem){
            final TakeAwayViewItem product = (TakeAwayViewItem) getFullList().get(position);
            final Item<MenuCateGoryModel.MenuItemModel> parent = product.getItem().getParent();
            if (parent != null) {
                holder.mTitle.setText(parent.getModel().name);
            }
        } else if(getFullList().get(position) instanceof S2OMenuDetailItem){
            final S2OMenuDetailItem s2OMenuDetailItem = (S2OMenuDetailItem) getFullList().get(position);
            final Item<VendorDetailModel.Product> parent = s2OMenuDetailItem.getItem().getParent();
            if (parent != null) {
                holder.mTitle.setText(parent.getModel().name);
            }

        }

    }
}
