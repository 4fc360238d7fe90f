/*
 * Hosts two FollowFragment instances, one for followers and one for following, and swaps them into
 * the container when a tab is clicked. An EmptyFragment can also be swapped in when a list comes
 * back empty. isFollower is shared state: initView sets it from the "follower" extra, tab clicks
 * update it, and setupTabs and showEmptyFragment read it, so the initial tab matches the extra
 * only after initView has run.
 */
package com.norvitix.android.ui.activity.profile.follow;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;

public final class FollowActivity extends NorviTixSuperActivity {

    private FollowFragment followingFragment;
    private FollowFragment followerFragment;
    private EmptyFragment emptyFragment;
    private boolean isFollower;
    private ToolbarTagLayout tabLayout;

    /**
     * Does nothing until initView has created both list fragments. replace removes whatever
     * fragments sit in the container, including the empty or error fragment.
     */
    private void showFragment(final boolean isFollower) {
        if (followerFragment == null || followingFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, isFollower ? followerFragment : followingFragment).commit();
    }

    /**
     * Called by FollowFragment when its list is empty. It passes the currently selected list type,
     * so the empty text matches the visible tab.
     */
    void showEmptyFragment() {
        if (emptyFragment == null) {
            return;
        }
        emptyFragment.setFollower(isFollower);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, emptyFragment).commit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_follow);
        tabLayout = findViewById(R.id.tabs);
        // Defaults to the followers list when the extra is missing.
        isFollower = getIntent().getBooleanExtra("follower", true);

        followerFragment = new FollowFragment();
        followingFragment = new FollowFragment();
        Bundle extras = getIntent().getExtras();

        // Each list fragment gets its own Bundle copy of the extras, so the forced "follower"
        // value can differ between them.
        Bundle active = new Bundle();
        if (extras != null) {
            active.putAll(extras);
        }
        active.putBoolean("follower", true);
        followerFragment.setArguments(active);


        Bundle following = new Bundle();
        if (extras != null) {
            following.putAll(extras);
        }
        following.putBoolean("follower", false);
        followingFragment.setArguments(following);

        emptyFragment = new EmptyFragment();
        // The empty fragment reuses the following bundle and reads only "country_id" from it; its
        // list type comes from setFollower instead.
        emptyFragment.setArguments(following);

        // For example, an intent with "follower" false shows followingFragment first.
        showFragment(isFollower);


    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
        setupTabs(new String[]{getString(R.string.my_follower), getString(R.string.my_following)}, isFollower);
    }

    private void setupTabs(final String[] titles, boolean isFollower) {
        if (titles == null) {
            return;
        }

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(final int position) {
                return getResources().getColor(R.color.y);
            }
        });
        tabLayout.setTextColorizer(new ToolbarTagLayout.TextColorizer() {
            @Override
            public int getDefaultStyle() {
                return R.style.BR17N;
            }

            @Override
            public int getSelectedStyle() {
                return R.style.BR17N;
            }
        });

        tabLayout.setOnTabClickListener(new ToolbarTagLayout.OnTabClickListener() {

            // Starts at -1, so the first click on any tab always replaces the container. After
            // that, repeated clicks on the current tab are ignored.
            private int lastTabPosition = -1;


            @Override
            public void onTabClick(final int position, final View tagView) {
                if (lastTabPosition != position) {
                    // Maps the position to a list: tab 0 is followers, tab 1 is following.
                    FollowActivity.this.isFollower = position == 0;
                    showFragment(FollowActivity.this.isFollower);
                    lastTabPosition = position;
                }
            }
        });
        // Initial selection is index 0 for followers and 1 for following, matching the mapping
        // used in onTabClick.
        tabLayout.setTags(titles, isFollower ? 0 : 1);

    }
}
