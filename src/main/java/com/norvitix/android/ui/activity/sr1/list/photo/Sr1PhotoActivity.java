/*
 * Shows a restaurant's photo album as six tabs in a ViewPager: one restaurant photo tab and five
 * photo-category tabs. Every tab fragment gets the launching intent's extras, and the category
 * tabs also get an entryPoint and the active countryId. A toolbar region button opens
 * ProfileCountrySwitchActivity, and the chosen country is pushed to all six fragments. When the
 * intent carries no country list, the user profile is fetched to decide between a plain title and
 * the button. Analytics events and screens are sent on open and on each tab change, with the
 * private or user variant chosen by the "country_id" extra.
 */
package com.norvitix.android.ui.activity.sr1.list.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.ProfileDataType;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.bookmarks.CommonViewPagerAdapter;
import com.norvitix.android.ui.activity.profile.Util;

public class Sr1PhotoActivity extends NorviTixSuperActivity {

    /**
     * Request code for the country switch screen, checked in onActivityResult to apply the
     * returned country.
     */
    public static final int REQUEST_COUNTRY_SWITCH = 1;
    /**
     * Views whose taps started a login; after the login result they are either clicked again or
     * re-enabled, and then the list is cleared.
     */
    private final ArrayList<View> pendingViews = new ArrayList<>();
    /**
     * Page 0, the restaurant tab; its changeCountry is also called after a successful login by the
     * same SSO user.
     */
    private Sr1RestaurantPhotoFragment fragment0;
    /**
     * Pages 1 to 5 are all Sr1PhotoFragment and differ only in the entryPoint they get in their
     * arguments.
     */
    private Sr1PhotoFragment fragment1;
    private Sr1PhotoFragment fragment2;
    private Sr1PhotoFragment fragment3;
    private Sr1PhotoFragment fragment4;
    private Sr1PhotoFragment fragment5;
    private List<Fragment> fragments;
    private CommonViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Plain tab labels by page index, reused by updateTabTitles and prefixed with a count by
     * updateTabCount.
     */
    private String[] tabTitles;
    /**
     * Country whose photos are shown; starts as mCountryId, can be replaced by the intent extra,
     * and is updated by the country switch result.
     */
    private int countryId;
    private CustomTabLayout tabLayout;
    private Button regionButton;
    /**
     * Countries available for switching, taken from the "profile_country_list" extra or built from
     * the profile response; stays null until one of these sets it.
     */
    private ArrayList<CountryModel> countryList;
    private UserProfileModel userProfile;
    private IResponseHandler<UserProfileModel> profileHandler;
    /**
     * Country name for countryId, used as the button text or the title when no switching is
     * offered.
     */
    private String defaultTitle;
    /**
     * Holds the "country_id" string extra; only the value "private" selects the MYOR analytics
     * tags, and any other value, including the default empty string, selects the user tags.
     */
    private String afrom = "";
    private RegionManager regionManager;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must contain bookmark_pager and bookmark_sliding_tabs, which are looked up
        // next.
        setContentView(R.layout.common_viewpager_activity);
        regionManager = RegionManager.getInstance(this);
        // setupViewPager must run first, because setupTabs binds the tab layout to the viewPager
        // it creates.
        setupViewPager();
        setupTabs();
    }

    private void setupTabs() {
        tabLayout = (CustomTabLayout) findViewById(R.id.bookmark_sliding_tabs);
        // Each tab uses view_sr2_tab as its custom view, so tab text is later changed through the
        // R.id.tab TextView inside it and not through the tab's own title.
        tabLayout.setCustomView(R.layout.view_sr2_tab, R.id.tab);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.bookmark_pager);
        // The title order must match the order of the fragments list and the positions in
        // onPageSelected, with 0 for the restaurant tab and 1 to 5 for all, food, menu, decor and
        // others.
        tabTitles = new String[]{getString(R.string.restaurant), getString(R.string.restaurant_photo_all),
                getString(R.string.restaurant_photo_food), getString(R.string.restaurant_photo_menu),
                getString(R.string.restaurant_photo_decor), getString(R.string.restaurant_photo_others),};

        // get country id for this activity
        countryId = mCountryId;

        // -1 works as "not given", so an extra with that exact value cannot override mCountryId.
        if (getIntent().getIntExtra("countryId", -1) != -1) {
            countryId = getIntent().getIntExtra("countryId", -1);
        }
        // Built after countryId is settled, so the name matches the country shown on open.
        defaultTitle = buildCountryNames();

        fragment0 = new Sr1RestaurantPhotoFragment();
        fragment1 = new Sr1PhotoFragment();
        fragment2 = new Sr1PhotoFragment();
        fragment3 = new Sr1PhotoFragment();
        fragment4 = new Sr1PhotoFragment();
        fragment5 = new Sr1PhotoFragment();

        // Without extras, none of the fragments gets arguments and afrom stays empty.
        if (getIntent().getExtras() != null) {
            // Each getExtras() call returns a new copy of the extras, so each tab puts its own
            // entryPoint and countryId into a separate bundle and fragment0's bundle gets neither.
            Bundle restaurantBundle = getIntent().getExtras();
            afrom = restaurantBundle.getString("country_id", "");
            fragment0.setArguments(restaurantBundle);
            Bundle allAlbumBundle = getIntent().getExtras();
            allAlbumBundle.putInt("entryPoint", ProfileDataType.MyORAllPhoto.value());
            allAlbumBundle.putInt("countryId", countryId);
            fragment1.setArguments(allAlbumBundle);
            Bundle foodAlbumBundle = getIntent().getExtras();
            foodAlbumBundle.putInt("entryPoint", ProfileDataType.MyORFoodPhoto.value());
            foodAlbumBundle.putInt("countryId", countryId);
            fragment2.setArguments(foodAlbumBundle);
            Bundle menuAlbumBundle = getIntent().getExtras();
            menuAlbumBundle.putInt("entryPoint", ProfileDataType.MyORMenuPhoto.value());
            menuAlbumBundle.putInt("countryId", countryId);
            fragment3.setArguments(menuAlbumBundle);
            Bundle envAlbumBundle = getIntent().getExtras();
            envAlbumBundle.putInt("entryPoint", ProfileDataType.MyOREnvPhoto.value());
            envAlbumBundle.putInt("countryId", countryId);
            fragment4.setArguments(envAlbumBundle);
            Bundle otherAlbumBundle = getIntent().getExtras();
            otherAlbumBundle.putInt("entryPoint", ProfileDataType.MyOROtherPhoto.value());
            otherAlbumBundle.putInt("countryId", countryId);
            fragment5.setArguments(otherAlbumBundle);
        }
        boolean isPrivate = afrom.equals("private");
        String action = isPrivate ? GAActionNameEnum.MYORALBUMRESTAURANT.getGaTagName() : GAActionNameEnum.USERALBUMRESTAURANT.getGaTagName();
        // The page listener is added only later, so the page shown on open is tracked here with
        // the restaurant tags.
        AnalyticsTracker.getInstance().trackEvent(this, isPrivate ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(), action, "CityID:" + regionManager.getCityIdByCountryId(countryId));
        AnalyticsTracker.getInstance().trackScreen(this, isPrivate ? GAScreenNameEnum.MyAlbumRestaurant.getGaTagName() : GAScreenNameEnum.AlbumRestaurant.getGaTagName());
        fragments = new ArrayList<>();
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all six fragments alive on each side, so every
        // fragment stays attached to take changeCountry calls and to report tab counts.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String action = "";
                String screen = "";
                boolean isPrivate = afrom.equals("private");
                // Positions outside 0 to 5 leave action and screen as empty strings, and those are
                // still sent.
                switch (position) {
                    case 0:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMRESTAURANT.getGaTagName() : GAActionNameEnum.USERALBUMRESTAURANT.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumRestaurant.getGaTagName() : GAScreenNameEnum.AlbumRestaurant.getGaTagName();
                        break;
                    case 1:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMALL.getGaTagName() : GAActionNameEnum.USERALBUMALL.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumAll.getGaTagName() : GAScreenNameEnum.AlbumAll.getGaTagName();
                        break;
                    case 2:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMFOOD.getGaTagName() : GAActionNameEnum.USERALBUMFOOD.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumFood.getGaTagName() : GAScreenNameEnum.AlbumFood.getGaTagName();
                        break;
                    case 3:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMMENU.getGaTagName() : GAActionNameEnum.USERALBUMMENU.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumMenu.getGaTagName() : GAScreenNameEnum.AlbumMenu.getGaTagName();
                        break;
                    case 4:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMDECOR.getGaTagName() : GAActionNameEnum.USERALBUMDCOR.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumDecor.getGaTagName() : GAScreenNameEnum.AlbumDecor.getGaTagName();
                        break;
                    case 5:
                        action = isPrivate ? GAActionNameEnum.MYORALBUMOTHERS.getGaTagName() : GAActionNameEnum.USERALBUMOTHERS.getGaTagName();
                        screen = isPrivate ? GAScreenNameEnum.MyAlbumOthers.getGaTagName() : GAScreenNameEnum.AlbumOthers.getGaTagName();
                        break;
                }

                AnalyticsTracker.getInstance().trackEvent(Sr1PhotoActivity.this,
                        isPrivate ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                        action, "CityID:" + regionManager.getCityIdByCountryId(countryId)
                );
                AnalyticsTracker.getInstance().trackScreen(Sr1PhotoActivity.this, screen);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Collects the localized names of all countries whose id equals countryId, skipping null
     * entries, missing dictionaries and empty names, and joins them with "/". For example, two
     * matching entries named A and B give "A/B/", which is then trimmed to "A/B". No match gives
     * an empty string.
     */
    private String buildCountryNames() {
        String names = "";
        List<CountryModel> countryList = regionManager.getCountries();
        if (countryList != null) {
            for (CountryModel countryModel : countryList) {
                if (countryModel != null
                        && countryModel.countryId == countryId
                        && countryModel.nameLangDict != null) {
                    String countryName = countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(countryName)) {
                        names += (countryName + "/");
                    }
                }
            }
        }

        // Removes the trailing separator, and only does so when at least one name was added.
        if (!StringUtils.isEmpty(names)) {
            names = names.substring(0, names.length() - 1);
        }

        return names;
    }

    /**
     * Decides how the toolbar shows the country. It uses defaultTitle and countryId, which
     * setupViewPager sets.
     */
    private void setupRegionButton() {
        regionButton = (Button) findViewById(R.id.toolbar_region_button);
        try {
            regionButton.setText(defaultTitle);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // The title is cleared so that by default the button text alone names the country. The
        // branches below put a title back when the button is hidden.
        setTitle("");
        if (null != getIntent().getExtras()) {
            countryList = getIntent().getExtras().getParcelableArrayList("profile_country_list");
        }

        // A null list triggers a profile request. An empty list shows only the title. A single
        // country hides the button only when it is already the shown country. With two or more
        // countries, the button is left as the layout sets it, showing defaultTitle.
        if (countryList == null) {
            loadProfileCountries();
        } else if (countryList.size() == 0) {
            regionButton.setVisibility(View.GONE);
            try {
                setTitle(defaultTitle);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        } else if (countryList.size() == 1) {
            regionButton.setVisibility(View.GONE);
            if (countryId == countryList.get(0).countryId) {
                regionButton.setVisibility(View.GONE);
                setTitle(countryList.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            } else {
                regionButton.setVisibility(View.VISIBLE);
            }
        }

        regionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Sr1PhotoActivity.this, ProfileCountrySwitchActivity.class);

                // The extras come as a copy, so adding countryId and GASource here does not change
                // this activity's intent. The switch screen gets every original extra, including
                // any cached country list.
                Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
                bundle.putInt("countryId", countryId);
                bundle.putString("GASource", "Others");
                intent.putExtras(bundle);

                startActivityForResult(intent, REQUEST_COUNTRY_SWITCH);
            }
        });
    }

    /**
     * Hides the button and shows defaultTitle until the profile answer arrives, and on failure
     * keeps that state.
     */
    private void loadProfileCountries() {
        regionButton.setVisibility(View.GONE);
        try {
            setTitle(defaultTitle);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        profileHandler = new IResponseHandler<UserProfileModel>() {
            @Override
            public void onFailure(int arg0, int arg1, Exception arg2, UserProfileModel arg3) {
                regionButton.setVisibility(View.GONE);
                setTitle(defaultTitle);
            }

            @Override
            public void onSuccess(int arg0, int arg1, byte[] arg2, UserProfileModel arg3) {
                userProfile = arg3;
                // maps the profile's photo country codes to country models
                countryList = (ArrayList<CountryModel>) Util.dispatch(new Object[]{Sr1PhotoActivity.this,
                        userProfile.getActivePhotoCountryCodes()}, -971868762, 971868764,
                        (int) System.currentTimeMillis());
                // The response decides the same cases as setupRegionButton. No countries means a
                // title only. A single matching country means its name as the title. A single
                // other country means the button plus the default title. Two or more mean the
                // button with the default text and no title.
                if (countryList == null || countryList.size() == 0) {

                    regionButton.setVisibility(View.GONE);
                    try {
                        setTitle(defaultTitle);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                } else if (countryList.size() == 1) {

                    if (countryId == countryList.get(0).countryId) {

                        regionButton.setVisibility(View.GONE);

                        setTitle(countryList.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    } else {
                        regionButton.setVisibility(View.VISIBLE);
                        try {
                            setTitle(defaultTitle);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                } else {
                    setTitle("");
                    // Stores the list in the intent extras, so a later setupRegionButton call or
                    // the switch screen (which gets these extras) can use it without another
                    // profile request.
                    getIntent().putParcelableArrayListExtra("profile_country_list", countryList);
                    regionButton.setVisibility(View.VISIBLE);
                    try {
                        regionButton.setText(defaultTitle);
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }
                }
            }

        };
        requestProfile();
    }

    private void requestProfile() {
        // Fetches the profile for the current countryId and the stored user id. Results go to
        // profileHandler, so loadProfileCountries must create it before this call.
        UserProfileModel.getProfileWithSsoId(countryId, ProfileStore.getOrUserId(), profileHandler, toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY_SWITCH && resultCode == Activity.RESULT_OK) {

            // The switch screen returns the chosen CountryModel under "countryModel". Its id
            // becomes the shown country, and its localized name becomes the button text.
            CountryModel country = data.getParcelableExtra("countryModel");
            countryId = country.countryId;
            regionButton.setText(country.nameLangDict.get(getString(R.string.name_lang_dict_key)));

            // Tab titles are reset first, which drops counts shown for the old country. The
            // fragments are then told the new country so they can report new counts through
            // updateTabCount.
            updateTabTitles();
            refreshFragments();
            // If the only available country was picked, the button is hidden and its name becomes
            // the title, as setupRegionButton does for a single matching country.
            if (countryList.size() == 1 && countryList.get(0).countryId == countryId) {
                regionButton.setVisibility(View.GONE);
                setTitle(countryList.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        } else if (requestCode == 1118) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful login, if the logged-in SSO user equals the "sso_user_id"
                // extra, only the restaurant tab is reloaded for countryId. Otherwise each pending
                // view is clicked again so its action resumes.
                if (getIntent().getExtras().getString("sso_user_id") != null && ProfileStore.getSsoUserId() != null
                        && ProfileStore.getSsoUserId().equals(getIntent().getExtras().getString("sso_user_id"))) {
                    fragment0.changeCountry(countryId);
                } else {
                    try {
                        for (View view : pendingViews) {
                            view.performClick();
                        }
                        pendingViews.clear();
                    } catch (Exception e) {
                    }
                }
            } else {
                // A login that did not return RESULT_OK re-enables the views that started it. Any
                // exception while looping is swallowed, and the list is then left uncleared.
                try {
                    for (View view : pendingViews) {
                        view.setEnabled(true);
                    }
                    pendingViews.clear();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Pushes the current countryId to all six pages in page order.
     */
    private void refreshFragments() {
        fragment0.changeCountry(countryId);
        fragment1.changeCountry(countryId);
        fragment2.changeCountry(countryId);
        fragment3.changeCountry(countryId);
        fragment4.changeCountry(countryId);
        fragment5.changeCountry(countryId);
    }

    /**
     * Writes the plain label back into each tab's R.id.tab TextView. This relies on tabTitles and
     * the tab layout having the same number of tabs.
     */
    private void updateTabTitles() {
        TextView textView;

        for (int i = 0; i < tabTitles.length; i++) {
            // requestLayout is called after each text change, since a title may shrink from two
            // lines to one.
            textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
            textView.setText(tabTitles[i]);
            textView.requestLayout();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setupRegionButton();
    }

    /**
     * Shows a count above a tab label. For example, index 2 with count 12 sets the text to "12", a
     * line break, and then the food label. The index must be a valid tab position, from 0 to 5.
     */
    public void updateTabCount(int index, int count) {
        TextView textView = (TextView) tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab);
        textView.setText((count + "\n" + tabTitles[index]));
        textView.requestLayout();
    }

    /**
     * Click handler for a login prompt. It keeps the clicked view so onActivityResult can click it
     * again or re-enable it. It then starts ORLoginActivity for result with registerPhoneOnly set.
     */
    public void login(View v) {
        pendingViews.add(v);
        Intent LoginIntent = new Intent(this, ORLoginActivity.class);
        LoginIntent.putExtra("registerPhoneOnly", true);
        startActivityForResult(LoginIntent, 1118);
    }
}
