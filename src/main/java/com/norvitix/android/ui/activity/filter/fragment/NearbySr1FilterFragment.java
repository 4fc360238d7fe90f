/*
 * Drives the nearby-search filter screen. It adds a five-option distance picker above the base
 * filter layout and keeps the "withinDistance" search key in step with it. setupViews inflates the
 * picker, wires its listener, stores the region default in currentDistance, then checks the button
 * for the saved distance. Each change of check writes the chosen kilometres into the search keys
 * and asks the base class for a refresh. getSortGroups marks one of four sort entries from
 * "sortBy" and falls back to distance.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.PointUtils;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterPriceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterScoreSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkCountSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;

public class NearbySr1FilterFragment extends FilterFragment {

    private RadioButton distanceFive;
    private RadioButton distanceThree;
    private RadioButton distanceOne;
    private RadioButton distanceOneFive;
    private RadioButton distanceTwo;

    /**
     * Starts at 0.5 km, and setupViews replaces it with the region default. The listener also
     * falls back to it when no button is checked.
     */
    private float currentDistance = 0.5F;

    @Override
    protected List<IFilterSortType> getSortGroups() {
        // Entry order is fixed: indexes 0 to 3 are score, bookmark count, price and distance, and
        // the branches below pick by index.
        List<IFilterSortType> list = new ArrayList<>();
        list.add(new FilterScoreSortType());
        list.add(new FilterBookmarkCountSortType());
        list.add(new FilterPriceSortType());
        list.add(new FilterDistanceSortType());
        String sortBy = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");
        if (TextUtils.equals(sortBy, SearchSortModeEnum.ORScoreDesc.toString())) {
            list.get(0).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.BookmarkedDesc.toString())) {
            list.get(1).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeDesc.toString())) {
            list.get(2).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeAsc.toString())) {
            // ConsumeDesc gets one changeStatus call on the price entry and ConsumeAsc gets two,
            // so the number of calls sets the price direction.
            list.get(2).changeStatus();
            list.get(2).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.Distance.toString())) {
            list.get(3).changeStatus();
        } else {
            // A missing or unknown sortBy is overwritten with Distance and the distance entry is
            // marked, so the stored key and the marked entry agree.
            SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", getDefaultSortBy(), true, "");
            list.get(3).changeStatus();
        }

        return list;
    }

    @Override
    protected String getDefaultSortBy() {
        return SearchSortModeEnum.Distance.toString();
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHADVFILTER;
    }

    @Override
    protected String getFilterKey() {
        return "sr1";
    }

    @Override
    protected void setupViews() {
        rootView.findViewById(R.id.district).setVisibility(View.GONE);
        rootView.findViewById(R.id.landmark).setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // It is inflated without attaching so it can be inserted at index 0 of the container,
        // which places the picker above the base filter views.
        View view = inflater.inflate(R.layout.sr1_filter_distance, (ViewGroup)rootView, false);

        ViewGroup layout = (ViewGroup) rootView.findViewById(R.id.container);
        distanceThree = (RadioButton) view.findViewById(R.id.distance_three);
        distanceFive = (RadioButton) view.findViewById(R.id.distance_five);
        distanceOne = (RadioButton) view.findViewById(R.id.distance_one);
        distanceOneFive = (RadioButton) view.findViewById(R.id.distance_one_five);
        distanceTwo = (RadioButton) view.findViewById(R.id.distance_two);

        layout.addView(view, 0);

        String poiName = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "poiName");
        // With no poiName, restaurant_name keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(poiName)) {
            TextView restaurantName = (TextView) view.findViewById(R.id.restaurant_name);
            restaurantName.setText(String.format(getString(R.string.from_poi_name), poiName));
        }

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.distance_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The fallback matters when the group is cleared, as resetFilters does.
                // getCheckedRadioButtonId is then -1, no case matches, and currentDistance is
                // written.
                float distance = currentDistance;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.distance_five:
                        distance = 0.5F;
                        break;
                    case R.id.distance_three:
                        distance = 0.3F;
                        break;
                    case R.id.distance_one:
                        distance = 1F;
                        break;
                    case R.id.distance_one_five:
                        distance = 1.5F;
                        break;
                    case R.id.distance_two:
                        distance = 2F;
                        break;
                }
                List<SearchKeyInfo> searchKeys = getSearchKeys();
                String distanceText = PointUtils.formatDistance(distance);
                // For the 1.5 km button this stores "1.5", and PointUtils.formatDistance supplies
                // the display text.
                SearchKeyUtils.putSearchKey(searchKeys, "withinDistance", String.valueOf(distance), true, distanceText);
                updateLoadingIndicator();
                scheduleRefresh();
            }
        });

        // currentDistance holds the region default, not the user's pick. isExtraFilterChecked and
        // resetFilters work from it.
        currentDistance = getDefaultDistance();
        // The listener is already attached, so when this changes the check it also writes
        // withinDistance and schedules a refresh.
        selectRadio(getSavedDistance());
    }

    private void selectRadio(float distance) {
        // Only the five picker values match, so a distance such as 0.8 leaves the group unchecked.
        // Exact comparison works because String.valueOf(0.3F) gives "0.3", which Float.valueOf
        // turns back into the same float.
        if (Float.compare(distance, 0.3F) == 0) {
            distanceThree.setChecked(true);
        } else if (Float.compare(distance, 0.5F) == 0) {
            distanceFive.setChecked(true);
        } else if (Float.compare(distance, 1F) == 0) {
            distanceOne.setChecked(true);
        } else if (Float.compare(distance, 1.5F) == 0) {
            distanceOneFive.setChecked(true);
        } else if (Float.compare(distance, 2F) == 0) {
            distanceTwo.setChecked(true);
        }
    }

    private float getSavedDistance() {
        String savedDistance = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "withinDistance");
        // An absent or empty withinDistance falls back to the region default. A non-numeric value
        // makes Float.valueOf throw NumberFormatException.
        float distance = TextUtils.isEmpty(savedDistance)
                ? getDefaultDistance() : Float.valueOf(savedDistance);
        return distance;
    }

    // Region's default nearby distance is given in metres; converted to kilometres
    private float getDefaultDistance() {
        CountryModel model = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        // For example, 1500 becomes 1.5F. With no country for mRegionID the result is 0.5F.
        float distance = model != null ? (float) (model.defaultNearbyDistance / 1000.0) : 0.5F;
        return distance;
    }

    @Override
    protected boolean isExtraFilterChecked() {
            // True when the saved distance differs from the region default. A default of 0.5 with
            // saved "1.0" gives true, while an empty key gives false because both sides are then
            // the default.
            return Float.compare(currentDistance, getSavedDistance()) != 0
                    ? true : false;
    }

    @Override
    public void resetFilters() {
        float distance = currentDistance;
        // Resets the picker and withinDistance to the region default, then hands over to
        // super.resetFilters.
        ((RadioGroup) rootView.findViewById(R.id.distance_group)).clearCheck();
        // clearCheck fires the listener with no checked id, which writes currentDistance, and
        // selectRadio then checks the matching button and fires it again. The explicit
        // putSearchKey below still writes the default when currentDistance matches no button.
        selectRadio(distance);
        List<SearchKeyInfo> searchKeys = getSearchKeys();
        String distanceText = PointUtils.formatDistance(distance);
        SearchKeyUtils.putSearchKey(searchKeys, "withinDistance", String.valueOf(distance), true, distanceText);
        super.resetFilters();
    }
}
