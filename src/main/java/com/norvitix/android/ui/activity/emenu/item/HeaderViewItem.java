/*
 * Shows a header row with a single time string, set on each bind, and forwards clicks on the whole
 * row to the listener given at construction.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public final class HeaderViewItem extends NorviTixRecyclerViewItem<HeaderViewItem.HeaderViewHolder> {
    private final String mTime;
    private final View.OnClickListener mOnClickListener;

    public HeaderViewItem(final String time, final View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mTime = time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_view;
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(final View view) {
        return new HeaderViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(final HeaderViewHolder holder) {
        holder.mTime.setText(mTime);
    }

    static class HeaderViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mTime;

        /**
         * The listener is set only here, so a holder keeps the listener from the item whose
         * onCreateViewHolder built it, and binding never replaces it.
         */
        HeaderViewHolder(final View view, final View.OnClickListener onClickListener) {
            super(view);
            mTime = view.findViewById(R.id.time);
            view.setOnClickListener(onClickListener);
        }
    }
}
