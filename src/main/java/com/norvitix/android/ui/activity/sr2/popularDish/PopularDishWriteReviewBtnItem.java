/*
 * Package-private recycler item for a single button row. The listener given to the constructor is
 * attached once, when the holder is created, rather than on every bind. That is why
 * onBindViewHolder is empty.
 */
package com.norvitix.android.ui.activity.sr2.popularDish;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

class PopularDishWriteReviewBtnItem extends NorviTixRecyclerViewItem<PopularDishWriteReviewBtnItem.PopularDishWriteReviewBtnViewHolder> {
    private final View.OnClickListener mOnClickListener;

    public PopularDishWriteReviewBtnItem(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        // Reuses the discovery search and map button layout. The holder requires that layout to
        // contain a TextView with id btn.
        return R.layout.discovery_search_and_map_btn;
    }

    @Override
    protected PopularDishWriteReviewBtnViewHolder onCreateViewHolder(View itemView) {
        return new PopularDishWriteReviewBtnViewHolder(itemView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(PopularDishWriteReviewBtnViewHolder holder) {

    }

    static class PopularDishWriteReviewBtnViewHolder extends NorviTixRecyclerViewHolder {
        TextView mBtn;

        public PopularDishWriteReviewBtnViewHolder(View view, View.OnClickListener listener) {
            super(view);
            mBtn = view.findViewById(R.id.btn);
            // The listener stays on the button for the holder's whole life. Nothing clears it when
            // the view is recycled.
            mBtn.setOnClickListener(listener);
        }
    }
}
