/*
 * Shows one avatar in the horizontal voter row of a place vote item. It takes one of two kinds: a
 * user avatar with an optional voted marker, or an "others" item that stands for invitees beyond
 * the visible cap. The constructor used fixes the kind, and bindUser chooses which views to show
 * from it. A tap anywhere on the row calls the listener given to the constructor with this item.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class VoteUserListItem extends NorviTixRecyclerViewItem {
    /**
     * Number of invitees that this others item stands for; set only by the count constructor.
     */
    private int othersCount;
    private boolean isVoted;
    private EventModel.EventUserModel user;
    /**
     * Chooses the branch in bindUser; true only for items built by the count constructor.
     */
    private boolean isOthersItem;
    private View.OnClickListener itemClick;
    private ListItemClickListener<VoteUserListItem> clickListener;

    /**
     * Builds the others item; user stays null and isVoted stays false.
     */
    public VoteUserListItem(int count, ListItemClickListener<VoteUserListItem> oUserClick) {
        othersCount = count;
        isOthersItem = true;
        clickListener = oUserClick;

        itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClicked(VoteUserListItem.this);
                }
            }
        };
    }

    /**
     * Builds a user avatar; voted makes the level icon show on bind. The user may be null, and
     * then no photo is loaded.
     */
    public VoteUserListItem(EventModel.EventUserModel eventUserModel, boolean voted, ListItemClickListener<VoteUserListItem> oUserClick) {
        user = eventUserModel;
        isVoted = voted;
        isOthersItem = false;
        clickListener = oUserClick;

        itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClicked(VoteUserListItem.this);
                }
            }
        };
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindUser((VoteUserListItem.VoteUserViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return (com.norvitix.android.R.layout.gathering_detail_vote_user_listitem);
    }

    protected VoteUserListItem.VoteUserViewHolder createHolder(View itemView) {
        return new VoteUserListItem.VoteUserViewHolder(itemView);
    }

    protected void bindUser(final VoteUserListItem.VoteUserViewHolder holder) {
        // The listener is reattached on each bind, so a reused holder calls back with the item now
        // bound to it.
        holder.itemView.setOnClickListener(itemClick);

        // Both branches set the visibility of every view they touch, so a holder that earlier
        // showed the other kind ends up showing the right one.
        if (!isOthersItem) {
            holder.viewAllImage.setVisibility(View.GONE);
            holder.viewAllText.setVisibility(View.GONE);

            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.viewAllText.setVisibility(View.GONE);

            // Only a non-empty thumbnail URL is loaded. If user, photo or URLs is missing, or the
            // thumbnail is empty, the image is cleared with loadImageUrl(null).
            if (user != null && user.photo != null && user.photo.getUrls() != null) {
                String photo = user.photo.getUrls().getThumbnail();
                if (!TextUtils.isEmpty(photo)) {
                    holder.avatarImage.loadImageUrl(photo);
                } else {
                    holder.avatarImage.loadImageUrl(null);
                }
            } else {
                holder.avatarImage.loadImageUrl(null);
            }
            if (isVoted) {
                holder.levelIcon.setVisibility(View.VISIBLE);
            } else {
                holder.levelIcon.setVisibility(View.GONE);
            }
        } else {
            holder.viewAllImage.setVisibility(View.VISIBLE);
            holder.avatarImage.setVisibility(View.GONE);
            holder.levelIcon.setVisibility(View.GONE);

            // The others item shows a fixed "..." label rather than a number.
            holder.viewAllText.setText("...");
            holder.viewAllText.setVisibility(View.VISIBLE);
        }
    }

    public class VoteUserViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout avatarLayout;
        public NetworkImageView avatarImage;
        public ImageView levelIcon;
        public NetworkImageView viewAllImage;
        public TextView viewAllText;

        public VoteUserViewHolder(View itemView) {
            super(itemView);
            avatarLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.user_avatar_layout);
            avatarImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.user_avatar_image_view);
            levelIcon = (ImageView) itemView.findViewById(com.norvitix.android.R.id.user_level);
            viewAllImage = (NetworkImageView) itemView.findViewById(com.norvitix.android.R.id.view_all_image_view);
            viewAllText = (TextView) itemView.findViewById(com.norvitix.android.R.id.view_all_text_view);
        }
    }

}
