/*
 * Builds a two-page tabbed inbox when the view is set up: a personal page and a public page are
 * created once, each given its own copy of this fragment's arguments, served by a
 * FragmentPagerAdapter and tied to the tab strip. The "tabId" argument is read last, after the
 * pages and tabs exist, so the pager jumps to the requested page once. loadData is empty here.
 */
package com.norvitix.android.ui.activity.notification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

/**
 * The inbox: personal messages (tab 0) and public messages (tab 1) in a pager. Both pages get this
 * fragment's arguments; the "tabId" argument picks the page shown first.
 */
public class NotificationPagerFragment extends NorviTixSuperFragment {
    /**
     * Page indexes in the pager; their order must match the pages and titles arrays built in
     * initView.
     */
    public static final int TAB_PERSONAL = 0;
    public static final int TAB_PUBLIC = 1;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected int getRootViewLayoutId() {
        return R.layout.fragment_notification_pager;
    }

    @Override
    protected void initView() {
        viewPager = rootView.findViewById(R.id.notification_view_pager);
        tabLayout = rootView.findViewById(R.id.notification_tab_layout);
        final Fragment[] pages = new Fragment[]{new NotificationPersonalFragment(), new NotificationFragment()};
        final String[] titles = new String[]{getString(R.string.notification_tab_personal), getString(R.string.notification_tab_public)};
        for (Fragment page : pages) {
            // Each page gets its own Bundle copy, so neither page sees changes the other makes to
            // its arguments; with no arguments each still gets an empty Bundle, not null.
            page.setArguments(getArguments() == null ? new Bundle() : new Bundle(getArguments()));
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page at most STARTED, so only
        // the visible page reaches onResume.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle, so the adapter has to be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        // A missing or unknown tabId leaves the pager on page 0; tabId 1 switches to the public
        // page without the scroll animation.
        int tabId = getArguments() != null ? getArguments().getInt("tabId", TAB_PERSONAL) : TAB_PERSONAL;
        if (tabId == TAB_PUBLIC) {
            viewPager.setCurrentItem(TAB_PUBLIC, false);
        }
    }

    @Override
    public void loadData() {
    }
}
