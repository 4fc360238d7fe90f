/*
 * Shows the message for an empty follower or following list. The text depends on two things: the
 * argument string under "country_id" and the isFollower flag. setFollower must be called before
 * initView, because initView reads the flag only once.
 */
package com.norvitix.android.ui.activity.profile.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public final class EmptyFragment extends NorviTixSuperFragment {

    private boolean isFollower;

    void setFollower(final boolean isFollower) {
        this.isFollower = isFollower;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_follow_empty_item;
    }

    @Override
    public void initView() {
        String privacy = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            privacy = bundle.getString("country_id", "");
        }
        // Only "private" and "public" change the view. Any other value, including the empty
        // default when there are no arguments, leaves the layout's own text in place.
        if (privacy.equals("private")) {
            ((TextView) rootView.findViewById(R.id.title)).setText(isFollower ? getString(R.string.empty_follower_title) : getString(R.string.empty_following_title));
            ((TextView) rootView.findViewById(R.id.content)).setText(isFollower ? getString(R.string.empty_follower_message) : getString(R.string.empty_following_message));
        } else if (privacy.equals("public")) {

            ((TextView) rootView.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.content)).setText(isFollower ? getString(R.string.empty_public_follower_message) : getString(R.string.empty_public_following_message));
        }

    }
}
