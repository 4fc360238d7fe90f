/*
 * Hosts the like-list screen. It fills a shared container layout with a LikeUserListFragment,
 * passing the launching intent's extras through as its arguments. It then titles the bar with the
 * like-listing header.
 */
package com.norvitix.android.ui.activity.newsfeed.like;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class LikeUserListActivity extends NorviTixSuperActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, LikeUserListFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.newsfeed_likelisting_header);
    }
}
