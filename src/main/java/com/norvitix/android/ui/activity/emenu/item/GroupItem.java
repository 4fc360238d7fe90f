/*
 * Binds one category entry of a group list from a GroupItemModel. A selected entry gets a bold
 * title and a white background, and unselected entries are transparent. A quantity badge shows the
 * count from the given TakeAwayBasketManager when there is one, otherwise from the OrderManager
 * singleton. The row's tag is the model and the click listener sits on the row, so the listener
 * can tell which group was tapped.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.TakeAwayBasketManager;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;

public class GroupItem extends NorviTixRecyclerViewItem<GroupItem.GroupItemViewHolder> {
    private final GroupItemModel mGroupItemModel;
    private final View.OnClickListener mOnClickListener;
    /**
     * Background resource applied to the count badge.
     */
    private int mBg;
    private TakeAwayBasketManager mTakeAwayBasketManager;

    public GroupItem(final int bg, final GroupItemModel groupItemModel, TakeAwayBasketManager takeAwayBasketManager, final View.OnClickListener onClickListener) {
        mBg = bg;
        mGroupItemModel = groupItemModel;
        mTakeAwayBasketManager = takeAwayBasketManager;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_02b9;
    }

    @Override
    protected GroupItemViewHolder onCreateViewHolder(View view) {
        return new GroupItemViewHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(GroupItemViewHolder holder) {
        holder.itemView.setTag(mGroupItemModel);
        holder.mTitle.setText(mGroupItemModel.mTitle);
        holder.mTitle.setTypeface(mGroupItemModel.mIsSelect ? Typeface.DEFAULT_BOLD : Typeface.SANS_SERIF);
        // A negative category id means there is nothing to count, so the badge is hidden.
        if (mGroupItemModel.mItemCategoryId >= 0) {
            final int count;
            if (mTakeAwayBasketManager != null) {
                count = mTakeAwayBasketManager.getTrackedQuantity(mGroupItemModel.mItemCategoryId);
            } else {
                count = OrderManager.getInstance().getCategoryQuantity(mGroupItemModel.mItemCategoryId);
            }
            // A count of zero or less hides the badge; a recycled holder is hidden again here.
            if (count > 0) {
                holder.mCount.setText(String.valueOf(count));
                holder.mCount.setBackgroundResource(mBg);
                holder.mCount.setVisibility(View.VISIBLE);
            } else {
                holder.mCount.setVisibility(View.GONE);
            }
        } else {
            holder.mCount.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundColor(mGroupItemModel.mIsSelect ? Color.WHITE : Color.TRANSPARENT);
    }

    static class GroupItemViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView mCount;
        private final EllipsizingTextView mTitle;

        GroupItemViewHolder(final View itemView, final View.OnClickListener onClickListener) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            // Long category titles are capped at three lines.
            mTitle.setMaxLines(3);
            mCount = (TextView) itemView.findViewById(R.id.count);
            itemView.setOnClickListener(onClickListener);
        }
    }

    public static class GroupItemModel {
        public String mTitle;
        public int mMinPos;
        public int mMaxPos;
        public boolean mIsSelect;
        public int mItemCategoryId;
    }
}
