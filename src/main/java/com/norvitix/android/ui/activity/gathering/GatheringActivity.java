/*
 * Shows two swipeable pages of the user's gatherings for one country, with a toolbar button that
 * opens a country picker. initView takes the country id from the intent or, failing that, from the
 * current region. It builds a display name from the region manager's country list, then sets up
 * the pager, its page listener and the tabs, in that order, since the listener and the tabs both
 * attach to the pager. initTitleBar shows or hides the country button according to the country
 * list passed in the intent. A country picked in ProfileCountrySwitchActivity comes back through
 * onActivityResult, which pushes the new country into both page fragments. While an action mode is
 * open, tab switching and swiping are turned off, and Back closes the mode.
 */
package com.norvitix.android.ui.activity.gathering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;
import unnamed.StringUtils;

public class GatheringActivity extends NorviTixSuperActivity
{
    private CustomTabLayout tabLayout;
    private CommonViewPagerAdapter pagerAdapter;
    private NoScrollViewPager viewPager;
    private GatheringFragment createdFragment;
    private GatheringFragment repliedFragment;
    private Button regionButton;
    /**
     * True while the pager is being dragged or is settling after a drag; the page listener keeps
     * it and isPageScrolling exposes it.
     */
    private boolean pageScrolling;
    /**
     * Country both pages show: -1 until initView resolves it, and replaced when a country is
     * picked in the switch activity.
     */
    private int countryId;
    private String countryName;
    private RegionManager regionManager;
    /**
     * Countries passed in the intent extras under "profile_country_list"; filled in
     * updateRegionButton and sent back to the switch activity on each click.
     */
    private ArrayList<CountryModel> countryList;
    /**
     * Non-null only between onSupportActionModeStarted and onSupportActionModeFinished;
     * onBackPressed uses it to close the mode first.
     */
    private ActionMode actionMode = null;


    /**
     * Values for the "gatheringType" argument that each GatheringFragment receives.
     */
    public static final int TYPE_REPLIED = 0;
    public static final int TYPE_CREATED = 1;

    public boolean isPageScrolling() {
        return pageScrolling;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // ViewPager does not report its initial page through onPageSelected, so the screen and
        // event for page 0 are sent here once at start.
        AnalyticsTracker.getInstance().trackScreen(this, (GAScreenNameEnum.MyGathering.getGaTagName() + ".create"));
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORGATHERINGCREATED.getGaTagName(), "CityID:" + mRegionID);
        setContentView(R.layout.activity_gathering);
        // -1 marks a missing extra and triggers the region fallback below.
        countryId = getIntent().getIntExtra("countryId", -1);
        regionManager = RegionManager.getInstance(this);
        // Without a country id, fall back to the country of the current region
        if (countryId == -1 && regionManager.getRegion(mRegionID) != null) {
            countryId = regionManager.getRegion(mRegionID).countryId;
        }
        // Computed once here from countryId; onActivityResult later changes countryId but sets the
        // button text directly instead of rebuilding this name.
        countryName = buildCountryNames();

