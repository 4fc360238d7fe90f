/*
 * Shows a user's reviews, either as a three-tab pager (published, pending, drafts) when no
 * "sso_user_id" extra is given, or as a single published-reviews fragment for that user id.
 * initView reads the intent extras, settles countryId, logs analytics and builds the fragments.
 * The toolbar region button is set up from a country list passed in the extras, or from one
 * fetched with the user profile. Picking a country in ProfileCountrySwitchActivity comes back
 * through onActivityResult, which writes the new countryId into each fragment's arguments and
 * reloads them. While an action mode is open, tabs and swiping are locked and back press ends the
 * mode first.
 */
package com.norvitix.android.ui.activity.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CountFormatter;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;

public class ReviewsActivity extends NorviTixSuperActivity {
    /**
     * Page indices follow the order setupViewPager adds the fragments: published, then pending,
     * then drafts.
     */
    public static final int PAGE_DRAFTS = 2;
    public static final int PAGE_PENDING = 1;
    public static final int PAGE_PUBLISHED = 0;
    /**
     * reviewsType values stored in fragment arguments; setupViewPager writes the same numbers as
     * literals (10, 2, 1), so changing one side means changing both.
     */
    public static final int REVIEWS_TYPE_ALL = 10;
    public static final int REVIEWS_TYPE_DRAFTS = 1;
    public static final int REVIEWS_TYPE_PENDING = 2;
    /**
     * Equals the number of fragments and tab titles the pager holds.
     */
    public static final int TAB_COUNT = 3;
    /**
     * Order must match the page indices, because updateTabTitles and updateTabCount index this
     * array by tab position.
     */
    private String[] tabTitles;
    private int currentIndex;
    private AlertDialog alertDialog;
    private ArrayList<CountryModel> countryModels;
    private int countryId;
    private ReviewsFragment draftFragment;
    /**
     * Read from the "country_id" string extra; "public" and "private" select which analytics
     * screen and event are logged.
     */
    private String visibility = "";
    /**
     * Country name text built from countryId in initView; it is the fallback title whenever no
     * single profile country applies.
     */
    private String defaultTitle;
    private ReviewsFragment pendingFragment;
    private ReviewsFragment publishedFragment;
    private CustomTabLayout tabLayout;
    private RegionManager regionManager;
    private Button regionButton;
    private IResponseHandler<UserProfileModel> profileHandler;
    private UserProfileModel userProfile;
    private CommonViewPagerAdapter pagerAdapter;
    private NoScrollViewPager reviewsPager;
    /**
     * True while the pager is being dragged or is settling, false once idle.
     */
    private boolean isPageScrolling;
    /**
     * Non-null only between onSupportActionModeStarted and onSupportActionModeFinished;
     * onBackPressed uses it to end the mode instead of leaving.
     */
    private ActionMode actionMode = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        this.tabTitles = new String[]{getString(R.string.reviews_published), getString(R.string.reviews_pending), getString(R.string.reviews_drafts)};
        Bundle extras = getIntent().getExtras();
        // The string extra named "country_id" carries the visibility value, not a numeric country
        // id; the int extra "countryId" below is the id.
        this.visibility = extras.getString("country_id", "");
        this.regionManager = RegionManager.getInstance(this);
        setContentView(R.layout.activity_reviews);
        this.currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // countryId comes from the current region, falls back to mCountryId if that lookup throws,
        // and is then overridden by a "countryId" int extra unless that extra is -1. Example:
        // region gives 5 and the extra is 7, so countryId becomes 7.
        try {
            this.countryId = this.regionManager.getRegion(this.mRegionID).countryId;
        } catch (Exception e) {
            this.countryId = this.mCountryId;
        }
        if (getIntent().getIntExtra("countryId", -1) != -1) {
            this.countryId = getIntent().getIntExtra("countryId", -1);
        }
        // Built only after countryId is final, so the title names the country actually shown.
        this.defaultTitle = buildCountryNames();
        // Any visibility other than "public", including the empty default, logs the user's own
        // published-reviews screen.
        if (this.visibility.equals("public")) {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.PublishedReview.getGaTagName());
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.REVIEW.getGaTagName(), "CityID:" + this.regionManager.getCityId(this.countryId));
        } else {
            AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyPublishedReview.getGaTagName());
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWPUBLISHED.getGaTagName(), "");
        }
        String userId = getIntent().getStringExtra("sso_user_id");
        // With no user id the activity shows the signed-in user's three-tab pager and returns
        // here.
        if (userId == null) {
            setupViewPager();
            return;
        }
        // For another user only publishedFragment is created; pendingFragment, draftFragment,
        // tabLayout and reviewsPager stay unassigned, which is why refreshFragmentsCountry checks
        // the same extra and the tab methods return early on a null tabLayout.
        Bundle bundle = new Bundle();
        bundle.putString("GASource", getIntent().getStringExtra("GASource"));
        bundle.putInt("reviewsType", 10);
        bundle.putInt("currentIndex", this.currentIndex);
        bundle.putString("sso_user_id", getIntent().getStringExtra("sso_user_id"));
        bundle.putString("country_id", getIntent().getStringExtra("country_id"));
        bundle.putInt("countryId", this.countryId);
        ReviewsFragment reviewsFragment = new ReviewsFragment();
        this.publishedFragment = reviewsFragment;
        reviewsFragment.setArguments(bundle);
        findViewById(R.id.public_review_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().add(R.id.public_review_container, this.publishedFragment).commit();
    }

    private void setupViewPager() {
        findViewById(R.id.all_review_container).setVisibility(View.VISIBLE);
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) findViewById(R.id.reviews_pager);
        this.reviewsPager = noScrollViewPager;
        noScrollViewPager.setScrollable(true);
        // With three pages, a limit of 3 keeps every fragment alive, so the pending and draft
        // fragments can be refreshed from here even when they are off screen.
        this.reviewsPager.setOffscreenPageLimit(3);
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundleAll = new Bundle();
        bundleAll.putString("GASource", getIntent().getStringExtra("GASource"));
        bundleAll.putInt("reviewsType", 10);
        bundleAll.putInt("currentIndex", this.currentIndex);
        bundleAll.putString("sso_user_id", getIntent().getStringExtra("sso_user_id"));
        bundleAll.putInt("countryId", this.countryId);
        ReviewsFragment reviewsFragment = new ReviewsFragment();
        this.publishedFragment = reviewsFragment;
        reviewsFragment.setArguments(bundleAll);
        // The pending bundle carries no currentIndex, unlike the published and draft bundles.
        Bundle bundlePendingl = new Bundle();
        bundlePendingl.putString("GASource", getIntent().getStringExtra("GASource"));
        bundlePendingl.putInt("reviewsType", 2);
        bundlePendingl.putString("sso_user_id", getIntent().getStringExtra("sso_user_id"));
        bundlePendingl.putInt("countryId", this.countryId);
        ReviewsFragment reviewsFragment2 = new ReviewsFragment();
        this.pendingFragment = reviewsFragment2;
        reviewsFragment2.setArguments(bundlePendingl);
        Bundle bundleDraftsl = new Bundle();
        bundleDraftsl.putInt("currentIndex", this.currentIndex);
        bundleDraftsl.putInt("reviewsType", 1);
        bundleDraftsl.putString("sso_user_id", getIntent().getStringExtra("sso_user_id"));
        bundleDraftsl.putInt("countryId", this.countryId);
        bundleDraftsl.putString("GASource", getIntent().getStringExtra("GASource"));
        ReviewsFragment reviewsFragment3 = new ReviewsFragment();
        this.draftFragment = reviewsFragment3;
        reviewsFragment3.setArguments(bundleDraftsl);
        // Adding order fixes each page index and must match tabTitles and the PAGE_ constants.
        fragments.add(this.publishedFragment);
        fragments.add(this.pendingFragment);
        fragments.add(this.draftFragment);
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), this.tabTitles, fragments);
        this.pagerAdapter = adapter;
        this.reviewsPager.setAdapter(adapter);
        CustomTabLayout customTabLayout = (CustomTabLayout) findViewById(R.id.sliding_tabs);
        this.tabLayout = customTabLayout;
        // Each tab uses a custom layout whose R.id.tab TextView is what updateTabTitles and
        // updateTabCount look up and relabel.
        customTabLayout.setCustomView(R.layout.view_sr2_tab, R.id.tab);
        this.tabLayout.setupWithViewPager(this.reviewsPager);
        // The opening page comes from the "currentIndex" extra (default 0); it is selected before
        // the listener is attached, so this listener logs no analytics for that first page.
        this.reviewsPager.setCurrentItem(this.currentIndex);
        this.reviewsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Entering the pending page after drafts changed reloads the pending list
                if (position == 1 && ReviewsActivity.this.draftFragment.isSubmitDraft()) {
                    // onPageScrolled fires many times during one swipe; clearing the flag first
                    // limits the pending reload to once per draft submission.
                    ReviewsActivity.this.draftFragment.setSubmitDraft(false);
                    ReviewsActivity.this.pendingFragment.refreshReviews();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 logs only when visibility is "private", page 1 logs the pending screen,
                // page 2 the drafts screen; any other position logs nothing.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            AnalyticsTracker.getInstance().trackEvent(ReviewsActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWDRAFTS.getGaTagName(), "CityID:" + ReviewsActivity.this.regionManager.getCityId(ReviewsActivity.this.countryId));
                            AnalyticsTracker.getInstance().trackScreen(ReviewsActivity.this, GAScreenNameEnum.MyDraftReview.getGaTagName());
                            return;
                        }
                        return;
                    }
                    AnalyticsTracker.getInstance().trackEvent(ReviewsActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWPENDING.getGaTagName(), "CityID:" + ReviewsActivity.this.regionManager.getCityId(ReviewsActivity.this.countryId));
                    AnalyticsTracker.getInstance().trackScreen(ReviewsActivity.this, GAScreenNameEnum.MyPendingReview.getGaTagName());
                } else if (ReviewsActivity.this.visibility != null && ReviewsActivity.this.visibility.equals("private")) {
                    AnalyticsTracker.getInstance().trackScreen(ReviewsActivity.this, GAScreenNameEnum.MyPublishedReview.getGaTagName());
                    AnalyticsTracker.getInstance().trackEvent(ReviewsActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORREVIEWPUBLISHED.getGaTagName(), "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // States 1 and 2 are ViewPager's dragging and settling states; 0 (idle) resets the
                // flag to false.
                ReviewsActivity.this.isPageScrolling = state == 1 || state == 2;
            }
        });
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        // Tabs and swiping are blocked during action mode so the selection stays on the current
        // page.
        this.tabLayout.setEnabled(false);
        this.actionMode = mode;
        this.reviewsPager.setScrollable(false);
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        // Undoes every change made in onSupportActionModeStarted.
        this.actionMode = null;
        this.tabLayout.setEnabled(true);
        this.reviewsPager.setScrollable(true);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open action mode; only a press with no action mode open
        // leaves the activity.
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Exposes the scroll flag kept by the pager listener.
     */
    public boolean isPageScrolling() {
        return this.isPageScrolling;
    }

    @Override
    public void initTitleBar() {
        // The region button is wired after the base title bar is built, so the toolbar button view
        // is available to look up.
        super.initTitleBar();
        setupRegionButton();
    }

    /**
     * Joins the localized names of every RegionManager country whose id equals countryId, with "/"
     * after each name, then trims the last slash. Example: two matching entries named "A" and "B"
     * give "A/B/", then "A/B". It returns "" when the list is null or nothing matches, and skips
     * null entries and entries without names.
     */
    private String buildCountryNames() {
        List<CountryModel> list = this.regionManager.getCountryList();
        String countryNames = "";
        if (list != null) {
            for (CountryModel cm : list) {
                if (cm != null && cm.countryId == this.countryId && cm.nameLangDict != null) {
                    String countryName = cm.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(countryName)) {
                        countryNames = countryNames + countryName + "/";
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(countryNames)) {
            countryNames = countryNames.substring(0, countryNames.length() - 1);
        }
        return countryNames;
    }

    private void setupRegionButton() {
        this.regionButton = (Button) findViewById(R.id.toolbar_region_button);
        try {
            // A failure while setting the text is swallowed so the rest of the setup still runs.
            this.regionButton.setText(this.defaultTitle);
        } catch (Exception e) {
        }
        // The title starts blank; the branches below restore it where a single country or the
        // default applies.
        setTitle("");
        if (getIntent().getExtras() != null) {
            this.countryModels = getIntent().getExtras().getParcelableArrayList("profile_country_list");
        }
        // A null list means none was passed, so it is fetched with the profile. An empty list
        // hides the button and shows defaultTitle. A single entry hides the button only when it is
        // the current country. With more entries the button stays as laid out, labelled with
        // defaultTitle.
        if (this.countryModels == null) {
            loadCountryProfile();
        } else if (this.countryModels.size() == 0) {
            this.regionButton.setVisibility(View.GONE);
            try {
                setTitle(this.defaultTitle);
            } catch (Exception e2) {
            }
        } else if (this.countryModels.size() == 1) {
            if (this.countryId == this.countryModels.get(0).countryId) {
                this.regionButton.setVisibility(View.GONE);
                setTitle(this.countryModels.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            } else {
                this.regionButton.setVisibility(View.VISIBLE);
            }
        }
        // The click forwards the current extras plus countryId, GASource "Others" and the country
        // list, using request code 1, which onActivityResult handles.
        this.regionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReviewsActivity.this, ProfileCountrySwitchActivity.class);
                Bundle b = ReviewsActivity.this.getIntent().getExtras();
                b.putInt("countryId", ReviewsActivity.this.countryId);
                b.putString("GASource", "Others");
                b.putParcelableArrayList("profile_country_list", ReviewsActivity.this.countryModels);
                intent.putExtras(b);
                ReviewsActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    private void loadCountryProfile() {
        // The button stays hidden and defaultTitle shows until the profile response decides
        // otherwise.
        this.regionButton.setVisibility(View.GONE);
        try {
            setTitle(this.defaultTitle);
        } catch (Exception e) {
        }
        // The anonymous handler only forwards to handleSuccess and handleFailure, which update the
        // toolbar from the profile.
        this.profileHandler = new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int requestType, int responseCode, byte[] responseObj, UserProfileModel model) {
                handleSuccess(requestType, responseCode, responseObj, model);
            }

            @Override
            public void onFailure(int requestType, int responseCode, Exception failuerException, UserProfileModel model) {
                handleFailure(requestType, responseCode, failuerException, model);
            }

            public void handleSuccess(int requestType, int responseCode, byte[] responseObj, UserProfileModel model) {
                ReviewsActivity.this.userProfile = model;
                // The dispatch result is cast to a country list and replaces countryModels; the
                // user's active review country codes are passed in.
                ReviewsActivity.this.countryModels = (ArrayList<CountryModel>) CountFormatter.dispatch(new Object[]{ReviewsActivity.this, ReviewsActivity.this.userProfile.getActiveReviewCountryCodes()}, -971868762, 971868764, (int) System.currentTimeMillis());
                // Same decision as setupRegionButton: one matching country hides the button and
                // shows its name; one other country shows the button and titles the view with
                // buildCountryNames; several countries show the button labelled with the names.
                if (ReviewsActivity.this.countryModels != null && ReviewsActivity.this.countryModels.size() != 0) {
                    if (ReviewsActivity.this.countryModels.size() == 1) {
                        if (ReviewsActivity.this.countryId == ReviewsActivity.this.countryModels.get(0).countryId) {
                            ReviewsActivity.this.regionButton.setVisibility(View.GONE);
                            ReviewsActivity reviewsActivity = ReviewsActivity.this;
                            reviewsActivity.setTitle(reviewsActivity.countryModels.get(0).nameLangDict.get(ReviewsActivity.this.getString(R.string.name_lang_dict_key)));
                            return;
                        }
                        ReviewsActivity.this.regionButton.setVisibility(View.VISIBLE);
                        try {
                            ReviewsActivity reviewsActivity2 = ReviewsActivity.this;
                            reviewsActivity2.setTitle(reviewsActivity2.buildCountryNames());
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    ReviewsActivity.this.setTitle("");
                    // Storing the list in the intent lets a later setupRegionButton read it from
                    // the extras instead of fetching the profile again, and the button click
                    // forwards it.
                    ReviewsActivity.this.getIntent().putParcelableArrayListExtra("profile_country_list", ReviewsActivity.this.countryModels);
                    ReviewsActivity.this.regionButton.setVisibility(View.VISIBLE);
                    try {
                        ReviewsActivity.this.regionButton.setText(ReviewsActivity.this.buildCountryNames());
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                // A null or empty list falls back to a hidden button and defaultTitle.
                ReviewsActivity.this.regionButton.setVisibility(View.GONE);
                try {
                    ReviewsActivity reviewsActivity3 = ReviewsActivity.this;
                    reviewsActivity3.setTitle(reviewsActivity3.defaultTitle);
                } catch (Exception e3) {
                }
            }

            public void handleFailure(int requestType, int responseCode, Exception failuerException, UserProfileModel model) {
                // On failure the toolbar falls back to a hidden button and defaultTitle.
                ReviewsActivity.this.regionButton.setVisibility(View.GONE);
                ReviewsActivity reviewsActivity = ReviewsActivity.this;
                reviewsActivity.setTitle(reviewsActivity.defaultTitle);
            }
        };
        requestProfile();
    }

    private void requestProfile() {
        // The response goes to profileHandler, so loadCountryProfile assigns the handler before
        // calling this; the request uses the current countryId and the id from ProfileStore.
        UserProfileModel.getProfileWithSsoId(this.countryId, ProfileStore.getOrUserId(), this.profileHandler, toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the region button.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The chosen country becomes countryId and labels the button. Tabs are relabelled and
            // the fragments reloaded for it. If it is the only profile country, the button is
            // hidden and its name becomes the title.
            CountryModel countryModel = (CountryModel) data.getParcelableExtra("countryModel");
            this.countryId = countryModel.countryId;
            this.regionButton.setText(countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            // Resets tab labels to plain titles, dropping counts shown by updateTabCount until the
            // fragments report new ones.
            updateTabTitles();
            refreshFragmentsCountry();
            if (this.countryModels.size() == 1 && this.countryModels.get(0).countryId == this.countryId) {
                this.regionButton.setVisibility(View.GONE);
                setTitle(this.countryModels.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        }
    }

    private void refreshFragmentsCountry() {
        // publishedFragment exists in both layouts; pending and draft fragments exist only when no
        // "sso_user_id" extra was given, which this check mirrors.
        this.publishedFragment.getArguments().putInt("countryId", this.countryId);
        this.publishedFragment.refreshReviews();
        String userId = getIntent().getStringExtra("sso_user_id");
        if (userId == null) {
            this.pendingFragment.getArguments().putInt("countryId", this.countryId);
            this.draftFragment.getArguments().putInt("countryId", this.countryId);
            this.pendingFragment.refreshReviews();
            this.draftFragment.refreshReviews();
        }
    }

    private void updateTabTitles() {
        if (this.tabLayout == null) {
            return;
        }
        // Each tab's custom TextView is reset to its plain title from tabTitles.
        for (int i = 0; i < this.tabTitles.length; i++) {
            TextView tab = (TextView) this.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
            tab.setText(this.tabTitles[i]);
            tab.requestLayout();
        }
    }

    /**
     * Puts a locale-formatted count on a line above the tab's title. Example: position 1 and count
     * 1234 in an English locale give "1,234" over the pending title. The number format uses the
     * locale of the NorviTixApplication object returned by dispatch.
     */
    public void updateTabCount(int position, int count) {
        if (this.tabLayout == null) {
            return;
        }
        TextView tab = (TextView) this.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
        String num = NumberFormat.getInstance(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale()).format(count);
        tab.setText(String.format("%s\n%s", num, this.tabTitles[position]));
        tab.requestLayout();
    }
}
