package com.norvitix.android.ui.activity.sr2.bookmark;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * <p>A Bookmark Category Item</p>
 */
public class Sr2CategoryItem extends NorviTixRecyclerViewItem<Sr2CategoryItem.CategoryViewHolder> {
    public PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel;
    private Sr2CategoryFragment mFragment;
    private boolean duplicate;

    /**
     * <p>Constructor that stores model to construct the bookmark category.</p>
     *
     * @param model The Category model to reference for construction
     */
    public Sr2CategoryItem(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model, Sr2CategoryFragment fragment) {
        poiBookmarkCategoryModel = model;
        mFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_category_item;
    }

    @Override
    protected CategoryViewHolder onCreateViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    /**
     * <p>Toggle the isBookmarked value directly if no view binding yet.</p>
     * <p>Also update the visuals of the checkbox.</p>
     */
    public void toggleIsBookmarked() {
        // When bound, performClick runs the listener from onBindViewHolder, which flips the model,
        // updates the checkbox and syncs, so the toggle happens exactly once.
        if(viewHolder != null && viewHolder.itemView != null) {
            //Call the click event for the binded view holder
            viewHolder.itemView.performClick();
        } else {
            //Update the model and sync
            poiBookmarkCategoryModel.setIsBookmarked(!poiBookmarkCategoryModel.isBookmarked());
            syncData();
        }
    }

    /**
     * <p>Directly set the is bookmarked value.</p>
     * <p>Also update the visuals of the checkbox</p>
     *
     * @param isBookmarked isBookmarked value
     */
    public void setIsBookmarked(boolean isBookmarked) {
        // The model is updated first. When a checkbox is bound, only the checkbox changes and
        // syncData is not called.
        poiBookmarkCategoryModel.setIsBookmarked(isBookmarked);

        if(viewHolder != null && viewHolder.checkBox != null) {
            //Update view if available
            viewHolder.checkBox.setChecked(isBookmarked);
        } else {
            //Else sync the data
            syncData();
        }

    }


    /**
     * Marks the row whose name a new category repeated (the server's 489 answer).
     */
    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
        refresh();
    }

    /**
     * Rebinds the row to its model once it has a view.
     */
    public void refresh() {
        if (viewHolder != null) {
            onBindViewHolder(viewHolder);
        }
    }

    @Override
    protected void onBindViewHolder(final CategoryViewHolder viewHolder) {
        viewHolder.categoryName.setText(poiBookmarkCategoryModel.getName());
        // The checkbox is set from the model on every bind, because holders are reused across
        // items.
        viewHolder.checkBox.setChecked(poiBookmarkCategoryModel.isBookmarked());
        // The duplicate marking is also set on every bind, so a reused holder is cleared.
        viewHolder.categoryName.setError(duplicate ? viewHolder.categoryName.getContext().getString(R.string.bookmark_same_name_alert) : null);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Update the model and sync
                poiBookmarkCategoryModel.setIsBookmarked(!poiBookmarkCategoryModel.isBookmarked());

                //Update the checkbox view
                viewHolder.checkBox.setChecked(poiBookmarkCategoryModel.isBookmarked());

                // The sync comes after the model is flipped, so the fragment receives the new
                // value.
                syncData();
            }
        });
    }

    /**
     * <p>Sync the data model for this category item</p>
     */
    private void syncData() {
        // The fragment receives the changed model before setButtonVisible runs.
        mFragment.updateBookmark(poiBookmarkCategoryModel);
        mFragment.updateDoneVisibility();
    }

    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder {
        private TextView categoryName;
        private CheckBox checkBox;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.name_0739);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
