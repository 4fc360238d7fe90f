/*
 * Builds one cell of the horizontal voter avatar strip, in one of two modes chosen by the
 * constructor. One mode shows a user avatar with an optional level badge; the other is a trailing
 * count cell that shows "...". Both constructors wrap the given listener in the same view click
 * handler, which passes this item back. Bind sets the visibility of both groups of views every
 * time, so a reused row switches modes cleanly.
 */
package com.norvitix.android.ui.activity.gathering;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class GatheringDetailVoteUserListItem extends NorviTixRecyclerViewItem<GatheringDetailVoteUserListItem.ViewHolder> {
    private View.OnClickListener                                       mOnClick;
    /**
     * Item-level callback; when it is null, taps on the cell are ignored.
     */
    private ListItemClickListener<GatheringDetailVoteUserListItem> mOnClicListener;


    private EventModel.EventUserModel mUserModel;
    private boolean mIsCreator;

    /**
     * True only for the count-cell constructor; it selects which set of views bind shows.
     */
    private boolean mIsViewAll;
    private int     mTotalShowNum;

    /**
     * Avatar mode. The user model may be null, in which case bind loads no avatar.
     */
    public GatheringDetailVoteUserListItem(EventModel.EventUserModel userModel, boolean isCreator, ListItemClickListener<GatheringDetailVoteUserListItem> onClickListener) {
        mUserModel = userModel;
        mIsCreator = isCreator;
        mIsViewAll = false;
        mOnClicListener = onClickListener;
        mOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClicListener != null) {
                    mOnClicListener.onItemClicked(GatheringDetailVoteUserListItem.this);
                }
            }
        };
    }

    /**
     * Count-cell mode; no user model is set and the creator flag stays false.
     */
    public GatheringDetailVoteUserListItem(int totalShowNum, ListItemClickListener<GatheringDetailVoteUserListItem> onClickListener) {
        mTotalShowNum = totalShowNum;
        mIsViewAll = true;
        mOnClicListener = onClickListener;
        mOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClicListener != null) {
                    mOnClicListener.onItemClicked(GatheringDetailVoteUserListItem.this);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_vote_user_list;
    }

    @Override
    protected GatheringDetailVoteUserListItem.ViewHolder onCreateViewHolder(View view) {
        return new GatheringDetailVoteUserListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GatheringDetailVoteUserListItem.ViewHolder holder) {
        // The click handler is attached in both modes, so a count cell is tappable too.
        holder.itemView.setOnClickListener(mOnClick);
        if (!mIsViewAll) {
            holder.mViewAllImageView.setVisibility(View.GONE);
            holder.mViewAllTextView.setVisibility(View.GONE);

            holder.mAvatarIconImageView.setVisibility(View.VISIBLE);
            holder.mViewAllTextView.setVisibility(View.GONE);
            // A missing photo, URL set or thumbnail URL loads null, which clears an avatar left from
            // a previous bind.
            if (mUserModel != null && mUserModel.photo != null && mUserModel.photo.getUrls() != null) {
                String url = mUserModel.photo.getUrls().thumbnail;
                if (!TextUtils.isEmpty(url)) {
                    holder.mAvatarIconImageView.loadImageUrl(url);
                } else {
                    holder.mAvatarIconImageView.loadImageUrl(null);
                }
            } else {
                holder.mAvatarIconImageView.loadImageUrl(null);
            }

            // Badge visibility is set in both branches because a reused view may still show it
            // from another cell.
            if (mIsCreator) {
                holder.mAvatarUserLevelImageView.setVisibility(View.VISIBLE);
            } else {
                holder.mAvatarUserLevelImageView.setVisibility(View.GONE);
            }
        } else {
            // This mode hides the avatar and badge that an earlier avatar bind may have left
            // visible on this view.
            holder.mViewAllImageView.setVisibility(View.VISIBLE);

            holder.mAvatarIconImageView.setVisibility(View.GONE);
            holder.mAvatarUserLevelImageView.setVisibility(View.GONE);

            holder.mViewAllTextView.setText("...");
            holder.mViewAllTextView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Resolves the avatar, badge and count-cell views once for each inflated cell.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public RelativeLayout mAvatarLayout;
        public NetworkImageView mAvatarIconImageView;
        public ImageView mAvatarUserLevelImageView;
        public NetworkImageView mViewAllImageView;
        public TextView mViewAllTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            mAvatarLayout = (RelativeLayout) itemView.findViewById(R.id.avatarLayout);
            mAvatarIconImageView = (NetworkImageView) itemView.findViewById(R.id.avatarIconImageView);
            mAvatarUserLevelImageView = (ImageView) itemView.findViewById(R.id.avatarUserLevelImageView);
            mViewAllImageView = (NetworkImageView) itemView.findViewById(R.id.viewAllImageView);
            mViewAllTextView = (TextView) itemView.findViewById(R.id.viewAllTextView);
        }
    }
}
