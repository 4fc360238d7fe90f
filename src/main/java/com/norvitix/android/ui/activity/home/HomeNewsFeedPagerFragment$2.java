package com.norvitix.android.ui.activity.home;

import android.view.View;

class HomeNewsFeedPagerFragment$2 implements View.OnClickListener {

    final HomeNewsFeedPagerFragment fragment;

    HomeNewsFeedPagerFragment$2(HomeNewsFeedPagerFragment homeNewsFeedPagerFragment) {
        this.fragment = homeNewsFeedPagerFragment;
    }

    @Override
    public void onClick(View view) {
        // Ignored unless the host is a HomeActivity.
        if (this.fragment.getActivity() instanceof HomeActivity) {
            ((HomeActivity) this.fragment.getActivity()).handleNewsFeedClick();
        }
    }
}
