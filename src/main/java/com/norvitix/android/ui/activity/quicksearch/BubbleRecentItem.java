/*
 * Renders a recent-search row made of a title, a clear control and a flow layout of bubble chips,
 * capped by setMaxLine(3). There is one chip per entry that has an item, and each chip is tagged
 * with its QuickSearchItemData. Chip views cycle through a pool owned by this item. Binding takes
 * a chip from the pool or inflates one, and recycling the holder puts every chip back before the
 * layout is emptied.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.List;

import unnamed.StringUtils;
import androidx.core.util.Pools;

public class BubbleRecentItem extends NorviTixRecyclerViewItem<BubbleRecentItem.BubbleRecentHolder> {

    private final List<QuickSearchItemData> mModels;
    private final View.OnClickListener mListener;
    private final String mTitle;
    private final Pools.Pool<View> mSynchronizedPool;

    public BubbleRecentItem(final List<QuickSearchItemData> models, final View.OnClickListener listener, final String title) {
        mModels = models;
        mListener = listener;
        mTitle = title;
        // Holds at most 50 idle chips. Releasing a view when the pool is full drops it, and
        // releasing one already in the pool throws.
        mSynchronizedPool = new Pools.SynchronizedPool<>(50);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_bubble_recent;
    }

    @Override
    protected BubbleRecentHolder onCreateViewHolder(final View convertView) {
        return new BubbleRecentHolder(convertView, mListener);
    }

    @Override
    protected void onBindViewHolder(final BubbleRecentHolder holder) {
        if (mModels != null) {
            if (!StringUtils.isEmpty(mTitle)) {
                holder.mTitle.setText(mTitle);
            }
            final Context context = holder.itemView.getContext();
            final FlowLayout layout = holder.mFowLayout;
            // Chips still attached from a previous bind are discarded rather than pooled; only
            // onViewRecycled returns them.
            layout.removeAllViews();
            for (final QuickSearchItemData model : mModels) {
                if (model == null || model.mItem == null) {
                    continue;
                }
                final QuickSearchPoiModel.ItemModel item = model.mItem;
                View view = mSynchronizedPool.acquire();
                if (view == null) {
                    // Only freshly inflated chips get the listener. Pooled ones already carry it,
                    // since every chip in this pool was inflated by this item.
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_bubble_search, layout, false);
                    if (mListener != null) {
                        view.setOnClickListener(mListener);
                    }
                }
                // An empty name blanks the text so a reused chip doesn't keep its old label.
                if (!StringUtils.isEmpty(item.name)) {
                    ((TextView)view).setText(item.name);
                } else {
                    ((TextView)view).setText("");
                }
                view.setTag(model);
                layout.addView(view);
            }
        }
    }

    public class BubbleRecentHolder extends NorviTixRecyclerViewHolder {

        public final FlowLayout mFowLayout;
        public final TextView mTitle;
        public final TextView mClear;

        public BubbleRecentHolder(final View itemView, final View.OnClickListener listener) {
            super(itemView);
            mFowLayout = (FlowLayout) itemView.findViewById(R.id.qkl_bubble);
            mFowLayout.setMaxLine(3);
            mTitle = (TextView) itemView.findViewById(com.facebook.R.id.title);
            mClear = (TextView) itemView.findViewById(R.id.qkl_clear);
            // One listener serves both the clear control and the chips.
            if (listener != null) {
                mClear.setOnClickListener(listener);
            }
        }

        @Override
        public void onViewRecycled() {
            // Returns each chip to the pool before detaching them, so the next bind can reuse them
            // instead of inflating new ones.
            final int count = mFowLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                final View v = mFowLayout.getChildAt(i);
                if (v != null) {
                    mSynchronizedPool.release(v);
                }
            }
            mFowLayout.removeAllViews();
            super.onViewRecycled();
        }
    }
}
