/*
 * Shows four tabbed pages of reviews (latest, editor, smile and cry), each a LatestReviewFragment
 * set to its review type and to the source tag passed in the intent. initView builds the adapter
 * and pager, binds the custom tab strip, then styles the tabs as two text tabs and two icon tabs.
 * ReviewPagerAdapter records each page's fragment in the shared fragments list by position. The
 * page listener reads that list to find the selected page's current page number and sends a screen
 * view and an event to the analytics tracker.
 */
package com.norvitix.android.ui.activity.review.latestreview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
public class LatestReviewActivity extends NorviTixSuperActivity {
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private ReviewPagerAdapter pagerAdapter;
    /**
     * Indexed by page position and filled by the adapter; slots may hold null until their page is
     * instantiated.
     */
    private final List<LatestReviewFragment> fragments = new ArrayList<>();
    private String gaSource = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_latest_review);

        //add ga source
        try {
            // Built before the adapter exists, so every fragment made in getItem receives it
            // through setExtraParam; it is also appended to each analytics event label.
            gaSource = ";Sr:" + getIntent().getStringExtra("GASource");
        } catch (Exception e) {
        }

        pagerAdapter = new ReviewPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        // With four pages and a limit of four, ViewPager keeps every page alive, so each fragment
        // keeps its current page number while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (CustomTabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setCustomView(R.layout.view_latest_review_tab);
        tabLayout.setupWithViewPager(viewPager);

        setupPageChangeListener();
        // Runs after setupWithViewPager so the tabs, and their custom views, already exist for
        // updateTabViews.
        updateTabViews();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.latest_review_header));
    }

    private void setupPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // instantiateItem stores each page's fragment at its page position, so the list
                // is read by page index.
                int pageNum = 0;
                // Fragments are recorded lazily in instantiateItem, so the index may not exist yet
                if (0 < fragments.size() && i < fragments.size() && fragments.get(i) != null) {
                    // Example: selecting tab 2 whose fragment reports page 3 tracks the smile
                    // screen name plus "3" and a label beginning "CityID:<region>; Page:3;
                    // SmileRvw:true".
                    pageNum = fragments.get(i).getCurrentPage();
                }
                if (pageNum == 0) { // default to page 1 when no page number is known
                    pageNum = 1;
                }

                //Per Fragment GA
                switch (i) {
                    // Tab 0 logs the plain list action; tabs 1 to 3 log the filter-list action
                    // with a flag naming the filter. Each call is wrapped so a tracker failure is
                    // only logged and never interrupts paging.
                    case 0:
                        try {
                            AnalyticsTracker.getInstance().trackScreen(LatestReviewActivity.this, GAScreenNameEnum.LastestReviewId.getGaTagName() + pageNum);
                            AnalyticsTracker.getInstance()
                                    .trackEvent(LatestReviewActivity.this, GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.LATESTGETLIST.getGaTagName(),  "CityID:" + mRegionID + "; Page:" + pageNum + "; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + gaSource);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        break;
                    case 1:
                        try {
                            AnalyticsTracker.getInstance().trackScreen(LatestReviewActivity.this, GAScreenNameEnum.LastestReviewEditOrChoice.getGaTagName() + pageNum);
                            AnalyticsTracker.getInstance()
                                    .trackEvent(LatestReviewActivity.this, GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),  "CityID:" + mRegionID + "; Page:" + pageNum + "; Echoice:true ; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + gaSource);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        break;
                    case 2:
                        try {
                            AnalyticsTracker.getInstance().trackScreen(LatestReviewActivity.this, GAScreenNameEnum.LastestReviewSmile.getGaTagName() + pageNum);
                            AnalyticsTracker.getInstance()
                                    .trackEvent(LatestReviewActivity.this, GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),  "CityID:" + mRegionID + "; Page:" + pageNum + "; SmileRvw:true ; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + gaSource);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        break;
                    case 3:
                        try {
                            AnalyticsTracker.getInstance().trackScreen(LatestReviewActivity.this, GAScreenNameEnum.LastestReviewCry.getGaTagName() + pageNum);
                            AnalyticsTracker.getInstance()
                                    .trackEvent(LatestReviewActivity.this, GAActionGroupEnum.SpecialListingRelated.getGaTagName(), GAActionNameEnum.LATESTFILTERLIST.getGaTagName(),  "CityID:" + mRegionID + "; Page:" + pageNum + "; CryRvw:true ; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + gaSource);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void updateTabViews() {
        // Bounded by getCount, so the cases below cover every tab; each tab's custom view must
        // already hold a text1 view and an icon view.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final View textView = tabLayout.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            final ImageView imageView = (ImageView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon);
            switch (i) {
                case 0:
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    break;
                case 1:
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    break;
                case 2:
                    // Icon tabs hide the text, which getPageTitle leaves empty for these
                    // positions, and show a selector drawable so the icon can change with the
                    // tab's state.
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.smile_icon_selector);
                    break;
                case 3:
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.cry_icon_selector);
                    break;
            }
        }
    }

    public class ReviewPagerAdapter extends FragmentPagerAdapter {
        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 2 and 3 keep the empty title because their tabs show only an icon.
            String tabTitle = "";
            switch (position) {
                case 0:
                    tabTitle = getString(R.string.latest_review_title_latest);
                    break;
                case 1:
                    tabTitle = getString(R.string.latest_review_title_editor);
                    break;
                case 2:
                    break;
                case 3:
                    break;
            }
            return tabTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // the position, so each call makes a new fragment, tags it with gaSource and sets the
            // review type by position.
            final LatestReviewFragment fragment = new LatestReviewFragment();
            fragment.setExtraParam(gaSource);
            switch (position) {
                case 0:
                    fragment.setReviewType(LatestReviewFragment.LatestReviewEnum.LATEST);
                    // Appended to the list; instantiateItem then places the same fragment at its
                    // position index.
                    fragments.add(fragment);
                    break;
                case 1:
                    fragment.setReviewType(LatestReviewFragment.LatestReviewEnum.EDITOR);
                    fragments.add(fragment);
                    break;
                case 2:
                    fragment.setReviewType(LatestReviewFragment.LatestReviewEnum.SMILE);
                    fragments.add(fragment);
                    break;
                case 3:
                    fragment.setReviewType(LatestReviewFragment.LatestReviewEnum.CRY);
                    fragments.add(fragment);
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Object item = super.instantiateItem(container, position);
            // Restored fragments do not pass through getItem, so record each page by position here
            if (item instanceof LatestReviewFragment) {
                // Pads with nulls up to the position. Example: with one entry and position 3,
                // slots 1 to 3 are added and slot 3 is then set, leaving slots 1 and 2 null.
                while (fragments.size() <= position) {
                    fragments.add(null);
                }
                fragments.set(position, (LatestReviewFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            // Fixed page count that every switch in this class relies on for positions 0 to 3.
            return 4;
        }
    }
}
