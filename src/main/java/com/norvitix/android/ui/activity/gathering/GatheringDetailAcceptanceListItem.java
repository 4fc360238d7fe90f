/*
 * Renders the current user's reply row for a gathering: an avatar and badge from ProfileStore, a
 * yes/no/maybe button bar, and a status line with a change button. On each bind, mCurrentStatus
 * picks the layout. The click listeners change the status fields and tell the listener, and the
 * view only changes on the next bind. Tapping change sets CHANGING_STATUS while mPreviousStatus
 * keeps the last reply for the text. Tapping a reply button sets both fields to that reply.
 */
package com.norvitix.android.ui.activity.gathering;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class GatheringDetailAcceptanceListItem extends NorviTixRecyclerViewItem<GatheringDetailAcceptanceListItem.ViewHolder> {

    /**
     * Reply codes are compared with mCurrentStatus and stored as button tags. CHANGING_STATUS is a
     * local state for a change in progress, and NOT_DECIDE means there is no reply yet.
     */
    public static final int NO_STATUS = 2;
    public static final int YES_STATUS = 1;
    public static final int MAYBE_STATUS = 3;
    public static final int CHANGING_STATUS = 4;

    public static final int NOT_DECIDE = 0;

    /**
     * mPreviousStatus holds the last real reply, so the status line can still show it while a
     * change is pending.
     */
    public int mCurrentStatus;
    public int mPreviousStatus;
    private ListItemClickListener<GatheringDetailAcceptanceListItem> mOnStatusChangeListener;
    private View.OnClickListener mChangeOnClick;
    private View.OnClickListener mStatusOnClick;

    /**
     * Both status fields start at the given code, so a bind right after construction shows that
     * reply with no pending change.
     */
    public GatheringDetailAcceptanceListItem(int status, ListItemClickListener<GatheringDetailAcceptanceListItem> onStatusChangeListener){
        mCurrentStatus = status;
        mPreviousStatus = status;
        mOnStatusChangeListener = onStatusChangeListener;
        mChangeOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mCurrentStatus changes, so mPreviousStatus stays as the reply that the
                // status line keeps showing.
                mCurrentStatus = CHANGING_STATUS;
                if (mOnStatusChangeListener != null) {
                    mOnStatusChangeListener.onItemClicked(GatheringDetailAcceptanceListItem.this);
                }
            }
        };

        mStatusOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the status code set in ViewHolder. A tag that matches none of the
                // three leaves both fields as they were, yet the listener below is still told.
                if ((int)v.getTag() == YES_STATUS) {
                    mCurrentStatus = mPreviousStatus = YES_STATUS;
                } else if ((int)v.getTag() == NO_STATUS) {
                    mCurrentStatus =mPreviousStatus = NO_STATUS;
                } else if ((int)v.getTag() == MAYBE_STATUS) {
                    mCurrentStatus =mPreviousStatus = MAYBE_STATUS;
                }

                if (mOnStatusChangeListener != null) {
                    mOnStatusChangeListener.onItemClicked(GatheringDetailAcceptanceListItem.this);
                }
            }
        };
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_gathering_detail_acceptance_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Profile data is reloaded on every bind and is the same for each item, since it comes
        // from ProfileStore rather than from this item.
        ProfileStore.restore(holder.itemView.getContext().getApplicationContext());
        String avatarURL = ProfileStore.getAvatarUrl();
        ProfileStore.getUserGrade();
        if (!TextUtils.isEmpty(avatarURL)) {
            holder.mAvatarImageView.loadImageUrl(avatarURL);
        } else {
            holder.mAvatarImageView.loadImageUrl(null);
        }

        // A result of -1 means there is no badge icon, and the view is then not given a new image.
        int userLevelIcon = Sr2Activity.getVipBadgeIcon(ProfileStore.isVIP());
        if (userLevelIcon != -1) {
            holder.mAvatarUserLevelImageView.setImageResource(userLevelIcon);
        }

        // The listeners are this item's own instances and are reattached on every bind, so a
        // recycled holder reports to the item that was bound to it last.
        holder.mStatusChangeBtn.setOnClickListener(mChangeOnClick);

        holder.mYesBtn.setOnClickListener(mStatusOnClick);
        holder.mNoBtn.setOnClickListener(mStatusOnClick);
        holder.mMaybeBtn.setOnClickListener(mStatusOnClick);

        // NOT_DECIDE shows only the reply buttons and skips the status text. The change button's
        // visibility is not touched here.
        if (mCurrentStatus == NOT_DECIDE) {
            holder.mAcceptLayout.setVisibility(View.VISIBLE);
            holder.mStatusLayout.setVisibility(View.GONE);
        } else {
            // While a change is in progress, the buttons and the status line both show and the
            // change button hides. Otherwise the status line with its change button replaces the
            // buttons.
            if (mCurrentStatus == CHANGING_STATUS) {
                holder.mStatusChangeBtn.setVisibility(View.GONE);
                holder.mAcceptLayout.setVisibility(View.VISIBLE);
                holder.mStatusLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mStatusChangeBtn.setVisibility(View.VISIBLE);
                holder.mAcceptLayout.setVisibility(View.GONE);
                holder.mStatusLayout.setVisibility(View.VISIBLE);
            }

            String preString = holder.itemView.getContext().getString(R.string.meal_invitation_your_status_is);

            String responseString = "";
            // This runs after the layout is picked. A pending change keeps mCurrentStatus, so the
            // next bind keeps the buttons. Example: previous YES, current CHANGING gives buttons
            // plus "going" text.
            int shownStatus = mCurrentStatus;
            if (mCurrentStatus != mPreviousStatus) {
                if (mCurrentStatus == CHANGING_STATUS) {
                    shownStatus = mPreviousStatus;
                }
            }
            if (shownStatus == YES_STATUS) {
                responseString = holder.itemView.getContext().getString(R.string.meal_invitation_response_going);
            } else if (shownStatus == NO_STATUS) {
                responseString = holder.itemView.getContext().getString(R.string.meal_invitation_response_not_going);
            } else if (shownStatus == MAYBE_STATUS) {
                responseString = holder.itemView.getContext().getString(R.string.meal_invitation_response_maybe_going);
            }
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(preString + responseString);
            // The span runs from the first match of the reply text to the end of the whole text.
            // Example: a 15-character prefix and a 5-character reply give a span from 15 to 20.
            int start = spannableStringBuilder.toString().indexOf(responseString);
            if (start != -1) {
                spannableStringBuilder.setSpan(
                        new TextAppearanceSpan(holder.itemView.getContext(), R.style.gathering_detail_acceptance_list_item_text_appearance),
                        start, spannableStringBuilder.toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mStatusTitleTextView.setText(spannableStringBuilder);
        }
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout mStatusLayout;
        public TextView mStatusChangeBtn;
        public RelativeLayout mAvatarLayout;
        public NetworkImageView mAvatarImageView;
        public ImageView mAvatarUserLevelImageView;
        public TextView mStatusTitleTextView;
        public LinearLayout mAcceptLayout;
        public TextView mYesBtn;
        public TextView mNoBtn;
        public TextView mMaybeBtn;

        public ViewHolder(View view) {
            super(view);
            mStatusLayout = (RelativeLayout) view.findViewById(R.id.gathering_detail_accepted_list_item_accepted_layout);
            mStatusChangeBtn = (TextView) view.findViewById(R.id.gathering_detail_accepted_list_item_change_btn);
            mAvatarLayout = (RelativeLayout) view.findViewById(R.id.gathering_user_accept_profile_layout);
            mAvatarImageView = (NetworkImageView) view.findViewById(R.id.gathering_user_accept_profile_avatar_image_view);
            mAvatarUserLevelImageView = (ImageView) view.findViewById(R.id.gathering_user_accept_profile_avatar_level_image_view);

            mStatusTitleTextView = (TextView) view.findViewById(R.id.gathering_detail_accepted_list_item_as_guest);
            mAcceptLayout = (LinearLayout) view.findViewById(R.id.gathering_detail_accepted_list_item_acceptance_layout);
            mMaybeBtn = (TextView) view.findViewById(R.id.gathering_detail_accepted_list_item_acceptance_maybe_btn);
            // mStatusOnClick casts these tags back to int, so the three buttons must keep them.
            mMaybeBtn.setTag(MAYBE_STATUS);
            mNoBtn = (TextView) view.findViewById(R.id.gathering_detail_accepted_list_item_acceptance_no_btn);
            mNoBtn.setTag(NO_STATUS);
            mYesBtn = (TextView) view.findViewById(R.id.gathering_detail_accepted_list_item_acceptance_yes_btn);
            mYesBtn.setTag(YES_STATUS);
        }
    }
}
