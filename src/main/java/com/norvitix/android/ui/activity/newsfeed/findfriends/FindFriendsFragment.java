/*
 * Shows a paged list of users that can be followed, loading 20 at a time, and lets the user follow
 * one person from a row or everyone at once. initView builds the list, its adapter and a load-more
 * footer. loadData starts the first page, and each later page is requested when the footer's
 * loadMore callback fires while no load is running, with the offset taken from the users already
 * held. Loaded users go into both the users list and the adapter. A follow tap changes the row and
 * the model before the server answers and puts them back on failure. Subclasses decide what
 * happens on an empty list, how the follow-all control is shown and which source is sent with
 * follow-all.
 */
package com.norvitix.android.ui.activity.newsfeed.findfriends;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.FollowAllItem;
import unnamed.FollowViewHolder;
import unnamed.SnackbarBuilder;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.FollowUserItem;
import unnamed.MultiTypeAdapter;
import unnamed.RNLocalizeModule;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

/**
 * Subclasses must supply onEmptyList, setFollowAllVisible and getFollowAllSource, and can call
 * trackScreen with their own screen name.
 */
public abstract class FindFriendsFragment extends NorviTixSuperFragment {
    /**
     * Sent as the rows parameter and compared with the page size returned: a page of exactly 20
     * keeps the footer, so another page can be asked for, while a page of 13 hides it.
     */
    private static final int PAGE_SIZE = 20;

    protected RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected MultiTypeAdapter adapter;
    protected SpacingItemDecoration itemDecoration;

    protected View emptyView;
    protected TextView messageView;

    /**
     * Set when a request starts and cleared in either callback, but only while the fragment is
     * active; the footer checks it so that a second page request is not sent while one is in
     * flight.
     */
    private boolean loading;

