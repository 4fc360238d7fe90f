/*
 * Shows special-listing categories as checkable rows and lets the user toggle them, with at most
 * three selected at once. updateData replaces the rows. onBindViewHolder draws each row from its
 * Category and stores that Category as the row's tag. The click listener in each view holder reads
 * the tag back, flips the Category's selected flag and redraws the list. Selection lives on the
 * Category objects themselves, so the caller sees the changes in the objects it passed in.
 */
package com.norvitix.android.ui.activity.filter.category;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;

import java.util.ArrayList;
import java.util.List;


class SpecialListingsFilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also fills the placeholder in the limit message shown when a fourth selection is tried.
     */
    private static final int MAX_SELECTION_COUNT = 3;
    private final Activity mContext;
    private final ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> mCategoryModelList = new ArrayList<>();

    SpecialListingsFilterCategoryAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Counts selected categories over the whole list, not only the visible rows; null entries are
     * skipped.
     */
    private int getSelectCount() {
        int count = 0;
        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : mCategoryModelList) {
            if (category != null) {
                if (category.selected) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Copies references into the adapter's own list, so later changes to the caller's list don't
     * alter the rows, while toggles still change the shared Category objects; null or empty input
     * leaves no rows.
     */
    public void updateData(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categoryList) {
        this.mCategoryModelList.clear();
        if (categoryList != null && !categoryList.isEmpty()) {
            this.mCategoryModelList.addAll(categoryList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategoryModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_special_listings_category_item, parent, false);
        return new CategoryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuffetFilterMetaData.SpecialListingFilterData.Category category = mCategoryModelList.get(position);
        // The tag is set before the null check, so a row reused for a null entry drops the old
        // Category and its clicks do nothing.
        holder.itemView.setTag(category);
        if (category == null) {
            return;
        }
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.checkBox.setChecked(category.selected);

        // Hidden first so a recycled row never keeps a previous title when this entry has no name
        // for the language key.
        categoryViewHolder.titleTextView.setVisibility(View.GONE);
        if (category.nameLangDict != null) {
            String namText = category.nameLangDict.get(mContext.getString(R.string.name_lang_dict_key));
            if (!TextUtils.isEmpty(namText)) {
                categoryViewHolder.titleTextView.setText(namText);
                categoryViewHolder.titleTextView.setVisibility(View.VISIBLE);
            }
        }
        // Selected rows get the darker colour; this runs even when the title stays hidden.
        categoryViewHolder.titleTextView.setTextColor(ContextCompat.getColor(mContext, category.selected ? R.color.or_black : R.color.or_grey12));
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        final TextView titleTextView;
        final CheckBox checkBox;

        CategoryViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.un_bookmarked_text_color);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            checkBox = itemView.findViewById(R.id.checkbox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuffetFilterMetaData.SpecialListingFilterData.Category category = (BuffetFilterMetaData.SpecialListingFilterData.Category) v.getTag();
                    if (category == null) {
                        return;
                    }
                    // Example: with three rows already selected, tapping an unselected one shows
                    // the limit message and changes nothing, while tapping a selected one always
                    // clears it.
                    if (!category.selected) {
                        int selectCount = getSelectCount();
                        if (selectCount >= MAX_SELECTION_COUNT) {
                            Toast.makeText(mContext, String.format(mContext.getResources().getString(R.string.maximun_selection_location), MAX_SELECTION_COUNT), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        category.selected = true;
                    } else {
                        category.selected = false;
                    }
                    // Redraws every row so the checkbox and title colour follow the changed flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
