/*
 * Shows a paged list of users who liked a post, each row with a follow toggle. loadData reads
 * postId from the arguments and starts loadUserList, which asks for a page of PAGE_SIZE users
 * starting at the count already loaded. A successful page is appended, and a load-more footer,
 * shown only after a full page, requests the next page unless one is already in flight. A follow
 * tap flips the button and model at once, records the tapped view in pendingFollowView, and sends
 * the update. The shared followResponseHandler then re-enables that view, or on failure flips it
 * back. Tapping a row opens that user's profile unless it is the current user.
 */
package com.norvitix.android.ui.activity.newsfeed.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NewsfeedManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.network.manager.FollowManager;
import unnamed.FollowUserItem;
import unnamed.FollowViewHolder;
import unnamed.MultiTypeAdapter;
import unnamed.RNLocalizeModule;
import unnamed.UserHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class LikeUserListFragment extends NorviTixSuperFragment {
    /**
     * Rows asked for per request. A page that returns exactly this many is taken as a sign that
     * more may follow.
     */
    private static final int PAGE_SIZE = 20;
    private Drawable followingDrawable;
    private Drawable followDrawable;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected MultiTypeAdapter adapter;
    protected View emptyPageView;
    protected TextView messageView;
    /**
     * Only the most recent follow tap is tracked, so a second tap before the first reply arrives
     * replaces it and the handler acts on the newer view.
     */
    private View pendingFollowView;
    /**
     * Every user loaded so far, across pages. Its size is the next "startat" offset, and it stays
     * null until the first non-empty page.
     */
    protected List<UserProfileModel> userList;
    /**
     * Set while a page request is in flight, so the footer's loadMore does not send a duplicate
     * request.
     */
    private boolean loading;
    private long postId;

    public static LikeUserListFragment newInstance(Bundle extras) {
        LikeUserListFragment fragment = new LikeUserListFragment();
        // Passing the extras as arguments makes postId, itemId and itemType available through
        // getArguments, including after the fragment is recreated.
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void initView() {
        Context ctx = getContext();
        followingDrawable = ContextCompat.getDrawable(ctx, R.drawable.i_myor_btn_following);
        followDrawable = ContextCompat.getDrawable(ctx, R.drawable.i_myor_btn_follow_wt);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh is switched off; the layout is used only as a loading spinner through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        emptyPageView = rootView.findViewById(R.id.empty_page);
        messageView = (TextView) rootView.findViewById(R.id.message);
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!loading) {
                    loadUserList();
                }
            }
        }));
    }

    @Override
    public void loadData() {
        // postId is set only here, so the first page must be started through loadData rather than
        // calling loadUserList directly.
        this.postId = getArguments().getLong("postId");
        swipeRefreshLayout.setRefreshing(true);
        loadUserList();
    }

    private void loadUserList() {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(this.postId));
        // itemId and itemType are optional and sent only when present; the -1 default means
        // "absent", so a stored value of -1 is also left out.
        if (getArguments().getInt("itemId", -1) != -1) {
            params.put("itemId", String.valueOf(getArguments().getInt("itemId")));
        }
        if (getArguments().getInt("itemType", -1) != -1) {
            params.put("itemType", String.valueOf(getArguments().getInt("itemType")));
        }
        params.put("regionId", String.valueOf(mRegionID));
        // The offset continues after what is loaded. For example, after two full pages userList
        // holds 40 users, so startat is "40".
        if (userList != null && !userList.isEmpty()) {
            params.put("startat", String.valueOf(userList.size()));
        } else {
            params.put("startat", "0");
        }
        params.put("rows", String.valueOf(PAGE_SIZE));
        NewsfeedManager.getInstance().getListUserList(params, new IResponseHandler<FollowModel>() {
            @Override
            public void onFailure(int responseCode, int cacheSource, Exception e, FollowModel obj) {
                handleLoadFailure(responseCode, cacheSource, e, obj);
            }

            @Override
            public void onSuccess(int responseCode, int cacheSource, byte[] response, FollowModel obj) {
                handleLoadSuccess(responseCode, cacheSource, response, obj);
            }

            public void handleLoadSuccess(int responseCode, int cacheSource, byte[] response, FollowModel obj) {
                // Responses arriving after the fragment is no longer active are dropped without
                // touching any views.
                if (isActive()) {
                    loading = false;
                    // A null or empty result hides the footer, which ends paging, and leaves the
                    // empty-page view as it is.
                    if (obj != null && obj.results != null && !obj.results.isEmpty()) {
                        emptyPageView.setVisibility(View.GONE);
                        int pageSize = obj.results.size();
                        if (pageSize > 0) {
                            // A full page of 20 keeps the footer so another page can be requested.
                            // A page of 13 hides it, because the list is complete.
                            adapter.setShowFooter(pageSize == PAGE_SIZE);
                            appendUsers(obj);
                        } else {
                            adapter.setShowFooter(false);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setShowFooter(false);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            public void handleLoadFailure(int responseCode, int cacheSource, Exception e, FollowModel obj) {
                if (isActive()) {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // The retry runs loadData again, which shows the spinner and resumes from
                    // userList's size, so rows already loaded are kept.
                    showConnectionError(responseCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }
        }, this);
    }

    /**
     * Each user goes both into userList, which drives the offset, and into the adapter as a row
     * whose follow button and root use itemClickListener.
     */
    private void appendUsers(FollowModel obj) {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.addAll(obj.results);
        for (UserProfileModel item : obj.results) {
            adapter.addItem(FollowUserItem.create(item, itemClickListener));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the selected flag, label and icon of the row's follow button together so they stay
     * consistent; a null holder is ignored.
     */
    private void updateFollowState(FollowViewHolder holder, boolean isFollow) throws Exception {
        if (holder == null)
            return;
        holder.followButton.setSelected(isFollow);
        holder.followText.setText(isFollow ? getString(R.string.button_following) : getString(R.string.button_follow));
        holder.imageSwitcher.setImageDrawable(isFollow ? followingDrawable : followDrawable);
    }

    /**
     * The callback that listens to the response of the follow/following api call.
     * Once the call finishes, the follow button is enabled again.
     */
    private IResponseHandler<FollowModel> followResponseHandler = new IResponseHandler<FollowModel>() {
        @Override
        public void onFailure(int responseCode, int cacheSource, Exception e, FollowModel obj) {
            try {
                if (isActive()) {
                    //Let the user to follow him/her again.
                    if (pendingFollowView == null)
                        return;
                    pendingFollowView.setEnabled(true);
                    // Put the button and the model back to the state before the tap.
                    Object tag = pendingFollowView.getTag(R.id.tag1);
                    Object tag2 = pendingFollowView.getTag(R.id.tag2);
                    if (tag instanceof UserProfileModel && tag2 instanceof FollowViewHolder) {
                        FollowViewHolder holder = (FollowViewHolder) tag2;
                        // The tap already flipped the button, so negating its current selected
                        // flag gives the state from before the tap. For example, if it shows
                        // selected after tapping follow, oldState is false and both the view and
                        // the model return to not followed.
                        boolean oldState = !holder.followButton.isSelected();
                        updateFollowState(holder, oldState);
                        ((UserProfileModel) tag).setFollowed(oldState);
                    }
                }
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }

        @Override
        public void onSuccess(int responseCode, int cacheSource, byte[] response, FollowModel model) {
            try {
                if (isActive()) {
                    if (pendingFollowView == null)
                        return;
                    // On success the state set at tap time is kept; the button is re-enabled only
                    // when a model came back and the view still carries a UserProfileModel.
                    if (model != null) {
                        Object tag = pendingFollowView.getTag(R.id.tag1);
                        if (tag == null || !(tag instanceof UserProfileModel))
                            return;
                        pendingFollowView.setEnabled(true);
                    }
                }
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    };
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id: the follow button toggles follow, the row root
            // opens a profile, and any other id is ignored.
            switch (v.getId()) {
                case R.id.follow_btn: {
                    // tag1 is read as the row's user model and tag2 as its view holder; a tap
                    // without a model in tag1 does nothing.
                    Object tag = v.getTag(R.id.tag1);
                    if (tag == null || !(tag instanceof UserProfileModel)) {
                        return;
                    }
                    pendingFollowView = v;
                    UserProfileModel item = (UserProfileModel) tag;
                    Object tag2 = pendingFollowView.getTag(R.id.tag2);
                    if (tag2 != null && tag2 instanceof FollowViewHolder) {
                        FollowViewHolder holder = (FollowViewHolder) tag2;
                        // The new state is the opposite of what the button shows. An unselected
                        // button gives true, meaning follow.
                        boolean newState = !holder.followButton.isSelected();
                        try {
                            updateFollowState(holder, newState);
                        } catch (Exception ex) {
                            Log.e("Error", ex);
                        }
                        item.setFollowed(newState);
                        item.setFollower(true);
                        // The reply goes to followResponseHandler, which finds the row again
                        // through pendingFollowView.
                        FollowManager.getInstance().updateFollow(LikeUserListFragment.this, item, followResponseHandler, mCountryId);
                    }
                    break;
                }

                case R.id.root: {
                    Object tag = v.getTag(R.id.tag1);
                    if (tag == null || !(tag instanceof UserProfileModel)) {
                        return;
                    }
                    UserProfileModel item = (UserProfileModel) tag;
                    // Tapping your own entry does nothing.
                    if (!UserHelper.isCurrentUser(item.getSsoUserId())) {
                        RNLocalizeModule.openProfile(getActivity(), item.getSsoUserId(), "", null, null, null, null);
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }
    };

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_find_friends;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen name is the enum's tag name with postId appended. Any exception is
            // swallowed so that tracking cannot break onResume.
            AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.NEWSFEEDLIKELIST.getGaTagName() + getArguments().getLong("postId"));
        } catch (Exception ex) {
            // Ignore, only for GA.
        }
    }
}
