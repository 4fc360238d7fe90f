/*
 * Shows the allowed regions as an expandable list grouped by RegionManager's region groups, and
 * returns the tapped region to the calling activity as its result. loadData first fills topRegions
 * and groupedRegions through loadRegions, then hands both, with the current region id, to the
 * adapter and expands every group. A childless group acts as a selectable region; otherwise its
 * children are the selectable entries. Tapping the current region does nothing, while any other
 * logs a change-location analytics event and finishes with that region's id.
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
public class ActiveRegionSwitchFragment extends NorviTixSuperFragment {
    /**
     * Taken from the GASource argument and added to analytics labels; empty when absent.
     */
    private String gaSource = "";
    /**
     * Becomes true once any group is given children, after which later single-member groups also
     * list themselves as a child.
     */
    private boolean hasSubRegions = false;
    private ExpandableListView expandableListView;
    private ActiviteRegionAdapter regionAdapter;
    /**
     * Insertion-ordered, so iteration follows the same group order as topRegions.
     */
    private Map<CountryModel, List<CountryModel>> groupedRegions = new LinkedHashMap<>();
    private List<CountryModel> topRegions = new ArrayList<>();

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_activite_region_switch;
    }

    @Override
    public void initView() {
        expandableListView = rootView.findViewById(R.id.expandable_list_view);
        if (getArguments() != null) {
            gaSource = getArguments().getString("GASource", "");
        }
    }

    @Override
    public void loadData() {
        // Must run before the adapter is built, because the adapter receives the lists filled
        // here; arguments are required at this point.
        loadRegions(getArguments().getIntegerArrayList(ActiveRegionSwitchActivity.ACTIVE_REGION_KEY));

        regionAdapter = new ActiviteRegionAdapter(topRegions, groupedRegions, getArguments().getInt("currentRegionId"));

        expandableListView.setAdapter(regionAdapter);

        // Expanding every group shows all children without a tap.
        for (int i = 0; i < regionAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only childless groups act as a region; a group with children is just a header.
                if (regionAdapter.getChildrenCount(groupPosition) == 0) {
                    // Tapping the region that is already current is ignored.
                    if (getArguments().getInt("currentRegionId") != regionAdapter.getGroup(groupPosition).regionId) {
                        CountryModel region = regionAdapter.getGroup(groupPosition);
                        if (region != null) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                    GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                                    "CityID:" + String.valueOf(mRegionID) + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + String.valueOf(region.regionId));
                            returnSelectedRegion(region);
                        }
                    }
                }
                // Returning true consumes the click, so tapping a group never collapses it.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CountryModel region;
                // A child matching the current region id is ignored, like the group case.
                if (regionAdapter.getChild(groupPosition, childPosition).regionId != getArguments().getInt("currentRegionId")) {
                    region = regionAdapter.getChild(groupPosition, childPosition);
                    if (region != null) {
                        returnSelectedRegion(region);
                        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                                "CityID:" + String.valueOf(mRegionID) + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + String.valueOf(region.regionId));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Puts the id under "regionId", sets RESULT_OK, then leaves through the back path so the
     * caller receives the result.
     */
    private void returnSelectedRegion(CountryModel region) {
        Intent intent = new Intent();
        intent.putExtra("regionId", region.regionId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    // Groups the allowed regions by region group; a lone region only gets children once some group has several
    private void loadRegions(List<Integer> regionIds) {
        if (regionIds == null) {
            return;
        }

        for (List<CountryModel> countryModels : RegionManager.getInstance(getActivity()).getRegionGroups()) {
            List<CountryModel> matchedRegions = new ArrayList<>();
            // Matches keep the group's own order, and a duplicate id in regionIds adds the same
            // region twice.
            for (CountryModel cm : countryModels) {
                for (Integer regionId : regionIds) {
                    if (regionId == cm.regionId) {
                        matchedRegions.add(cm);
                    }
                }
            }

            if (matchedRegions.size() > 0) {
                // The first match becomes the group header and, when children are shown, also its
                // first child.
                CountryModel group = matchedRegions.get(0);
                topRegions.add(group);

                // Example: groups [A], [B,C,D], [E] with allowed A, B, C, E: A gets no children, B
                // gets [B,C] and sets the flag, so E then gets [E].
                if (matchedRegions.size() == 1) {
                    if (countryModels.size() == 1 && !hasSubRegions) {
                        groupedRegions.put(group, new ArrayList<CountryModel>());
                    } else {
                        hasSubRegions = true;
                        groupedRegions.put(group, matchedRegions);
                    }
                } else {
                    hasSubRegions = true;
                    groupedRegions.put(group, matchedRegions);
                }

            }
        }
    }
}
