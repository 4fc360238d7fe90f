/*
 * Hosts a RewardsFragment for the country named by the launch intent, under a title taken from a
 * string resource. initView reads the country id, builds a display name from RegionManager's
 * countries and passes the whole intent extras to the fragment as its arguments. A successful
 * result for request code 1 carries a CountryModel, whose id becomes the current country; the
 * region button shows its name, and the fragment is told to reload for it. The region button,
 * country list and title are set up in initRegionSelectButton from the "profile_country_list"
 * extra.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.StringUtils;

public class RewardsListActivity extends NorviTixSuperActivity {

    public RewardsFragment rewardsFragment;
    private RegionManager regionManager;
    private ArrayList<CountryModel> countryModels;
    /**
     * Stays 0 when the intent has no "countryId" extra or it equals -1, since only other values
     * are copied.
     */
    private int countryId;
    private String countryName;
    private Button regionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("countryId", -1) != -1) {
            countryId = getIntent().getIntExtra("countryId", -1);
        }
        setContentView(R.layout.activity_rewards_list);

        regionManager = RegionManager.getInstance(getApplicationContext());

        countryName = getCountryName();
        rewardsFragment = new RewardsFragment();
        // The fragment gets the same extras, so it reads "countryId" from them itself rather than
        // from this field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rewardsFragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, rewardsFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.my_booking_points_gift_header);
    }

    // Joins the localized names of all countries matching countryId with "/"
    private String getCountryName() {
        String strReturn = "";
        List<CountryModel> countryModels = regionManager.getCountries();
        if (countryModels != null) {
            for (CountryModel countryModel : countryModels) {
                if (countryModel != null && countryModel.countryId == countryId && countryModel.nameLangDict != null) {
                    // The name is looked up with a key from a string resource, so the language
                    // follows the app's resources.
                    String nameLang = countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(nameLang)) {
                        strReturn = strReturn + nameLang + "/";
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(strReturn)) {
            // Drops the trailing slash: names "A" and "B" build "A/B/", which becomes "A/B"; with
            // no match the result stays empty.
            strReturn = strReturn.substring(0, strReturn.length() - 1);
        }

        return strReturn;
    }

    private void initRegionSelectButton() {
        regionButton = findViewById(R.id.region_button);
        try {
            regionButton.setText(countryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle("");
        if (getIntent().getExtras() != null) {
            countryModels = getIntent().getExtras().getParcelableArrayList("profile_country_list");
        }
        // A missing or empty list hides the button and titles the screen with countryName. A
        // single entry hides it when it matches countryId and shows it otherwise. With more than
        // one entry, visibility is left as it was.
        if (countryModels == null) {
            regionButton.setVisibility(View.GONE);
            setTitle(countryName);
        } else if (countryModels.size() == 0) {
            regionButton.setVisibility(View.GONE);
            try {
                setTitle(countryName);
            } catch (Exception e) {
                e.printStackTrace();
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
            public void onClick(View view) {
                Intent intent = new Intent(RewardsListActivity.this, ProfileCountrySwitchActivity.class);
                // Reuses the activity's own extras, so the switch screen receives the country list
                // and other extras together with the current countryId and "GASource".
                Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
                bundle.putInt("countryId", countryId);
                bundle.putString("GASource", "Others");
                intent.putExtras(bundle);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Expects the switch screen to return the picked country as a "countryModel"
            // parcelable extra.
            CountryModel countryModel = data.getParcelableExtra("countryModel");
            countryId = countryModel.countryId;
            regionButton.setText(countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)));
            rewardsFragment.reloadData(countryId);
            // Only when the list holds a single country equal to the one just picked is the button
            // hidden and that country's name used as the title.
            if (countryModels.size() == 1 && countryModels.get(0).countryId == countryId) {
                regionButton.setVisibility(View.GONE);
                setTitle(countryModels.get(0).nameLangDict.get(getString(R.string.name_lang_dict_key)));
            }
        } else {
            // Any other request code, or a result that is not RESULT_OK, goes to the base class
            // unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
