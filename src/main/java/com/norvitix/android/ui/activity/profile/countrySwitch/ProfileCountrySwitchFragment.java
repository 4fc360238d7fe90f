/*
 * Lists the countries passed in the profile_country_list argument and returns the tapped one as
 * the activity result. initView sets up the RecyclerView with a blank header and reads the current
 * countryId. loadData then adds one CountryItem per country, and every item shares
 * itemClickListener. The listener reads the CountryModel from the clicked view's tag, logs a
 * change-location analytics event, and closes the screen with the model under "countryModel".
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.List;

import unnamed.MultiTypeAdapter;
import unnamed.AnalyticsTracker;
import unnamed.SpacingItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

public class ProfileCountrySwitchFragment extends NorviTixSuperFragment {

    private RecyclerView recyclerView;
    private MultiTypeAdapter countryAdapter;
    private List<CountryModel> countryList;
    private int countryId;
    private String gaSource = "";

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, 1, 0, 1, true, getActivity()));
        countryAdapter = new MultiTypeAdapter();
        // A blank header item sits above the first country.
        countryAdapter.setHeader(new NorviTixRecyclerViewEmptyItem(65, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(countryAdapter);
        // Falls back to the base class's mCountryId when the extra is absent; each item receives
        // this id.
        countryId = getArguments().getInt("countryId", mCountryId);
        if (getArguments() != null) {
            gaSource = getArguments().getString("GASource", "");
        }
    }

    @Override
    public void loadData() {
        countryList = getArguments().getParcelableArrayList("profile_country_list");
        // Without the list, only the header is shown.
        if (countryList != null) {
            for (CountryModel countryModel : countryList) {
                countryAdapter.addItem(new CountryItem(countryModel, countryId, itemClickListener));
            }
        }
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_profile_country_switch;
    }

    /**
     * Handles clicks for every country item, which receive it in their constructor.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view without a model tag still finishes with RESULT_OK, but the countryModel extra
            // is null and no event is logged.
            CountryModel countryModel = (CountryModel) v.getTag();
            if (countryModel != null) {
                // The label joins city id, source, language, app version and chosen region, e.g.
                // "CityID:5; Sr:; Lang:…; Ver:…; RegionId:12".
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                        "CityID:" + String.valueOf(mRegionID) + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + String.valueOf(countryModel.regionId));
            }
            Intent intent = new Intent();
            intent.putExtra("countryModel", countryModel);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
        }
    };

}
