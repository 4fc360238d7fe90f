/*
 * Shows one paged list of users, either the followers or the followings of the user given by
 * "sso_user_id", chosen by the "follower" argument. loadData requests the first page, and the
 * load-more row requests later pages with an offset equal to the items already held. One isLoading
 * flag blocks overlapping requests, and both response paths clear it. An empty list after a load
 * makes the hosting FollowActivity show its empty fragment, while a failure with nothing loaded
 * adds a retry screen. Each row's follow button changes state at once, sends a request, stays
 * disabled until the reply arrives, and reverts on failure.
 */
package com.norvitix.android.ui.activity.profile.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.UserStatusEnum;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.FollowUserItem;
import com.norvitix.android.ui.activity.profile.UserStatusContext;
import unnamed.FollowViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.UserHelper;
import unnamed.RNLocalizeModule;

public final class FollowFragment extends NorviTixSuperFragment {

    private static final String TAG = FollowFragment.class.getName();
    /**
     * Sent with every request. A page that returns exactly this many results keeps the load-more
     * row visible.
     */
    private static final int PAGE_SIZE = 20;

    private NorviTixRecyclerViewAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while a list request is in flight. fetchList sets it, and the finally blocks of
     * onListLoaded and onLoadFailed clear it.
     */
    private boolean isLoading;

    private boolean isFollower = true;
    private String ssoUserId;

    /**
     * The follow button from the latest follow click, kept so onActivityResult can replay that
     * click. pendingShouldFollow holds the state that click was moving to.
     */
    private View pendingFollowView;
    private boolean pendingShouldFollow;
    private View.OnClickListener itemClickListener;
    private IResponseHandler<FollowModel> followActionHandler;
    private Drawable followIcon;
    private Drawable followingIcon;
    /**
     * Value of the "country_id" argument. "private" selects the MyFollowing/MyFollower analytics
     * names; anything else selects the other names.
     */
    private String privacy = "";

