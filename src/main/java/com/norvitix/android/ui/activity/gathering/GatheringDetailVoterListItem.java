/*
 * Draws one invitee row in the gathering's voter list: an avatar thumbnail, a level badge when
 * flagged as creator, the invitee's name, and a response label for status codes 1 to 3. The click
 * listener is supplied from outside. The row carries the user's sso id as a view tag so that
 * listener can tell which user a tapped row belongs to.
 */
package com.norvitix.android.ui.activity.gathering;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class GatheringDetailVoterListItem extends NorviTixRecyclerViewItem<GatheringDetailVoterListItem.ViewHolder> {

    public EventModel.EventInvitee mEventInvitee;
    private boolean mIsCreator;
    private View.OnClickListener mOnClickListener;

    /**
     * The listener is a plain view listener, so it receives only the tapped view, not this item.
     */
    public GatheringDetailVoterListItem(EventModel.EventInvitee eventInvitee, boolean isCreator, View.OnClickListener onClickListener) {
        mEventInvitee = eventInvitee;
        mIsCreator = isCreator;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_voter_list;
    }

    @Override
    protected GatheringDetailVoterListItem.ViewHolder onCreateViewHolder(View view) {
        return new GatheringDetailVoterListItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GatheringDetailVoterListItem.ViewHolder holder) {
        // The invitee is read before any null test, so it must be non-null. A missing user, photo,
        // URL set or thumbnail loads null, so a reused row doesn't keep the previous avatar.
        if (mEventInvitee.user != null && mEventInvitee.user.photo != null && mEventInvitee.user.photo.getUrls() != null) {
            String url = mEventInvitee.user.photo.getUrls().thumbnail;
            if (!TextUtils.isEmpty(url)) {
                holder.mAvatarImageView.loadImageUrl(url);
            } else {
                holder.mAvatarImageView.loadImageUrl(null);
            }
        } else {
            holder.mAvatarImageView.loadImageUrl(null);
        }

        // Tag is null when the invitee has no user. Because the listener gets only the view, this
        // tag is how the user is found from it.
        holder.itemView.setTag(R.id.sso_id, mEventInvitee != null && mEventInvitee.user != null ? mEventInvitee.user.ssoUserId : null);
        holder.itemView.setOnClickListener(mOnClickListener);
        if (mIsCreator) {
            holder.mUserLevelImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mUserLevelImageView.setVisibility(View.GONE);
        }
        holder.mUsernameTextView.setText(mEventInvitee.name);
        String statusText = "";
        // Status 1, 2 and 3 map to going, not going and maybe. Any other value, such as 0, sets
        // empty text, which also clears a label left from an earlier bind.
        if (mEventInvitee.status == 1) {
            statusText = holder.itemView.getContext().getString(R.string.meal_invitation_response_going);
        } else if (mEventInvitee.status == 2) {
            statusText = holder.itemView.getContext().getString(R.string.meal_invitation_response_not_going);
        } else if (mEventInvitee.status == 3) {
            statusText = holder.itemView.getContext().getString(R.string.meal_invitation_response_maybe_going);
        }
        holder.mStatusTextView.setText(statusText);
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView mAvatarImageView;
        public ImageView mUserLevelImageView;
        public TextView mUsernameTextView;
        public TextView mStatusTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            mAvatarImageView = (NetworkImageView) itemView.findViewById(R.id.avatarIconImageView);
            mUserLevelImageView = (ImageView) itemView.findViewById(R.id.avatarUserLevelImageView);
            mUsernameTextView = (TextView) itemView.findViewById(R.id.usernameTextView);
            mStatusTextView = (TextView) itemView.findViewById(R.id.statusTextView);
        }
    }

}
