package com.norvitix.android.ui.activity.home;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.network.store.AuthStore;

class HomeNewsFeedPagerFragment$1 implements AppBarLayout.OnOffsetChangedListener {

    final HomeNewsFeedPagerFragment fragment;

    HomeNewsFeedPagerFragment$1(HomeNewsFeedPagerFragment homeNewsFeedPagerFragment) {
        this.fragment = homeNewsFeedPagerFragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Acts only for guests while the fragment is active. It passes true when the app bar is
        // fully collapsed.
        if (AuthStore.getIsGuest() && this.fragment.isActive()) {
            HomeNewsFeedPagerFragment.access$8800(this.fragment, Math.abs(i) == appBarLayout.getTotalScrollRange());
        }
    }
}
