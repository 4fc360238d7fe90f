/*
 * Screen that hosts HistoryFragment for one country and lets the user switch countries from a
 * region button in the toolbar. initView reads the country from the intent, builds the toolbar
 * label from matching region names, and decides from the passed country list whether to show the
 * button or just a title. A switch goes through ProfileCountrySwitchActivity under request code 1.
 * onActivityResult then updates countryId, the button text and the fragment through reloadCountry.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class PointsHistoryActivity extends NorviTixSuperActivity {

    /**
     * Created in initView and reused in onActivityResult, which assumes initView has already run.
     */
    public HistoryFragment historyFragment;
    /**
     * Stays at 0 when the intent has no countryId extra, because -1 is treated as absent.
     */
    private int countryId;
    /**
     * Taken from the intent's "profile_country_list"; null or empty means the user cannot switch
     * countries.
     */
    private ArrayList<CountryModel> countryModels;
    private Button regionButton;
    private String regionName;
    private RegionManager regionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("countryId", -1) != -1) {
            countryId = getIntent().getIntExtra("countryId", -1);
        }
        setContentView(R.layout.activity_booking_rewards);
        // regionManager must be set before joinRegionNames, and regionName before
        // setupRegionButton, which uses it as the button text or title.
        regionManager = RegionManager.getInstance(getApplicationContext());
        regionName = joinRegionNames();
        setupRegionButton();
        historyFragment = new HistoryFragment();
        Bundle bundle = getIntent().getExtras();
        // The fragment gets the activity's extras, including countryId, unchanged.
        if (bundle != null) {
            historyFragment.setArguments(bundle);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container, historyFragment)
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.myor_point_point_history_header);
    }

    /**
     * Joins the names of the regions matching the current country, separated by "/".
     *
     * @return region name
     */
    private String joinRegionNames() {
        List<CountryModel> countryModels = regionManager.getCountryList();
        String regionNameRet = "";

        String separator = "/";
        if (countryModels != null) {
            for (CountryModel model : countryModels) {
                if (model != null) {
                    // Several list entries can share this countryId; each one with a localized
                    // name adds its name followed by the separator.
                    if (model.countryId == countryId && model.nameLangDict != null) {
                        String regionName =
                                model.nameLangDict.get(getString(R.string.name_lang_dict_key));
                        if (!StringUtils.isEmpty(regionName)) {
                            regionNameRet += regionName + separator;
                        }
                    }
                }
            }

            // With names "A" and "B", the loop builds "A/B/" and the trim leaves "A/B"; with no
            // match the result stays empty.
            if (!StringUtils.isEmpty(regionNameRet)) {
                //remove last separator
                regionNameRet = regionNameRet.substring(0, regionNameRet.length() - separator.length());
            }
        }

        return regionNameRet;
    }

    private void setupRegionButton() {
        regionButton = (Button) findViewById(R.id.toolbar_region_button);
        try {
            regionButton.setText(regionName);
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // The title is cleared so the region button alone labels the toolbar unless a branch below
        // sets a title.
        setTitle("");

        if (getIntent().getExtras() != null) {
            countryModels = getIntent().getExtras().getParcelableArrayList("profile_country_list");
        }
        // Null and empty lists both hide the button and show the joined names as the title. With
        // one country, the button appears only if it differs from the current country; with more
        // than one, the button keeps its layout visibility.
        if (countryModels == null) {
            regionButton.setVisibility(View.GONE);
            setTitle(regionName);
        } else if (countryModels.size() == 0) {
            regionButton.setVisibility(View.GONE);
            try {
                setTitle(regionName);
            } catch (Exception e) {
                Log.e("Error", e);
            }
        } else if (countryModels.size() == 1) {
            regionButton.setVisibility(View.GONE);
            if (countryId == countryModels.get(0).countryId) {
                regionButton.setVisibility(View.GONE);
                setTitle(countryModels.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            } else {
                regionButton.setVisibility(View.VISIBLE);
            }

        }

        regionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The switch screen gets all of the original extras plus the current countryId;
                // its result comes back under request code 1.
                Intent intent = new Intent(PointsHistoryActivity.this, ProfileCountrySwitchActivity.class);
                Bundle extras = getIntent().getExtras();
                extras.putInt("countryId", countryId);
                extras.putString("GASource", "Others");
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The result must hold a "countryModel" parcelable. The new country becomes countryId
            // and the button label, and the fragment reloads for it.
            CountryModel model = (CountryModel) data.getParcelableExtra("countryModel");
            countryId = model.countryId;
            regionButton.setText(model.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            historyFragment.reloadCountry(countryId);
            // Mirrors the single-country case in setupRegionButton: choosing the only listed
            // country hides the button and shows its name as the title.
            if (countryModels.size() == 1 && countryModels.get(0).countryId == countryId) {
                regionButton.setVisibility(View.GONE);
                setTitle(countryModels.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }

        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
