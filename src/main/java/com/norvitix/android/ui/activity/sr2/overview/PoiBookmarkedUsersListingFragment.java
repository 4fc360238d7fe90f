/*
 * Shows a paged list of the users who bookmarked one POI, taken from the "poiModel" argument, and
 * lets the viewer open a profile, toggle a follow, or invite a friend to a meal. loadData reads
 * the POI and calls loadUsers, which requests the page that starts after the users already held in
 * userList. The response handler appends rows to userList and the adapter, and keeps the load-more
 * footer only when a full page came back. A follow tap updates the button and the model at once,
 * remembers the button in pendingFollowView, and followHandler re-enables it or rolls it back when
 * the request ends.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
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
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.network.manager.FollowManager;
import unnamed.MultiTypeAdapter;
import unnamed.RNLocalizeModule;
import unnamed.FollowUserItem;
import unnamed.FollowViewHolder;
import unnamed.UserHelper;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class PoiBookmarkedUsersListingFragment extends NorviTixSuperFragment {

    /**
     * Page size sent with each request; a response of exactly this many users is read as a sign
     * that more may follow, so the footer stays visible.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected TextView messageView;
    protected View emptyPageView;

    /**
     * Users received so far, in server order; its size is the start index of the next page. It
     * stays null until the first non-empty page arrives.
     */
    protected List<UserProfileModel> userList;
    protected MultiTypeAdapter adapter;
    /**
     * Set when a page request is sent and cleared when a response arrives while the fragment is
     * active; the footer callback checks it.
     */
    private boolean isLoading;

    /**
     * The follow button most recently tapped, which followHandler re-enables and, on failure,
     * rolls back; only one is held, so a second tap before a response replaces it.
     */
    private View pendingFollowView;
    private Drawable followingDrawable;
    private Drawable followDrawable;
    private PoiModel poiModel;

    public static PoiBookmarkedUsersListingFragment newInstance(Bundle args) {
        PoiBookmarkedUsersListingFragment fragment = new PoiBookmarkedUsersListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_find_friends;
    }

    @Override
    public void initView() {
        // Both drawables are loaded once here and reused by updateFollowButton for every row.
        followingDrawable = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_following);
        followDrawable = ContextCompat.getDrawable(getContext(), R.drawable.i_myor_btn_follow_wt);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off; the layout is used only for its refreshing spinner while
        // a page loads.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        emptyPageView = rootView.findViewById(R.id.empty_page);
        messageView = rootView.findViewById(R.id.message);

        // The footer calls loadMore when the end of the list is reached; the isLoading check drops
        // that call while a request is still pending.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    loadUsers();
                }
            }
        }));
    }

    @Override
    public void loadData(){
        swipeRefreshLayout.setRefreshing(true);
        Bundle args = getArguments();
        // With no arguments or no "poiModel" parcelable, poiModel stays null and loadUsers returns
        // without sending a request.
        poiModel = args == null ? null : (PoiModel)args.getParcelable("poiModel");
        loadUsers();
    }

    private void loadUsers(){
        if(poiModel == null){
            return;
        }
        // An analytics event tagged with the POI id and mRegionID is sent for every page request,
        // load-more ones included.
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(),
                GAActionNameEnum.POIBOOKMARKLST.getGaTagName(),
                "POIID:"+poiModel.poiId+"; CityID:"+mRegionID);
        isLoading = true;
        // The next page starts after the users already loaded
        int startIndex = 0;
        // Example: after two full pages userList holds 40 users, so the next request asks for
        // start 40 and count 20.
        if(userList != null && !userList.isEmpty()){
            startIndex = userList.size();
        }
        // All four parameters are sent as strings; the region comes from the POI itself, not from
        // mRegionID.
        RestaurantManager.getInstance().getBookmarkedUsersListing(String.valueOf(startIndex),
                String.valueOf(PAGE_SIZE),
                String.valueOf(poiModel.regionId),
                String.valueOf(poiModel.poiId), new IResponseHandler<FollowModel>() {
                    @Override
                    public void onSuccess(int statusCode, int callbackId, byte[] responseString, FollowModel model) {
                        // Responses that arrive after the fragment is no longer active are
                        // ignored, so no views are touched.
                        if (!isActive()){
                            return;
                        }
                        isLoading = false;
                        // A missing or empty result hides the footer and ends paging. Example: a
                        // last page of 7 users is appended and hides the footer; a page of exactly
                        // 20 keeps it, and an empty page after that then hides it.
                        if (model != null && model.results != null && !model.results.isEmpty()) {
                            emptyPageView.setVisibility(View.GONE);
                            int size = model.results.size();
                            if (size > 0) {
                                adapter.setShowFooter(size == PAGE_SIZE);
                                appendUsers(model);
                            } else {
                                adapter.setShowFooter(false);
                            }
                        } else {
                            adapter.setShowFooter(false);
                        }
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        // The empty page appears only when the adapter reports no items, so an
                        // empty later page leaves rows that are already shown.
                        if(adapter.getAdapterItems().isEmpty()){
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int callbackId, Exception e, FollowModel model) {
                        if (!isActive()){
                            return;
                        }
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        // With nothing loaded yet, a connection error is shown whose retry calls
                        // loadData and starts again at index 0; otherwise the footer is shown
                        // again so scrolling can retry the next page.
                        if (userList==null || userList.size() == 0) {
                            showConnectionError(statusCode, new View.OnClickListener() {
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
                }, this);
    }

    /**
     * Keeps userList and the adapter rows in the same order, and gives each row itemClickListener
     * so its taps come back to this fragment.
     */
    private void appendUsers(FollowModel responseModel){
        if(userList == null){
            userList = new ArrayList<>();
        }
        // userList grows here, before the rows are added, so its size matches the start index of
        // the next request.
        userList.addAll(responseModel.results);
        for(UserProfileModel model : responseModel.results){
            adapter.addItem(FollowUserItem.create(model, itemClickListener));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the placeholder view with the general friends message.
     */
    private void showEmptyState(){
        emptyPageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.newsfeed_friends_general);
    }

    /**
     * Receives the result of FollowManager.updateFollow for the button in pendingFollowView; each
     * callback delegates to a named method that logs any exception instead of throwing it.
     */
    private IResponseHandler<FollowModel> followHandler = new IResponseHandler<FollowModel>() {

        @Override
        public void onSuccess(int callbackId, int statusCode, byte[] responseString, FollowModel responseData) {
            handleFollowSuccess(callbackId, statusCode, responseString, responseData);
        }

        @Override
        public void onFailure(int callbackId, int statusCode, Exception e, FollowModel responseData) {
            handleFollowFailure(callbackId, statusCode, e, responseData);
        }

        public void handleFollowSuccess(int callbackId, int statusCode, byte[] responseString, FollowModel responseData) {
            try {
                if (!isActive()){
                    return;
                }
                // On success the button already shows the new state from the tap, so the only
                // remaining work is to re-enable it when its tag still holds a user.
                if(pendingFollowView == null || responseData == null){
                    return;
                }
                Object tag = pendingFollowView.getTag(R.id.tag1);
                if(tag == null || !(tag instanceof UserProfileModel)){
                    return;
                }
                pendingFollowView.setEnabled(true);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }

        public void handleFollowFailure(int callbackId, int statusCode, Exception e, FollowModel responseData) {
            try {
                if (!isActive() || pendingFollowView == null){
                    return;
                }
                pendingFollowView.setEnabled(true);
                // Put the button and the model back to the state before the tap.
                Object tag = pendingFollowView.getTag(R.id.tag1);
                Object tag2 = pendingFollowView.getTag(R.id.tag2);
                if (tag instanceof UserProfileModel && tag2 instanceof FollowViewHolder) {
                    // The button still shows the state chosen by the tap, so negating its selected
                    // flag gives the state before the tap; the row and the model are both set back
                    // to it. Example: tapping Follow selected the button, so on failure isSelected
                    // is true, oldState is false, and the row shows Follow again with the user
                    // marked as not followed.
                    boolean oldState = !((FollowViewHolder) tag2).followButton.isSelected();
                    updateFollowButton((FollowViewHolder) tag2, oldState);
                    ((UserProfileModel) tag).setFollowed(oldState);
                }
            } catch (Exception e1) {
                Log.e("Error", e1);
            }
        }
    };

    /**
     * Row views carry their UserProfileModel in tag1. The follow button also carries its row's
     * FollowViewHolder in tag2.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches by view id: the row root opens a profile, and the follow button either
            // starts a meal invitation or toggles the follow.
            switch (v.getId()){
                case R.id.root:
                    Object tag = v.getTag(R.id.tag1);
                    if(!(tag instanceof UserProfileModel)){
                        return;
                    }
                    UserProfileModel model = (UserProfileModel)tag;
                    // Tapping the current user's own row does nothing.
                    if (!UserHelper.isCurrentUser(model.getSsoUserId())) {
                        // Only the user id is passed; the remaining profile arguments are an empty
                        // string and nulls.
                        RNLocalizeModule.openProfile(getActivity(), model.getSsoUserId(), "", null, null, null, null);
                    }
                    break;

                case R.id.follow_btn:
                    Object followTag = v.getTag(R.id.tag1);
                    if(followTag == null || !(followTag instanceof UserProfileModel)){
                        return;
                    }
                    UserProfileModel userModel = (UserProfileModel)followTag;
                    // Friends get a meal invitation instead of a follow toggle
                    if(userModel.isFacebookFriend || userModel.isMutuallyFollowed){
                        // The invitation screen gets this POI as a one-item list, together with
                        // the SR2 flag and the analytics source name.
                        Intent intent = new Intent(getActivity(), MealInvitationActivity.class);
                        ArrayList<PoiModel> poiModels = new ArrayList<>();
                        poiModels.add(poiModel);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("pois", poiModels);
                        bundle.putBoolean("isSR2", true);
                        bundle.putString("GASource", "SR2BookmarkList");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }

                    // pendingFollowView is replaced before the tag2 check, so even a tap that
                    // returns early below becomes the pending button.
                    pendingFollowView = v;
                    Object tag2 = pendingFollowView.getTag(R.id.tag2);
                    if(tag2 == null || !(tag2 instanceof FollowViewHolder)){
                        return;
                    }
                    FollowViewHolder viewHolder = (FollowViewHolder)tag2;
                    // The new state is the opposite of the button's selected flag: a selected,
                    // following button means this tap unfollows.
                    boolean follow = !viewHolder.followButton.isSelected();
                    // A failure while updating the button is only logged, so the model change and
                    // the request still go ahead.
                    try {
                        updateFollowButton(viewHolder,follow);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                    userModel.setFollowed(follow);
                    // The user is marked as a follower whichever way the follow was toggled.
                    userModel.setFollower(true);
                    FollowManager.getInstance().updateFollow(PoiBookmarkedUsersListingFragment.this, userModel, followHandler, mCountryId);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Makes the selected flag, the label and the icon agree with follow; the selected flag is what
     * the click and failure paths read back as the current state. A null holder leaves everything
     * unchanged.
     */
    private void updateFollowButton(FollowViewHolder viewHolder, boolean follow) throws Exception {
        if (viewHolder == null) return;
        viewHolder.followButton.setSelected(follow);
        viewHolder.followText.setText(follow ? getString(R.string.button_following) : getString(R.string.button_follow));
        viewHolder.imageSwitcher.setImageDrawable(follow ? followingDrawable : followDrawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // poiModel is only set by loadData; if it is null or tracking throws, the exception is
            // swallowed and no screen is tracked.
            AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.SR2BOOKMARKLIST.getGaTagName()+poiModel.poiId);
        } catch (Exception e) {
        }
    }
}
