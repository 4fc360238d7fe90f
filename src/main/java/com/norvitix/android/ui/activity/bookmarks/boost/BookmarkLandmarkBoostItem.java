/*
 * Shows a titled horizontal strip of landmark cards, one LandmarkBoostItem per entry of the given
 * list, each sharing the fragment and click listener passed in. The title string depends on the
 * isEmpty flag. notifyDataSetChanged(LandmarkModel) pushes a bookmark state changed elsewhere back
 * into the matching card.
 */
package com.norvitix.android.ui.activity.bookmarks.boost;

import android.content.Context;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.List;

public class BookmarkLandmarkBoostItem extends BoostItem<LandmarkModel> {

    private List<LandmarkModel> landmarkModels;
    private boolean isLandmarkIsEmpty;
    private NorviTixSuperFragment mFragment;
    private View.OnClickListener mLandmarkClickListener;

    public BookmarkLandmarkBoostItem(List<LandmarkModel> list, boolean isEmpty, NorviTixSuperFragment fragment, View.OnClickListener clickListener) {
        super();
        landmarkModels = list;
        isLandmarkIsEmpty = isEmpty;
        mFragment = fragment;
        mLandmarkClickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        // The title is chosen before the base bind runs because the base bind writes mTitle into
        // the header only when it is non-empty.
        if (isLandmarkIsEmpty) {
            setTitle(context.getString(R.string.bookmark_category_suggested_landmark));
        } else {
            setTitle(context.getString(R.string.bookmark_category_suggested_bookmark));
        }
        super.onBindViewHolder(viewHolder);
    }

    @Override
    void populateData() {
        for (LandmarkModel landmarkModel : landmarkModels) {
            mAdapter.add(new LandmarkBoostItem(landmarkModel, mFragment, mLandmarkClickListener));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    void updateImpressionSet(List<LandmarkModel> data) {

    }

    /**
     * Copies isBookmarked onto each entry with the same landmarkId and refreshes that row. List
     * indices line up with adapter positions because populateData adds one child per entry, in
     * list order.
     */
    public void notifyDataSetChanged(LandmarkModel model) {
        for (LandmarkModel landmarkModel : landmarkModels) {
            if (model.landmarkId == landmarkModel.landmarkId) {
                landmarkModel.isBookmarked = model.isBookmarked;
                mAdapter.notifyItemChanged(landmarkModels.indexOf(landmarkModel));
            }
        }
    }
}
