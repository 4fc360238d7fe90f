/*
 * Recycler item that embeds a horizontal strip of dish photos. Each bind gives the holder's inner
 * RecyclerView a new horizontal LinearLayoutManager and a new Sr2PopularDishDetailsPhotoAdapter
 * over the item's photo list. The click listener is passed through to every photo cell, which can
 * tell the photos apart by the position tag the adapter sets.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

public class PopularDishPhotoItem extends NorviTixRecyclerViewItem<PopularDishPhotoItem.ViewHolder> {

    public List<PhotoModel> data;
    private View.OnClickListener onClickListener;

    public PopularDishPhotoItem(List<PhotoModel> data, View.OnClickListener onClickListener) {
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewholder_popular_dish_photo;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Tells the inner list that adapter changes do not change its own bounds. The layout
        // manager and adapter below are replaced on every bind, so a reused holder never keeps
        // another item's photos.
        holder.mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager popularApproveLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        ((LinearLayoutManager) popularApproveLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(popularApproveLayoutManager);
        // The adapter keeps a reference to data rather than a copy, and it reads its size from
        // that same list.
        Sr2PopularDishDetailsPhotoAdapter PopularDishReviewsPopularAdapter = new Sr2PopularDishDetailsPhotoAdapter(holder.itemView.getContext(), data, onClickListener);
        holder.mRecyclerView.setAdapter(PopularDishReviewsPopularAdapter);

    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