    /**
     * Set once, from the first successful page's totalReturnCount, when the users list is created.
     */
    protected int totalCount;
    /**
     * Stays null until a page with results arrives; its size is the offset sent with the next
     * request.
     */
    protected List<UserProfileModel> users;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_find_friends;
    }

    @Override
    public void initView() {
        // Both icons must be loaded before any follow tap, because updateFollowState swaps between
        // them.
        followingIcon = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_following);
        followIcon = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_follow_wt);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // The swipe gesture is turned off; the refresh indicator is still shown and hidden from
        // code, around each load.
        swipeRefreshLayout.setEnabled(false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        SpacingItemDecoration decoration = new SpacingItemDecoration(
                0,
                1,
                0,
                0,
                true,
                getActivity().getApplicationContext());
        recyclerView.addItemDecoration(decoration);

        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        emptyView = rootView.findViewById(R.id.empty_page);
        messageView = (TextView) rootView.findViewById(R.id.message);

        // The footer's callback only starts a load when none is running, so repeated footer
        // callbacks during one request do not stack requests.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!loading) {
                    loadUsers();
                }
            }
        }));
    }

    @Override
    public void loadData() {
        // The indicator is turned off again in both the success and the failure callback.
        swipeRefreshLayout.setRefreshing(true);
        loadUsers();
    }

    /**
     * The fragment's toString() goes with the request as a tag; both callbacks route to the named
     * methods below.
     */
    protected void loadUsers() {
        loading = true;
        FollowManager.getInstance().getUserList(buildUserListParams(), new IResponseHandler<FollowModel>() {
            @Override
            public void onSuccess(int requestTag, int taskId, byte[] rawData, FollowModel object) {
                onUsersLoaded(requestTag, taskId, rawData, object);
            }

            @Override
            public void onFailure(int requestTag, int taskId, Exception e, FollowModel object) {
                onUsersFailed(requestTag, taskId, e, object);
            }

            public void onUsersLoaded(int requestTag, int taskId, byte[] rawData, FollowModel object) {
                // The answer can arrive after the fragment is no longer active; returning here
                // keeps the callback from touching its views.
                if (!isActive()) {
                    return;
                }
                loading = false;
                // A null model, null results or an empty page all hide the footer and leave the
                // rows as they were, so a final empty page simply ends paging.
                if (object != null && object.results != null && !object.results.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    int size = object.results.size();
                    if (size > 0) {
                        // a full page means more users may follow
                        adapter.setShowFooter(size == PAGE_SIZE);
                        addUsers(object);
                    } else {
                        adapter.setShowFooter(false);
                    }
                } else {
                    adapter.setShowFooter(false);
                }
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                // This checks the adapter rather than the page, so onEmptyList runs only when
                // nothing at all is listed, for example on an empty first page.
                if (adapter.getAdapterItems().isEmpty()) {
                    onEmptyList();
                }
            }

            public void onUsersFailed(int requestTag, int taskId, Exception e, FollowModel object) {
                if (!isActive()) {
                    return;
                }
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // With nothing loaded yet, the error view offers a retry that restarts from
                // loadData; with rows already shown, they stay and the footer is kept visible
                // instead.
                if (users == null || users.size() == 0) {
                    showConnectionError(requestTag, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterVisible(true);
                }
                adapter.notifyDataSetChanged();
            }
        }, toString());
    }

    protected abstract void onEmptyList();

    /**
     * The offset is the number of users held: after two full pages it is startat=40, rows=20; with
     * none held it is 0.
     */
    protected Map<String, String> buildUserListParams() {
        Map<String, String> params = new HashMap<>();
        if (users != null && !users.isEmpty()) {
            params.put("startat", String.valueOf(users.size()));
        } else {
            params.put("startat", "0");
        }
        params.put("rows", String.valueOf(PAGE_SIZE));
        params.put("regionId", String.valueOf(mRegionID));
        return params;
    }

    /**
     * The first call creates the list and records the total. Every user is appended to the list
     * and to the adapter in the same order, so rows follow the order of the pages.
     */
    private void addUsers(FollowModel object) {
        if (users == null) {
            users = new ArrayList<>();
            totalCount = object.totalReturnCount;
        }
        users.addAll(object.results);
        for (UserProfileModel user : object.results) {
            user.isFollowed();
            adapter.addItem(FollowUserItem.create(user, itemClickListener));
        }
        // the follow-all button is only updated when the first item is not the follow-all item
        if (adapter.getItemCount() > 0 && !(adapter.getItem(0) instanceof FollowAllItem)) {
            // This runs for each page, so the follow-all visibility follows the flag of the most
            // recently loaded page.
            if (!object.hasFollowedAllFriends) {
                setFollowAllVisible(true);
            } else {
                setFollowAllVisible(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private Drawable followingIcon;
    private Drawable followIcon;

    /**
     * Shared by every row and dispatched by view id. The follow button toggles following, and the
     * row root opens the profile. The model is read from tag1, and for the follow button the view
     * holder from tag2.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            Object obj;
            switch (id) {
                case R.id.follow_btn:
                    obj = v.getTag(R.id.tag1);
                    if (obj != null && obj instanceof UserProfileModel) {
                        // The reply handlers read this field, so it always refers to the button
                        // tapped most recently.
                        pendingFollowView = v;
                        UserProfileModel user = (UserProfileModel) obj;
                        user.setFollower(true);
                        Object holder = pendingFollowView.getTag(R.id.tag2);
                        if (holder != null && holder instanceof FollowViewHolder) {
                            FollowViewHolder followViewHolder = (FollowViewHolder) holder;
                            // The new state is the opposite of what the button shows now: a
                            // selected button, showing following, gives false, meaning unfollow.
                            boolean isFollowed = !followViewHolder.followButton.isSelected();
                            // updateFollowState declares Exception, so it is caught and logged
                            // here; the model update and the request still go out.
                            try {
                                updateFollowState(followViewHolder, isFollowed);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                            // The model gets the new state before the server answers; a failed
                            // request puts it back.
                            user.setFollowed(isFollowed);
                            FollowManager.getInstance().updateFollow(FindFriendsFragment.this, user, followHandler, mCountryId);
                        }
                    }
                    break;
                case R.id.root:
                    obj = v.getTag(R.id.tag1);
                    if (!(obj instanceof UserProfileModel)) {
                        return;
                    }
                    UserProfileModel profileModel = (UserProfileModel) obj;
                    // Rows whose model has no SSO user id ignore the tap.
                    if (!StringUtils.isEmpty(profileModel.getSsoUserId())) {
                        RNLocalizeModule.openProfile(getActivity(), profileModel.getSsoUserId(), "", null, null, null, null);
                    }
                    break;
            }
        }
    };

    private View pendingFollowView;
    private IResponseHandler<FollowModel> followHandler = new IResponseHandler<FollowModel>() {
        @Override
        public void onSuccess(int requestTag, int taskType, byte[] rawData, FollowModel collaborationDetailModel) {
            onFollowSuccess(requestTag, taskType, rawData, collaborationDetailModel);
        }

        @Override
        public void onFailure(int statusCode, int requestTag, Exception e, FollowModel collaborationDetailModel) {
            onFollowFailure(statusCode, requestTag, e, collaborationDetailModel);
        }

        // The row already shows the new state, so on success only the button is enabled again, and
        // only after the fragment, view, model and tag checks all pass.
        public void onFollowSuccess(int statusCode, int requestTag, byte[] rawData, FollowModel followModel) {
            try {
                if (!isActive()) {
                    return;
                }
                if (pendingFollowView == null) {
                    return;
                }
                if (followModel == null) {
                    return;
                }
                Object obj = pendingFollowView.getTag(R.id.tag1);
                if (obj == null || !(obj instanceof UserProfileModel)) {
                    return;
                }
                pendingFollowView.setEnabled(true);
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }

        public void onFollowFailure(int statusCode, int requestTag, Exception e, FollowModel followModel) {
            try {
                if (!isActive()) {
                    return;
                }
                if (pendingFollowView == null) {
                    return;
                }
                pendingFollowView.setEnabled(true);
                // Put the button and the model back to the state before the tap.
                Object obj = pendingFollowView.getTag(R.id.tag1);
                Object holder = pendingFollowView.getTag(R.id.tag2);
                if (obj instanceof UserProfileModel && holder instanceof FollowViewHolder) {
                    // At this point the button shows the tapped state, so inverting it gives the
                    // state before the tap. If the tap selected it (true), this is false, and both
                    // the row and the model return to not followed.
                    boolean oldState = !((FollowViewHolder) holder).followButton.isSelected();
                    updateFollowState((FollowViewHolder) holder, oldState);
                    ((UserProfileModel) obj).setFollowed(oldState);
                }
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    };

    /**
     * The selected state, the label and the icon are always set together so that the row stays
     * consistent; a null holder changes nothing.
     */
    private void updateFollowState(FollowViewHolder holder, boolean followed) throws Exception {
        if (holder == null) {
            return;
        }
        holder.followButton.setSelected(followed);
        holder.followText.setText(followed ? getString(R.string.button_following) : getString(R.string.button_follow));
        holder.imageSwitcher.setImageDrawable(followed ? followingIcon : followIcon);
    }

    /**
     * The event records the region and a source label: "SuggUsers" when the activity's list type
     * is 0, "fbUsers" otherwise, and empty when the host is not FindFriendsActivity. The button is
     * greyed and disabled so that it cannot be tapped twice, and it is kept so that the failure
     * path can restore it.
     */
    protected View.OnClickListener followAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String sr = "";
            if (getActivity() instanceof FindFriendsActivity) {
                sr = ((FindFriendsActivity) getActivity()).getListType() == 0 ? "SuggUsers" : "fbUsers";
            }
            AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERFOLLOWALL.getGaTagName(), "CityID:" + mRegionID + " ;sr:" + sr);
            followButton = (Button) v;
            followButton.setTextColor(getResources().getColor(R.color.dgy));
            followButton.setEnabled(false);
            followAll();
        }
    };
    private Button followButton;

    /**
     * A loading view covers the screen until either callback hides it, and the request carries the
     * region and the subclass's source.
     */
    private void followAll() {
        showLoadingView(View.VISIBLE);
        FollowManager.getInstance().followAllUser(mRegionID, getFollowAllSource(), new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int requestTag, int taskType, byte[] rawData, Boolean result) {
                onFollowAllSuccess(requestTag, taskType, rawData, result);
            }

            @Override
            public void onFailure(int statusCode, int requestTag, Exception e, Boolean result) {
                onFollowAllFailure(statusCode, requestTag, e, result);
            }

            public void onFollowAllSuccess(int statusCode, int requestTag, byte[] rawData, Boolean result) {
                if (!isActive()) {
                    return;
                }
                showLoadingView(View.GONE);
                // Every held user is marked as followed, position 0 is removed and the follow-all
                // control hidden, and the redraw lets the rows pick up the new state.
                for (UserProfileModel user : users) {
                    user.setFollowed(true);
                }
                adapter.removeItem(0);
                setFollowAllVisible(false);
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "follow success", Toast.LENGTH_SHORT).show();
            }

            public void onFollowAllFailure(int statusCode, int requestTag, Exception e, Boolean result) {
                if (!isActive()) {
                    return;
                }
                // The button gets back its white colour and is enabled, so the user can try again.
                followButton.setTextColor(getResources().getColor(R.color.w));
                followButton.setEnabled(true);
                showLoadingView(View.GONE);
                SnackbarBuilder toast = new SnackbarBuilder(getContext(), rootView);
                // Status -1 gives the no-network message, 504 gives the timeout message, and any
                // other status is put into the generic message, for example 500.
                switch (statusCode) {
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                        toast.show(Snackbar.LENGTH_LONG, getString(R.string.empty_api_timeout_message), R.drawable.common_toast_error);
                        break;
                    case -1:
                        toast.show(Snackbar.LENGTH_LONG, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                        break;
                    default:
                        toast.show(Snackbar.LENGTH_LONG, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                        break;
                }
            }

        }, this);
    }

    protected abstract void setFollowAllVisible(boolean visible);

    protected abstract String getFollowAllSource();

    /**
     * The screen is tracked only while the fragment is visible to the user. Any exception from
     * tracking is caught and dropped, so tracking cannot break the screen.
     */
    protected void trackScreen(GAScreenNameEnum screen) {
        try {
            if (getUserVisibleHint()) {
                AnalyticsTracker.getInstance().trackScreen(getContext(), screen.getGaTagName());
            }
        } catch (Exception e) {

        }
    }
}
