/*
 * Hosts the sign-in screen as the only page of a ViewPager, using a LoginFragment that receives
 * this fragment's arguments. The page list and the title list are built in initView, and the
 * adapter reads them by position. initView therefore has to run before the pager queries the
 * adapter. A TabLayout is bound to the pager but then hidden, so only the login page shows. setTab
 * switches pages once the pager exists.
 */
package com.norvitix.android.ui.activity.member;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ORLoginFragment extends NorviTixSuperFragment {
    private static final String TAG = ORLoginFragment.class.getSimpleName();
    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> mTitleList;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_landing;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

        mFragmentList = new ArrayList<Fragment>();
        mTitleList = new ArrayList<String>();

        mTitleList.add(getString(R.string.login_sign_in));

        LoginFragment loginFragment = new LoginFragment();
        // Passing this fragment's arguments through gives the login page the same extras the host
        // received.
        loginFragment.setArguments(getArguments());

        mFragmentList.add(loginFragment);

        mViewPager = (ViewPager) rootView.findViewById(R.id.landing_viewpager);
        // The child fragment manager makes the pages part of this fragment's lifecycle rather than
        // the activity's.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);

        TabLayout mLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        mLayout.setTabMode(TabLayout.MODE_FIXED);
        mLayout.addTab(mLayout.newTab().setText(mTitleList.get(0)));
        // setupWithViewPager and setTabsFromPagerAdapter rebuild the tabs from the adapter's
        // titles. The bar is then hidden because there is only one page.
        mLayout.setupWithViewPager(mViewPager);
        mLayout.setTabsFromPagerAdapter(adapter);
        mLayout.setVisibility(View.GONE);
    }

    /**
     * Calls made before initView are ignored. With one page, only index 0 selects anything.
     */
    public void setTab(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * The two lists are parallel: position i gives the i-th fragment and its title, so the title
     * list must be at least as long as the fragment list.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentHost) {
            super(fragmentHost);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }


}
