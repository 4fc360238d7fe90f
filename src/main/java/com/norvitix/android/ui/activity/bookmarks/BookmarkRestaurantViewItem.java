/*
 * Wraps a RestaurantViewItem for the bookmark list. It delegates layout, count, holder creation
 * and binding to the wrapped item, then adds multi-selection. After the wrapped bind it hides the
 * sponsor badge and photo widget and syncs the holder with the shared MultiSelector. It also
 * replaces the row's click and long-click handlers with selection-aware ones.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.view.View;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;

import unnamed.MultiSelector;

/**
 * The RestaurantViewItem wrapper which binds selection states
 */
public class BookmarkRestaurantViewItem extends NorviTixRecyclerViewItem<RestaurantViewItem.RestaurantViewHolder> implements Counter {

    public RestaurantViewItem mRestaurantViewItem;

    private MultiSelector mMultiSelector;

    private View.OnLongClickListener mOnItemLongClickListener;

    private View.OnClickListener mOnItemClickListener;

    private View.OnClickListener mOnBookmarkIconClickListener;

    /**
     * Any listener may be null: the click and long-click ones are null-checked before use, and a
     * null bookmark listener just clears the icon's click handler.
     */
    BookmarkRestaurantViewItem(RestaurantViewItem baseItem, View.OnLongClickListener onItemLongClickListener, View.OnClickListener onItemClickListener, View.OnClickListener onBookmarkIconClick, MultiSelector multiSelector) {
        mRestaurantViewItem = baseItem;
        mOnItemLongClickListener = onItemLongClickListener;
        mOnItemClickListener = onItemClickListener;
        mOnBookmarkIconClickListener = onBookmarkIconClick;
        mMultiSelector = multiSelector;
    }

    @Override
    public int getCount() {
        return mRestaurantViewItem.getCount();
    }

    @Override
    public int getLayoutId() {
        return mRestaurantViewItem.getLayoutId();
    }

    @Override
    public RestaurantViewItem.RestaurantViewHolder onCreateViewHolder(View itemView) {
        RestaurantViewItem.RestaurantViewHolder viewHolder = mRestaurantViewItem.onCreateViewHolder(itemView);
        viewHolder.setMultiSelector(mMultiSelector);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RestaurantViewItem.RestaurantViewHolder viewHolder) {
        // Base binding runs first, so the hiding and selection state applied below override
        // whatever it set.
        mRestaurantViewItem.onBindViewHolder(viewHolder);
        viewHolder.mSponsorBadge.setVisibility(View.GONE);
        viewHolder.mRmsPhotoWidget.setVisibility(View.GONE);
        // Selection state is keyed by the holder's adapter position together with the item count.
        mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), getCount());

        setupListener(viewHolder);
    }

    private void setupListener(final RestaurantViewItem.RestaurantViewHolder restaurantViewHolder) {
        // A tap always toggles this row's selection before forwarding to the outer click listener.
        restaurantViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultiSelector.toggleSelection(restaurantViewHolder);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v);
                }
            }
        });

        restaurantViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press starts selection by marking this row selected, but only when
                // selection mode is off. During selection mode it does nothing, yet it still
                // returns true and consumes the event.
                if (!mMultiSelector.isSelectionMode()) {
                    mMultiSelector.setSelected(restaurantViewHolder.getAdapterPosition(), getCount(), true);
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onLongClick(v);
                    }
                }

                return true;
            }
        });
        restaurantViewHolder.mAnimationSwitch.setOnClickListener(mOnBookmarkIconClickListener);
    }
}
