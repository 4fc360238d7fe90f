/*
 * Lists the user's Facebook friends on the find-friends screen, or shows a prompt to log in with
 * Facebook when there is no usable token or friends permission. loadData checks the current
 * Facebook access token and refreshes it. Only then does it hand the token and user id to
 * loadFacebookFriends, which stores them in two fields and starts the inherited load.
 * buildUserListParams and getFollowAllSource read those fields, so they must be stored first. The
 * prompt's click listener asks the host activity to log in, and after a successful login the host
 * calls refreshFacebookFriends, which links the Facebook id to the profile and reloads the list.
 */
package com.norvitix.android.ui.activity.newsfeed.findfriends;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.SearchUserChannelEnum;
import com.belritec.util.Log;

import java.util.Map;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.FacebookLoginHost;
import unnamed.FacebookFriendsPermissionAdapter;
import unnamed.MultiTypeAdapter;
import unnamed.FollowAllItem;

public class FacebookUserFragment extends FindFriendsFragment {


    /**
     * Facebook user id of the loaded token, set only by loadFacebookFriends and sent with both the
     * list request and the follow-all source; null until a token has been loaded.
     */
    private String facebookUserId;

    /**
     * Token paired with facebookUserId, set at the same moment and read by the same two methods.
     */
    private String facebookToken;

    /**
     * Passes the bundle on as fragment arguments; the activity gives every tab the same intent
     * extras.
     */
    public static FacebookUserFragment newInstance(Bundle bundle) {
        FacebookUserFragment fragment = new FacebookUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Attached to every login prompt row that loadData shows; a tap starts a login only when the
     * host activity implements FacebookLoginHost.
     */
    private View.OnClickListener facebookLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            trackFacebookLogin();
        }
    };

    @Override
    public void loadData() {

        // There are three outcomes. No token shows the login prompt. A token without user_friends,
        // in a country with Facebook friends enabled, also shows the prompt. Otherwise the token
        // is refreshed and the friends list loaded.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && accessToken.getToken() != null) {
            // When the country model is null or its flag is off, the permission check is skipped
            // and the refresh path runs.
            CountryModel countryModel = RegionManager.getInstance(this.getActivity()).getCountryModel(mRegionID);
            // Friends are only listed once the user has granted the friends permission
            if (countryModel != null && countryModel.isFacebookFriendEnabled
                    && !AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends")) {
                adapter.setNoResultItem(new FacebookFriendsPermissionAdapter(facebookLoginClickListener));
                adapter.notifyDataSetChanged();
            } else {
                // The list is loaded with the refreshed token rather than the cached one; a
                // refresh that fails or yields no token falls back to the login prompt.
                AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                    @Override
                    public void OnTokenRefreshed(AccessToken accessToken) {
                        if (accessToken != null && accessToken.getToken() != null) {
                            String token = accessToken.getToken();
                            String userId = accessToken.getUserId();
                            loadFacebookFriends(token, userId);
                        } else {
                            adapter.setNoResultItem(new FacebookFriendsPermissionAdapter(facebookLoginClickListener));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void OnTokenRefreshFailed(FacebookException exception) {
                        adapter.setNoResultItem(new FacebookFriendsPermissionAdapter(facebookLoginClickListener));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            adapter.setNoResultItem(new FacebookFriendsPermissionAdapter(facebookLoginClickListener));
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected Map<String, String> buildUserListParams() {

        // Extends the inherited request parameters. The channel is the enum's ordinal as a string,
        // so reordering SearchUserChannelEnum changes the value sent.
        Map<String, String> map = super.buildUserListParams();
        map.put("channel", String.valueOf(SearchUserChannelEnum.Facebook.ordinal()));
        map.put("facebookToken", facebookToken);
        map.put("facebookUserId", facebookUserId);

        return map;
    }

    @Override
    protected String getFollowAllSource() {
        // Carries the same channel, token and user id as the list request plus the region id. A
        // null token or id is left out, since JSONObject.put with a null value stores nothing. If
        // a put throws, the error is logged and whatever was built so far is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("regionId", String.valueOf(mRegionID));
            object.put("channel", String.valueOf(SearchUserChannelEnum.Facebook.ordinal()));
            object.put("facebookToken", facebookToken);
            object.put("facebookUserId", facebookUserId);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        return object.toString();
    }

    @Override
    protected void setFollowAllVisible(boolean enabled) {
        // Inserts the follow-all row at index 0, above the friends, with its label formatted from
        // totalCount; enabled is passed straight to the row.
        MultiTypeAdapter adapter = this.adapter;
        Object[] objArr = new Object[]{this.totalCount};
        adapter.addItem(0, new FollowAllItem(getString(R.string.newsfeed_friends_number, objArr), enabled, this.followAllListener));
    }

    @Override
    protected void onEmptyList() {
        // Shown when the inherited load finds no friends, with the Facebook-specific message.
        emptyView.setVisibility(View.VISIBLE);
        messageView.setText(getString(R.string.newsfeed_findfriends_facebook_nofriend));
    }


    /**
     * Called by the host activity after a successful Facebook login.
     */
    public void refreshFacebookFriends() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && accessToken.getToken() != null) {
            final String token = accessToken.getToken();
            final String facebookUserId = accessToken.getUserId();
            // Links the Facebook id to the account on the server. On success the loading view is
            // hidden and the id saved to ProfileStore; a failure is ignored. The friends load
            // below starts at once without waiting for this call.
            HomeManager.getInstance().getFacebookMap(getActivity(), this.mRegionID, facebookUserId, accessToken.getToken(), new IResponseHandler<String>() {
                @Override
                public void onSuccess(int taskId, int statusCode, byte[] rawData, String data) {
                    this.handleSuccess(taskId, statusCode, rawData, data);
                }

                @Override
                public void onFailure(int taskId, int statusCode, Exception exception, String data) {
                    this.handleFailure(taskId, statusCode, exception, data);
                }

                private void handleSuccess(int taskId, int statusCode, byte[] rawData, String data) {
                    showLoadingView(View.GONE);
                    ProfileStore.setFacebookId(facebookUserId);
                    ProfileStore.save(getActivity());
                }

                private void handleFailure(int taskId, int statusCode, Exception exception, String data) {
                }
            }, getActivity().toString());
            loadFacebookFriends(token, facebookUserId);
        } else {
            // With no token after login, only a toast appears and the list is left as it was.
            Toast.makeText(getActivity(), "Login Facebook error:", Toast.LENGTH_LONG).show();
        }
    }

    private void loadFacebookFriends(String token, String facebookUserId) {
        this.facebookToken = token;
        this.facebookUserId = facebookUserId;
        // Clears the old rows before the inherited load. The fields are set first so that
        // parameters built during that load carry this token.
        this.adapter.clearItems();
        this.adapter.notifyDataSetChanged();
        super.loadData();
    }


    private void trackFacebookLogin() {
        // A host that does not implement FacebookLoginHost makes the prompt's tap do nothing, with
        // no analytics event either.
        if (getActivity() instanceof FacebookLoginHost) {
            AnalyticsTracker.getInstance().trackEvent(this.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGINFB.getGaTagName(), "CityId:" + this.mRegionID + " ;sr:Newsfeed");
            ((FacebookLoginHost) getActivity()).startFacebookLogin();
        }
    }

    @Override
    public void onResume() {
        // Screen tracking runs on every resume, not only the first display.
        super.onResume();
        trackScreen(GAScreenNameEnum.FOLLOWLISTFB);
    }
}
