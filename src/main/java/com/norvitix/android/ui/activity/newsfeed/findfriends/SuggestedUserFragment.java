/*
 * Specialises the friend list for suggested users. The user-list request and the follow-all source
 * are both tagged with the Suggest channel. An empty result shows a general message, and the
 * follow-all item is placed at the top of the adapter. The suggested-list screen is tracked on
 * each resume.
 */
package com.norvitix.android.ui.activity.newsfeed.findfriends;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.SearchUserChannelEnum;
import com.belritec.util.Log;

import java.util.Map;

import org.json.JSONObject;

import unnamed.FollowAllItem;

public class SuggestedUserFragment extends FindFriendsFragment {

    public static SuggestedUserFragment newInstance(Bundle args) {
        SuggestedUserFragment fragment = new SuggestedUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Map<String, String> buildUserListParams() {
        Map<String, String> map = super.buildUserListParams();
        // The channel is sent as the enum's ordinal in text, so reordering SearchUserChannelEnum
        // changes the value the request carries.
        map.put("channel", String.valueOf(SearchUserChannelEnum.Suggest.ordinal()));
        return map;
    }

    @Override
    protected void onEmptyList() {
        emptyView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.newsfeed_friends_general);
    }

    @Override
    protected void setFollowAllVisible(boolean isFollowAll) {
        // Inserts at index 0 on every call, with isFollowAll passed through to the item.
        adapter.addItem(0,
                new FollowAllItem(getString(R.string.newsfeed_findfriends_suggested_followall_title),
                        isFollowAll, followAllListener));
    }

    @Override
    protected String getFollowAllSource() {
        // Describes the same query as the list: start at 0, rows equal to the loaded count (12
        // loaded users give rows "12"). A put failure is logged, and whatever was added so far is
        // still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("regionId", String.valueOf(mRegionID));
            jsonObject.put("startat", String.valueOf(0));
            jsonObject.put("rows", String.valueOf(users.size()));
            jsonObject.put("channel", String.valueOf(SearchUserChannelEnum.Suggest.ordinal()));
        } catch (Exception e) {
            Log.e("Error", e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(GAScreenNameEnum.FOLLOWLISTREC);
    }
}
