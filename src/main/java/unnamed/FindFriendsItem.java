/*
 * Shows a find-friends card in a recycler list. Without a Facebook token it hides the Facebook
 * icon and shows a placeholder card with bundled images. With a token, the first bind starts one
 * FollowManager request for three users and caches the returned FollowModel. Later binds show the
 * count and up to three avatars from that cache. isLoading and followModel belong to the item, not
 * the holder, so they survive rebinding. The network callbacks touch the views only while the
 * holder's activity is not finishing. updateCredentials changes the token and user id used by the
 * next request.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.SearchUserChannelEnum;

import java.util.HashMap;
import java.util.Map;

public class FindFriendsItem extends NorviTixRecyclerViewItem {

    private View.OnClickListener clickListener;
    private int regionId;
    private String facebookUserId;
    private String facebookToken;

    /**
     * True from the start of a request until a callback runs while the activity is alive; while
     * true, binds neither reload nor redraw friends.
     */
    private boolean isLoading = false;
    /**
     * Null means no successful response yet; once set, binds show it instead of requesting again.
     */
    private FollowModel followModel = null;

    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been made by createHolder.
        bindData((FindFriendsViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View convert) {
        return createHolder(convert);
    }

    public FindFriendsItem(final int regionId, final String facebookUserId,
            final String facebookToken, final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.regionId = regionId;
        this.facebookUserId = facebookUserId;
        this.facebookToken = facebookToken;
    }

    public void updateCredentials(final String facebookUserId, final String facebookToken) {
        this.facebookUserId = facebookUserId;
        this.facebookToken = facebookToken;
    }

    /**
     * Protected so a subclass can supply its own FindFriendsViewHolder subclass.
     */
    protected FindFriendsViewHolder createHolder(final View convert) {
        return new FindFriendsViewHolder(convert);
    }

    protected void bindData(final FindFriendsViewHolder holder) {
        holder.itemView.setOnClickListener(clickListener);
        // A null token means no request can be made, so only the placeholder card is shown.
        if (this.facebookToken == null) {
            holder.fbIcon.setVisibility(View.GONE);
            showDefault();
            return;
        }
        holder.fbIcon.setVisibility(View.VISIBLE);

        // Skips binding while a request is in flight; the callback will draw the result.
        if (!this.isLoading) {
            if (this.followModel == null) {
                loadFriends();
            } else {
                showFriends();
            }
        }
    }

    private void loadFriends() {
        final Map<String, String> params = new HashMap<>();
        // Asks for the first page of three rows, one per avatar slot.
        params.put("startat", String.valueOf(0));
        params.put("rows", String.valueOf(3));
        params.put("regionId", String.valueOf(this.regionId));
        // The channel is sent as the enum constant's ordinal, so reordering SearchUserChannelEnum
        // changes the value sent.
        params.put("channel", String.valueOf(SearchUserChannelEnum.NewsfeedHeader.ordinal()));
        params.put("facebookToken", this.facebookToken);
        params.put("facebookUserId", this.facebookUserId);
        // Set before the call so a rebind during the request does not start a second one.
        this.isLoading = true;

        FollowManager.getInstance().getUserList(params, new IResponseHandler<FollowModel>() {
            @Override
            public void onSuccess(final int requestCode, final int statusCode, final byte[] responseBody, final FollowModel responseModel) {
                handleSuccess(requestCode, statusCode, responseBody, responseModel);
            }

            @Override
            public void onFailure(final int requestCode, final int statusCode, final Exception e, final FollowModel errorResponse) {
                handleFailure(requestCode, statusCode, e, errorResponse);
            }

            public void handleSuccess(final int requestCode, final int statusCode, final byte[] responseBody, final FollowModel responseModel) {
                // Applies the result only if the context exists and its activity is not finishing;
                // the cast assumes the item view's context is an Activity.
                if (((FindFriendsViewHolder) viewHolder).itemView.getContext() != null && !((Activity) ((FindFriendsViewHolder) viewHolder).itemView.getContext()).isFinishing()) {
                    isLoading = false;
                    followModel = responseModel;
                    showFriends();
                }
            }

            public void handleFailure(final int requestCode, final int statusCode, final Exception e, final FollowModel errorResponse) {
                if (((FindFriendsViewHolder) viewHolder).itemView.getContext() != null && !((Activity) ((FindFriendsViewHolder) viewHolder).itemView.getContext()).isFinishing()) {
                    // Leaves followModel null, so the next bind with a token sends the request
                    // again.
                    isLoading = false;
                    showDefault();
                }
            }
        }, this.toString());
    }

    /**
     * Shows the generic title and three bundled images, with all three backgrounds visible.
     */
    private void showDefault() {
        ((FindFriendsViewHolder) this.viewHolder).avatarLayout.setVisibility(View.VISIBLE);
        ((FindFriendsViewHolder) this.viewHolder).titleText.setText(com.daltelor.R.string.newsfeed_friends_general);
        ((FindFriendsViewHolder) this.viewHolder).userImg1.loadImageRes(com.norvitix.android.R.drawable.dummy_003);
        ((FindFriendsViewHolder) this.viewHolder).userImg1Bg.setVisibility(View.VISIBLE);
        ((FindFriendsViewHolder) this.viewHolder).userImg2.loadImageRes(com.norvitix.android.R.drawable.dummy_002);
        ((FindFriendsViewHolder) this.viewHolder).userImg2Bg.setVisibility(View.VISIBLE);
        ((FindFriendsViewHolder) this.viewHolder).userImg3.loadImageRes(com.norvitix.android.R.drawable.dummy_001);
        ((FindFriendsViewHolder) this.viewHolder).userImg3Bg.setVisibility(View.VISIBLE);
    }

    private void showFriends() {
        // A missing model or a null or empty result list falls back to the placeholder card.
        if (followModel == null || followModel.results == null || followModel.results.isEmpty()) {
            showDefault();
            return;
        }

        if (followModel.results.size() > 0) {
            ((FindFriendsViewHolder) this.viewHolder).avatarLayout.setVisibility(View.VISIBLE);
            ((FindFriendsViewHolder) this.viewHolder).titleText.setText(((FindFriendsViewHolder) this.viewHolder).itemView.getContext().getString(com.daltelor.R.string.newsfeed_friends_number, followModel.totalReturnCount));
            // Slots are filled by index: with two results, slots 1 and 2 get icons and slot 3 is
            // left as it was. A result with no photo or a blank icon URL also leaves its slot
            // unchanged. The title shows totalReturnCount, not the number of avatars shown.
            if (followModel.results.size() > 0) {
                if (followModel.results.get(0).getPhoto() != null && !UrlUtils.isBlank(followModel.results.get(0).getPhoto().getUrls().getIcon())) {
                    ((FindFriendsViewHolder) this.viewHolder).userImg1.loadImageUrl(followModel.results.get(0).getPhoto().getUrls().getIcon());
                    ((FindFriendsViewHolder) this.viewHolder).userImg1Bg.setVisibility(View.VISIBLE);
                }
            }
            if (followModel.results.size() > 1) {
                if (followModel.results.get(1).getPhoto() != null && !UrlUtils.isBlank(followModel.results.get(1).getPhoto().getUrls().getIcon())) {
                    ((FindFriendsViewHolder) this.viewHolder).userImg2.loadImageUrl(followModel.results.get(1).getPhoto().getUrls().getIcon());
                    ((FindFriendsViewHolder) this.viewHolder).userImg2Bg.setVisibility(View.VISIBLE);
                }
            }
            if (followModel.results.size() > 2) {
                if (followModel.results.get(2).getPhoto() != null && !UrlUtils.isBlank(followModel.results.get(2).getPhoto().getUrls().getIcon())) {
                    ((FindFriendsViewHolder) this.viewHolder).userImg3.loadImageUrl(followModel.results.get(2).getPhoto().getUrls().getIcon());
                    ((FindFriendsViewHolder) this.viewHolder).userImg3Bg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showDefault();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this item; its view ids must match the lookups in
        // FindFriendsViewHolder.
        return com.norvitix.android.R.layout.item_news_feed_find_friends;
    }


    /**
     * Looks up the card's views once per inflated layout so binds can reuse them.
     */
    public static class FindFriendsViewHolder extends NorviTixRecyclerViewHolder {
        private TextView titleText;

        public FrameLayout userImg1Bg;
        public FrameLayout userImg2Bg;
        public FrameLayout userImg3Bg;
        public NetworkImageView userImg1;
        public NetworkImageView userImg2;
        public NetworkImageView userImg3;
        private ViewGroup avatarLayout;
        public ImageView fbIcon;
        private TextView findFriends;

        public FindFriendsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(com.norvitix.android.R.id.description);
            this.findFriends = itemView.findViewById(com.norvitix.android.R.id.findFriends);
            this.avatarLayout = itemView.findViewById(com.norvitix.android.R.id.avater_layout);
            this.userImg1Bg = itemView.findViewById(com.norvitix.android.R.id.user_img1_bg);
            this.userImg2Bg = itemView.findViewById(com.norvitix.android.R.id.user_img2_bg);
            this.userImg3Bg = itemView.findViewById(com.norvitix.android.R.id.user_img3_bg);
            this.userImg1 = itemView.findViewById(com.norvitix.android.R.id.user_img1);
            // Each avatar uses the same drawable while loading and when a load fails.
            this.userImg1.setPlaceholderDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.userImg1.setErrorDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.userImg2 = itemView.findViewById(com.norvitix.android.R.id.user_img2);
            this.userImg2.setPlaceholderDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.userImg2.setErrorDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.userImg3 = itemView.findViewById(com.norvitix.android.R.id.user_img3);
            this.userImg3.setPlaceholderDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.userImg3.setErrorDrawable(itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
            this.fbIcon = itemView.findViewById(com.norvitix.android.R.id.fb_icon);
        }

    }


}