        setupPager();
        setupPageListener();
        setupTabs();
    }

    /**
     * Builds the two page fragments, each with a gatheringType and the current countryId in its
     * arguments Bundle, and binds them to the pager with the two tab titles in the same order as
     * the list. onActivityResult later writes a new countryId into these same Bundles.
     */
    private void setupPager() {

        viewPager = (NoScrollViewPager) findViewById(R.id.gatherings_pager);
        // Swiping starts enabled; the action mode callbacks turn it off and on.
        viewPager.setScrollable(true);
        List<Fragment> fragmentList = new ArrayList<>();


        Bundle created = new Bundle();
        created.putInt("gatheringType", TYPE_REPLIED);
        created.putInt("countryId", countryId);
        createdFragment = new GatheringFragment();
        createdFragment.setArguments(created);

        Bundle replied = new Bundle();
        replied.putInt("gatheringType", TYPE_CREATED);
        replied.putInt("countryId", countryId);
        repliedFragment = new GatheringFragment();
        repliedFragment.setArguments(replied);

        fragmentList.add(createdFragment);
        fragmentList.add(repliedFragment);

        pagerAdapter = new CommonViewPagerAdapter(
                getSupportFragmentManager(),
                new String[]{getString(R.string.gathering_created), getString(R.string.gathering_replied)},
                fragmentList);

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Sends the screen and event for the chosen tab on each page change: position 0 uses the
     * created tags, any other position the replied tags, each tagged with the current mRegionID as
     * city id.
     */
    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    AnalyticsTracker.getInstance().trackEvent(GatheringActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORGATHERINGCREATED.getGaTagName(), "CityID:" + mRegionID);
                    AnalyticsTracker.getInstance().trackScreen(GatheringActivity.this, GAScreenNameEnum.MyGathering.getGaTagName() + ".create");
                } else {
                    AnalyticsTracker.getInstance().trackScreen(GatheringActivity.this, GAScreenNameEnum.MyGathering.getGaTagName() + ".replied");
                    AnalyticsTracker.getInstance().trackEvent(GatheringActivity.this, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORGATHERINGREPLIED.getGaTagName(), "CityID:" + mRegionID);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the idle state clears the flag, so a fling counts as scrolling until it
                // settles.
                pageScrolling = state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING;
            }
        });
    }

    /**
     * Needs the pager already set up, since the tabs are linked to it here.
     */
    private void setupTabs() {

        tabLayout = (CustomTabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setCustomView(R.layout.bookmark_tab);

        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Joins the localized names of every list entry whose countryId matches the field countryId,
     * using the name_lang_dict_key string as the dictionary key and "/" as separator; entries that
     * are null, lack a dictionary or have an empty name are skipped. Example: two matches named
     * "A" and "B" build "A/B/", trimmed to "A/B". The local countryList shadows the field of the
     * same name and leaves it untouched.
     */
    private String buildCountryNames() {

        StringBuilder result = new StringBuilder();
        List<CountryModel> countryList = regionManager.getCountryList();
        String str;

        if (countryList != null) {
            for (CountryModel model : countryList) {

                /*
                 * Collect the localized names of the countries matching countryId,
                 * separated by "/"
                 */
                if (model != null && model.countryId == countryId && model.nameLangDict != null) {
                    str = model.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(str)) {
                        result.append(str).append("/");
                    }
                }
            }
        }
        str = result.toString();
        // Trims only when something was appended; on an empty builder length() - 1 would be -1 and
        // substring would throw.
        if (!StringUtils.isEmpty(str)) {
            str = result.substring(0, result.length() - 1);
        }
        return str;
    }

    /**
     * Runs from initTitleBar. The button starts visible with countryName, then the intent's
     * country list decides: a missing or empty list hides the button and uses countryName as
     * title. A single entry equal to countryId hides it and titles the screen with that entry's
     * name, while a single other entry keeps it visible. Two or more entries leave it visible from
     * the first step.
     */
    private void updateRegionButton() {
        regionButton = (Button) findViewById(R.id.toolbar_region_button);
        regionButton.setVisibility(View.VISIBLE);
        try{
            regionButton.setText(countryName);
        }catch (Exception ignored) {}

        // Clears the title so only the button shows, unless a branch below sets one.
        setTitle("");

        if (getIntent().getExtras() != null) {
            countryList = getIntent().getExtras().getParcelableArrayList("profile_country_list");
        }
        if (countryList == null || countryList.size() == 0) {
            regionButton.setVisibility(View.GONE);
            try{
                setTitle(countryName);
            }catch (Exception ignored) {}
        } else if (countryList.size() == 1) {
            if (countryId == countryList.get(0).countryId) {
                regionButton.setVisibility(View.GONE);

                setTitle(countryList.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));

            } else {
                regionButton.setVisibility(View.VISIBLE);
            }
        }
        // Opens the country switch with request code 1, which onActivityResult matches, sending
        // the current countryId and country list along with the rest of this activity's extras.
        regionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profileCountrySwitchIntent = new Intent(GatheringActivity.this, ProfileCountrySwitchActivity.class);
                Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
                bundle.putInt("countryId", countryId);
                bundle.putString("GASource", "Others");
                bundle.putParcelableArrayList("profile_country_list", countryList);
                profileCountrySwitchIntent.putExtras(bundle);
                startActivityForResult(profileCountrySwitchIntent,1);
            }
        });
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        // Locks the current page while the mode is open: tabs are disabled and the pager stops
        // swiping.
        tabLayout.setEnabled(false);
        actionMode = mode;
        viewPager.setScrollable(false);
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        actionMode = null;
        tabLayout.setEnabled(true);
        viewPager.setScrollable(true);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open action mode first; only a second press leaves the activity.
        if (actionMode != null) {
            actionMode.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        updateRegionButton();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the country switch launched from the region button; other codes and
        // cancelled results reach only the superclass.
        if(requestCode==1&&resultCode== Activity.RESULT_OK){
            int cityId;
            CountryModel countryModel=data.getParcelableExtra("countryModel");
            if (countryModel != null&&countryModel.nameLangDict!=null) {
                regionButton.setText(countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                countryId=countryModel.countryId;
                // Writing into the fragments' argument Bundles keeps the new country in their
                // arguments. The region id found for that country is then passed to both pages,
                // and each page's mCountryId is set directly.
                createdFragment.getArguments().putInt("countryId", countryId);
                repliedFragment.getArguments().putInt("countryId", countryId);

                cityId = RegionManager.getInstance(this).getRegionIdForCountry(countryId);
                createdFragment.onRegionChanged(cityId);
                repliedFragment.onRegionChanged(cityId);
                createdFragment.mCountryId = countryId;
                repliedFragment.mCountryId = countryId;
            }
        }
    }
}