    @Override
    public void loadData() {
        // Always starts at offset 0; later pages come only from the load-more row.
        fetchList(isFollower, 0, ssoUserId);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initView() {
        followingIcon = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_following);
        followIcon = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_follow_wt);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default keeps the followers list when no "follower" argument is present.
            isFollower = bundle.getBoolean("follower", true);
            ssoUserId = bundle.getString("sso_user_id", "");
            privacy = bundle.getString("country_id", "");
        }

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        adapter = new NorviTixRecyclerViewAdapter();
        // Must be set before setAdapter, because RecyclerView rejects changing stable ids once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists, since initListeners installs the load-more row on it.
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (privacy == null) {
            return;
        }
        // Picks one of four screen names: following or follower, each in a "private" variant or
        // the other variant.
        if (!isFollower) {
            if (privacy.equals("private")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity().getApplicationContext(), GAScreenNameEnum.MyFollowing.getGaTagName());
            } else {
                AnalyticsTracker.getInstance().trackScreen(getActivity().getApplicationContext(), GAScreenNameEnum.Following.getGaTagName());
            }
        } else {
            if (privacy.equals("private")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.MyFollower.getGaTagName());
            } else {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.Follower.getGaTagName());
            }
        }

    }

    private void initListeners() {
        // Requests the page after the items already held. For example, with 40 items loaded, the
        // next request uses offset 40.
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (adapter.getFullList() != null) {
                    fetchList(isFollower, adapter.getFullList().size(), ssoUserId);
                }
            }
        }));

        followActionHandler = new IResponseHandler<FollowModel>() {

            @Override
            public void onSuccess(final int requestType, final int resultStatus, final byte[] response, final FollowModel model) {
                try {
                    if (isActive() && pendingFollowView != null && model != null) {
                        Object object = pendingFollowView.getTag(R.id.tag1);
                        if (object == null || !(object instanceof UserProfileModel)) {
                            return;
                        }
                        pendingFollowView.setEnabled(true);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }

            @Override
            public void onFailure(final int requestType, final int resultStatus, final Exception error, final FollowModel model) {
                try {
                    if (isActive() && pendingFollowView != null) {
                        pendingFollowView.setEnabled(true);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        };


        // One listener serves both the row root and its follow button, choosing by the clicked
        // view's id. Both views carry the row's UserProfileModel under tag1.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                View v = view;
                switch (v.getId()) {
                    case R.id.root:
                        Object object = v.getTag(R.id.tag1);
                        if (object == null || !(object instanceof UserProfileModel)) {
                            return;
                        }
                        UserProfileModel model = (UserProfileModel) object;
                        // Tapping your own row does nothing; any other row opens that user's
                        // profile.
                        if (!UserHelper.isCurrentUser(model.getSsoUserId())) {
                            RNLocalizeModule.openProfile(getActivity(), model.getSsoUserId(), "", null, null, null, null);
                        }
                        break;

                    case R.id.follow_btn:
                        object = v.getTag(R.id.tag1);
                        if (object == null || !(object instanceof UserProfileModel)) {
                            return;
                        }

                        // Stored before the request, so a login result can replay this click
                        // later.
                        pendingFollowView = v;

                        final UserProfileModel mdl = (UserProfileModel) object;
                        // Marks the model with the list type shown here before it is passed to
                        // UserStatusContext.follow.
                        mdl.setFollower(isFollower);

                        Object object1 = v.getTag(R.id.tag2);
                        if (object1 != null && object1 instanceof FollowViewHolder) {
                            final FollowViewHolder holder = (FollowViewHolder) object1;
                            // The new state is the opposite of the button's selected flag. For
                            // example, selected=true gives shouldFollow=false, so the icon and
                            // label switch to "follow" before any reply arrives.
                            final boolean shouldFollow = !holder.followButton.isSelected();
                            pendingShouldFollow = shouldFollow;
                            try {
                                updateFollowButton(holder, shouldFollow);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                            mdl.setFollowed(shouldFollow);
                            // The request is sent only when tag2 holds the row's FollowViewHolder.
                            requestFollowUser(mdl, view);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Sends the follow change through UserStatusContext, then disables the button until a callback
     * re-enables it. Both callbacks act only while the fragment is active. On failure, the change
     * is undone by flipping the button again and writing that state back to the model.
     */
    private void requestFollowUser(UserProfileModel mdl, View view) {
        UserStatusContext.INSTANCE.follow(FollowFragment.this, mdl, new IResponseHandler<FollowModel>() {
            @Override
            public void onSuccess(final int requestType, final int resultStatus, final byte[] response, final FollowModel model) {
                try {
                    if (isActive() && model != null) {
                        Object object = view.getTag(R.id.tag1);
                        if (object == null || !(object instanceof UserProfileModel)) {
                            return;
                        }
                        view.setEnabled(true);
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }

            @Override
            public void onFailure(final int requestType, final int resultStatus, final Exception error, final FollowModel model) {
                try {
                    if (isActive()) {
                        view.setEnabled(true);
                        Object object1 = view.getTag(R.id.tag2);
                        // If the button's tag1 no longer points at this model, the button state is
                        // left as it is.
                        if (view.getTag(R.id.tag1) == mdl && object1 instanceof FollowViewHolder) {
                            final boolean followed = !((FollowViewHolder) object1).followButton.isSelected();
                            updateFollowButton((FollowViewHolder) object1, followed);
                            mdl.setFollowed(followed);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        }, mCountryId);
        // Disabled right after the request is queued; the callbacks above re-enable it.
        view.setEnabled(false);
    }

    /**
     * Drops the call while another page is loading, so a retry and a load-more cannot both append
     * the same page.
     */
    private void fetchList(boolean isFollower, int offset, String ssoUserId) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (isFollower) {
            fetchFollowers(mCountryId, offset, ssoUserId);
        } else {
            fetchFollowing(mCountryId, offset, ssoUserId);
        }
    }

    private void onLoadFailed(int resultStatus) {
        try {
            if (isActive()) {
                // The retry screen appears only when nothing has loaded yet. If a later page
                // fails, only the load-more row is hidden and the loaded items stay visible.
                if (adapter.getFullList().isEmpty()) {
                    showConnectionError(resultStatus, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // reload
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            fetchList(isFollower, 0, ssoUserId);
                        }
                    });
                }

                swipeRefreshLayout.setRefreshing(false);
                adapter.setShowLoadMore(false);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            // Cleared in finally, so an exception in the UI updates cannot leave every later fetch
            // blocked.
            isLoading = false;
        }
    }

    private void onListLoaded(FollowModel model) {

        try {
            if (isActive()) {
                // update data
                if (model != null) {
                    if (model.results != null) {
                        int count = model.results.size();
                        if (count > 0) {
                            // A full page keeps the load-more row, and a short page ends paging.
                            // With PAGE_SIZE 20, 20 results keep it and 13 results hide it.
                            adapter.setShowLoadMore(count == PAGE_SIZE);
                            for (UserProfileModel mdl : model.results) {
                                if (mdl == null) {
                                    continue;
                                }
                                adapter.add(FollowUserItem.create(mdl, itemClickListener));
                            }
                        } else {
                            adapter.setShowLoadMore(false);
                        }

                        // data set changed
                        adapter.notifyDataSetChanged();
                    }
                }
                // Checked after appending, so only an empty list hands the container to
                // FollowActivity's empty fragment. The hosting activity must be a FollowActivity.
                swipeRefreshLayout.setRefreshing(false);
                if (adapter.getFullList().isEmpty()) {
                    ((FollowActivity) getActivity()).showEmptyFragment();
                }
            }
        } catch (Exception e) {
            Log.e("Error", e);
        } finally {
            isLoading = false;
        }
    }

    private void fetchFollowing(int countryId, final int offset, String ssoUserId) {
        IResponseHandler<FollowModel> responseHandler = new IResponseHandler<FollowModel>() {

            @Override
            public void onSuccess(final int requestType, final int resultStatus, final byte[] response, final FollowModel model) {
                // The list is updated before the analytics checks, which return early when there
                // is no activity.
                onListLoaded(model);
                if (privacy == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }

                if (privacy.equals("private")) {
                    AnalyticsTracker.getInstance().trackEvent(
                            getActivity().getApplicationContext(),
                            GAActionGroupEnum.MYORrelated.getGaTagName(),
                            GAActionNameEnum.MYORFOLLOWING.getGaTagName(),
                            "CityID:" + mRegionID + "; Page:" + ((offset / PAGE_SIZE) + 1));
                } else {
                    AnalyticsTracker.getInstance().trackEvent(
                            getActivity().getApplicationContext(),
                            GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.USERFOLLOWING.getGaTagName(),
                            "CityID:" + mRegionID + "; Page:" + ((offset / PAGE_SIZE) + 1));
                }
            }

            @Override
            public void onFailure(final int requestType, final int resultStatus, final Exception error, final FollowModel model) {
                onLoadFailed(requestType);
            }
        };

        FollowManager.getInstance().getFollowingList(countryId, offset, PAGE_SIZE, ssoUserId, responseHandler, TAG);
    }

    private void fetchFollowers(int countryId, final int offset, String ssoUserId) {
        IResponseHandler<FollowModel> responseHandler = new IResponseHandler<FollowModel>() {

            @Override
            public void onSuccess(final int requestType, final int resultStatus, final byte[] response, final FollowModel model) {
                onListLoaded(model);
                // Same event scheme as fetchFollowing, using the follower action names.
                if (privacy.equals("private")) {
                    AnalyticsTracker.getInstance().trackEvent(
                            getActivity(),
                            GAActionGroupEnum.MYORrelated.getGaTagName(),
                            GAActionNameEnum.MYORFOLLOWER.getGaTagName(),
                            "CityID:" + mRegionID + "; Page:" + ((offset / PAGE_SIZE) + 1));
                } else {
                    AnalyticsTracker.getInstance().trackEvent(
                            getActivity(),
                            GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.USERFOLLOWER.getGaTagName(),
                            "CityID:" + mRegionID + "; Page:" + ((offset / PAGE_SIZE) + 1));
                }
            }

            @Override
            public void onFailure(final int requestType, final int resultStatus, final Exception error, final FollowModel model) {
                onLoadFailed(requestType);
            }
        };

        FollowManager.getInstance().getFollowerList(countryId, offset, PAGE_SIZE, ssoUserId, responseHandler, TAG);
    }

    @Override
    public void showConnectionError(final int code, View.OnClickListener retryListener) {
        // Does nothing once the activity is gone or finishing. The error fragment is added on top
        // of the activity's container rather than replacing it. commitAllowingStateLoss lets the
        // commit go through even after the state has been saved.
        synchronized (this) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            final ConnectionErrorFragment fragment = ConnectionErrorFragment.newInstance(0, code, null);
            fragment.setOnRetryClickListener(retryListener);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, ConnectionErrorFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK marks the user as logged in and then replays the last
        // follow click. The button is first set to the opposite of pendingShouldFollow, so the
        // click's toggle lands on that target again. For example, with a target of true, the
        // button is set to false and the click computes true.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            UserStatusContext.INSTANCE.setStatus(UserStatusEnum.LOGIN.getUserState());
            if (pendingFollowView != null) {
                Object object1 = pendingFollowView.getTag(R.id.tag2);
                if (object1 instanceof FollowViewHolder) {
                    ((FollowViewHolder) object1).followButton.setSelected(!pendingShouldFollow);
                }
                pendingFollowView.performClick();
            }

        }
    }

    /**
     * Selected means following. The flag, icon and label change together, so the next click reads
     * the current state back from isSelected.
     */
    private void updateFollowButton(FollowViewHolder holder, boolean shouldFollow) throws Exception {
        if (holder == null) {
            return;
        }
        holder.followButton.setSelected(shouldFollow);
        holder.imageSwitcher.setImageDrawable(shouldFollow ? followingIcon : followIcon);
        holder.followText.setText(shouldFollow ? getString(R.string.button_following) : getString(R.string.button_follow));
    }
}
