/*
 * Shows who bookmarked a place: three avatars, a sentence naming the first two users with a count
 * of the rest, and a divider. Binding chooses the sentence from one of two string resources and
 * bolds the two names through span info. It loads three avatar icons and sets a click listener
 * that opens the full bookmarked-user listing, passing the place model as an extra. The divider
 * appears only when the place offers online ordering, queuing or take-away, and the holder removes
 * the listener on recycle.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.SpanTextHelper;

public class Sr2BookmarkUsersItem extends NorviTixRecyclerViewItem<Sr2BookmarkUsersItem.ViewHolder> {
    /**
     * Binding indexes bookmarkedUsers 0 to 2 without checks, so the list must hold at least three
     * entries, each with a photo and URLs.
     */
    private PoiModel mPoiModel;

    public Sr2BookmarkUsersItem(PoiModel poi) {
        this.mPoiModel = poi;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_users_bookmark;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), PoiBookmarkedUsersListingActivity.class);
                intent.putExtra("poiModel", mPoiModel);
                holder.itemView.getContext().startActivity(intent);
            }
        });
        // The remainder is the total minus the two named users: 10 bookmarks give
        // covCountFormat(8). This first resource is used for totals up to 3; above 3 the second
        // resource replaces it, with the same arguments.
        String desc = viewHolder.itemView.getContext().getString(R.string.sr2_bookmark_user_description,
                mPoiModel.bookmarkedUsers.get(0).username,
                mPoiModel.bookmarkedUsers.get(1).username,
                Util.covCountFormat(mPoiModel.bookmarkedUserCount - 2));
        if (mPoiModel.bookmarkedUserCount > 3) {
            desc = viewHolder.itemView.getContext().getString(R.string.sr2_bookmark_users_description,
                    mPoiModel.bookmarkedUsers.get(0).username,
                    mPoiModel.bookmarkedUsers.get(1).username,
                    Util.covCountFormat(mPoiModel.bookmarkedUserCount - 2));
        }
        // Each span info pairs one username with the same styling: colour #3e3e3e, bold, and 13 sp
        // converted to pixels.
        List<SpanTextHelper.SpanInfo> spanInfoList = new ArrayList<>();
        spanInfoList.add(new SpanTextHelper.SpanInfo(Color.parseColor("#3e3e3e"),
                Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), 13f), mPoiModel.bookmarkedUsers.get(0).username));
        spanInfoList.add(new SpanTextHelper.SpanInfo(Color.parseColor("#3e3e3e"),
                Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), 13f), mPoiModel.bookmarkedUsers.get(1).username));
        viewHolder.description.setText(SpanTextHelper.buildSpannable(desc, spanInfoList));

        viewHolder.friendicon1.loadImageUrl(mPoiModel.bookmarkedUsers.get(0).photo.getUrls().icon);
        viewHolder.friendicon2.loadImageUrl(mPoiModel.bookmarkedUsers.get(1).photo.getUrls().icon);
        viewHolder.friendicon3.loadImageUrl(mPoiModel.bookmarkedUsers.get(2).photo.getUrls().icon);

        // Online ordering counts only when the first vendor entry is non-null.
        boolean hasOnlineOrder = mPoiModel.vendorPois != null && mPoiModel.vendorPois.size() > 0 && mPoiModel.vendorPois.get(0) != null;
        boolean isQueuingEnabled = mPoiModel.isQueuingEnabled;
        boolean hasTakeAwayInfo = mPoiModel.takeAwayInfo != null;
        // The divider shows if any one of the three services is present; otherwise GONE removes it
        // from layout.
        if (hasOnlineOrder || isQueuingEnabled || hasTakeAwayInfo) {
            viewHolder.seperateLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seperateLine.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public FrameLayout friendicon1bg;
        public FrameLayout friendicon2bg;
        public FrameLayout friendicon3bg;
        private TextView description;
        private NetworkImageView friendicon1;
        private NetworkImageView friendicon2;
        private NetworkImageView friendicon3;
        private View seperateLine;

        public ViewHolder(View root) {
            super(root);
            friendicon1bg = (FrameLayout) root.findViewById(R.id.friendicon1bg);
            friendicon2bg = (FrameLayout) root.findViewById(R.id.friendicon2bg);
            friendicon3bg = (FrameLayout) root.findViewById(R.id.friendicon3bg);
            description = (TextView) root.findViewById(R.id.description);
            friendicon1 = (NetworkImageView) root.findViewById(R.id.friendicon1);
            // All three avatars show the default avatar both while loading and on error.
            friendicon1.setPlaceholderDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            friendicon1.setErrorDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            friendicon2 = (NetworkImageView) root.findViewById(R.id.friendicon2);
            friendicon2.setPlaceholderDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            friendicon2.setErrorDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            friendicon3 = (NetworkImageView) root.findViewById(R.id.friendicon3);
            friendicon3.setPlaceholderDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            friendicon3.setErrorDrawable(root.getContext().getResources().getDrawable(R.drawable.or_general_profile_default_avatar_50x50));
            seperateLine = root.findViewById(R.id.seperate_line);
        }

        @Override
        public void onViewRecycled() {
            // Removing the listener stops a reused holder from opening this place's listing.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
