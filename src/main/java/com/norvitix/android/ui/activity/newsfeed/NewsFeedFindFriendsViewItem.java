/*
 * Shows a header card inviting the user to find friends, with three friend icon slots. When a
 * Facebook token is present, the first bind asks FollowManager for up to three suggested users in
 * the region and caches the returned FollowModel. Later binds redraw from that cache without
 * asking again. The mIsRunning flag keeps a second request from starting while one is pending.
 * With no token, a failed request or an empty result, the card shows bundled placeholder icons and
 * a general text instead.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.ui.enums.SearchUserChannelEnum;
import unnamed.StringUtils;

public class NewsFeedFindFriendsViewItem extends NorviTixRecyclerViewItem<NewsFeedFindFriendsViewItem.ViewHolder> {
    private String fbId;
    private String fbToken;
    private int mRegionID;
    private View.OnClickListener onClickListener;
    /**
     * True from just before the user-list request is sent until one of its callbacks runs on a
     * live Activity; while it is true, binding neither fetches nor redraws the icons.
     */
    private boolean mIsRunning = false;
    /**
     * Cached user-list result. It stays null after a failure, so the next bind with a token sends
     * the request again.
     */
    private FollowModel mFollowModel = null;

    public NewsFeedFindFriendsViewItem(int regionID, String fbId, String fbToken, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        mRegionID = regionID;
        this.fbId = fbId;
        this.fbToken = fbToken;
    }

    /**
     * Replaces only the Facebook credentials; an already cached mFollowModel is kept, so the icons
     * do not change until that cache is null.
     */
    public void updateFBData(String fbId, String fbToken) {
        this.fbId = fbId;
        this.fbToken = fbToken;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_findfriends_header;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {
        // The whole card uses the listener passed in, whichever branch below runs.
        viewHolder.itemView.setOnClickListener(onClickListener);
        // The token alone decides between real suggestions and the placeholder layout; fbId is not
        // checked here.
        if (fbToken != null) {
            viewHolder.fbIcon.setVisibility(View.VISIBLE);
            if (!mIsRunning) {
                if (mFollowModel == null) {
                    // First bind with a token and no cached result starts the request; the icons
                    // are filled in later from the callback.
                    prepareUserData();
                }else{
                    onUserDataReady();
                }
            }
        } else {
            viewHolder.fbIcon.setVisibility(View.GONE);
            setUpDummy();
        }
    }

    private void prepareUserData() {
        Map<String, String> params = new HashMap<>();
        // Asks for the first page of three users, one per icon slot; raising rows would not show
        // more icons.
        params.put("startat", String.valueOf(0));
        params.put("rows", String.valueOf(3));
        params.put("regionId", String.valueOf(mRegionID));
        // The channel is sent as the enum constant's ordinal, so reordering SearchUserChannelEnum
        // changes the value the server receives.
        params.put("channel", String.valueOf(SearchUserChannelEnum.NewsfeedHeader.ordinal()));
        params.put("facebookToken", fbToken);
        params.put("facebookUserId", fbId);
        // Set before the call so a rebind during the request takes no action instead of sending a
        // duplicate.
        mIsRunning = true;
        FollowManager.getInstance().getUserList(params, new IResponseHandler<FollowModel>() {

            @Override
            public void onSuccess(int tag, int statusCode, byte[] headers, FollowModel model) {
                // Results are applied only if the view's context is an Activity that is not
                // finishing; otherwise the model is dropped and mIsRunning stays true. The cast
                // assumes the item view's context is an Activity.
                if (viewHolder.itemView.getContext() != null && !((Activity) viewHolder.itemView.getContext()).isFinishing()) {
                    mIsRunning = false;
                    mFollowModel = model;
                    onUserDataReady();
                }
            }

            @Override
            public void onFailure(int tag, int errorCode, Exception error, FollowModel model) {
                // Same live-Activity check as in onSuccess; on failure nothing is cached and the
                // placeholder layout is shown.
                if (viewHolder.itemView.getContext() != null && !((Activity) viewHolder.itemView.getContext()).isFinishing()) {
                    mIsRunning = false;
                    setUpDummy();
                }
            }

        }, toString());
    }

    /**
     * Fills all three slots with bundled images and shows their backgrounds, using the inherited
     * viewHolder field rather than a parameter.
     */
    private void setUpDummy() {
        viewHolder.avater.setVisibility(View.VISIBLE);
        viewHolder.description.setText(R.string.newsfeed_friends_general);
        viewHolder.friendicon1.loadImageRes(R.drawable.ico_home_user1);
        viewHolder.friendicon1bg.setVisibility(View.VISIBLE);
        viewHolder.friendicon2.loadImageRes(R.drawable.ico_home_user2);
        viewHolder.friendicon2bg.setVisibility(View.VISIBLE);
        viewHolder.friendicon3.loadImageRes(R.drawable.ico_home_user3);
        viewHolder.friendicon3bg.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-empty result list; otherwise it falls back to the placeholder layout. Slot n is
     * loaded only if result n exists, has a photo and has a non-empty icon URL; a slot that fails
     * the test keeps what it showed before. Example: two results, where only the first has an
     * icon, load slot 1 and leave slots 2 and 3 as they were.
     */
    private void onUserDataReady() {
        if (mFollowModel != null && mFollowModel.results != null && !mFollowModel.results.isEmpty()) {
            if (mFollowModel.results.size() > 0) {
                viewHolder.avater.setVisibility(View.VISIBLE);
                // The count in the text is totalReturnCount from the server, not the number of
                // icons shown. For example, three icons may appear beside a total of 12.
                viewHolder.description.setText(viewHolder.itemView.getContext().getString(R.string.newsfeed_friends_number,
                        mFollowModel.totalReturnCount));
                if (mFollowModel.results.size() > 0 && mFollowModel.results.get(0).getPhoto() != null && !StringUtils.isEmpty(mFollowModel.results.get(0).getPhoto().getUrls().icon)) {
                    viewHolder.friendicon1.loadImageUrl(mFollowModel.results.get(0).getPhoto().getUrls().icon);
                    viewHolder.friendicon1bg.setVisibility(View.VISIBLE);
                }
                if (mFollowModel.results.size() > 1 && mFollowModel.results.get(1).getPhoto() != null && !StringUtils.isEmpty(mFollowModel.results.get(1).getPhoto().getUrls().icon)) {
                    viewHolder.friendicon2.loadImageUrl(mFollowModel.results.get(1).getPhoto().getUrls().icon);
                    viewHolder.friendicon2bg.setVisibility(View.VISIBLE);
                }
                if (mFollowModel.results.size() > 2 && mFollowModel.results.get(2).getPhoto() != null && !StringUtils.isEmpty(mFollowModel.results.get(2).getPhoto().getUrls().icon)) {
                    viewHolder.friendicon3.loadImageUrl(mFollowModel.results.get(2).getPhoto().getUrls().icon);
                    viewHolder.friendicon3bg.setVisibility(View.VISIBLE);
                }
            } else {
                setUpDummy();
            }
        } else {
            setUpDummy();
        }
    }

    /**
     * Caches the header's views. All three friend icons share one drawable for both placeholder
     * and error, so a slot that is loading looks the same as one that failed.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private TextView description;
        private ViewGroup avater;
        private TextView findFriends;
        public FrameLayout friendicon1bg;
        public NetworkImageView friendicon1;
        public FrameLayout friendicon2bg;
        public NetworkImageView friendicon2;
        public FrameLayout friendicon3bg;
        public NetworkImageView friendicon3;
        public ImageView fbIcon;

        public ViewHolder(View v) {
            super(v);
            description = (TextView) v.findViewById(R.id.description);
            findFriends = (TextView) v.findViewById(R.id.findfriends);
            avater = (ViewGroup) v.findViewById(R.id.avater);
            friendicon1bg = (FrameLayout) v.findViewById(R.id.friendicon1bg);
            friendicon2bg = (FrameLayout) v.findViewById(R.id.friendicon2bg);
            friendicon3bg = (FrameLayout) v.findViewById(R.id.friendicon3bg);
            friendicon1 = (NetworkImageView) v.findViewById(R.id.friendicon1);
            friendicon1.setPlaceholderDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            friendicon1.setErrorDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            friendicon2 = (NetworkImageView) v.findViewById(R.id.friendicon2);
            friendicon2.setPlaceholderDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            friendicon2.setErrorDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            friendicon3 = (NetworkImageView) v.findViewById(R.id.friendicon3);
            friendicon3.setPlaceholderDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            friendicon3.setErrorDrawable(v.getContext().getResources()
                    .getDrawable(R.drawable.news_feed_find_friends_view_item_get_drawable));
            fbIcon = (ImageView) v.findViewById(R.id.fbicon);
        }
    }

}
